/*
 * State of the road-service backend stand-in (see RoadServer.kt): what the seed data file holds,
 * and what the calls add and change, kept in memory for the server's life.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o ->
    pairs.forEach { (k, v) -> o.add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

internal fun JsonObject.int(key: String): Int = str(key)?.toDoubleOrNull()?.toInt() ?: 0

internal fun JsonObject.list(key: String): JsonArray =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(key, it) }

internal fun JsonObject.objects(key: String): List<JsonObject> = list(key).map { it.asJsonObject }

internal fun JsonObject.without(vararg keys: String): JsonObject = deepCopy().also { c -> keys.forEach { c.remove(it) } }

internal fun jsonArray(items: Iterable<Any?>): JsonArray = JsonArray().also { a -> items.forEach { a.add(gson.toJsonTree(it)) } }

/** Page [page] (from 1) of [size] items. */
internal fun <T> List<T>.page(page: Int, size: Int): List<T> = drop((maxOf(page, 1) - 1) * size).take(size)

/** The point categories: letter in m=, code in the data, id field of the calls, list key of the answers. */
enum class Category(val letter: String, val code: String, val idParam: String, val listKey: String) {
    STORE("Store", "store", "sid", "stores"),
    TI("TI", "ti", "tiid", "technicalInspections"),
    P("P", "p", "pid", "parkings"),
    W("W", "w", "wid", "washs"),
    R("R", "r", "rid", "tentrepairs"),
    T("T", "t", "tid", "tireservices"),
    O("O", "o", "oid", "tires"),
    S("S", "s", "sid", "shops"),
    V("V", "v", "vid", "alignments"),
    M("M", "m", "mid", "mailpoints");

    companion object {
        fun ofCode(code: String?): Category? = values().firstOrNull { it.code == code }
    }
}

class ServerState(seed: JsonObject) {
    val seed: JsonObject = seed.deepCopy()
    var baseUrl: String = "http://127.0.0.1/"
    private val random = Random()
    private var lastId = 900000
    /** Key of the tokens the server signs (GetJwtToken). */
    val secret: ByteArray = ByteArray(32).also { random.nextBytes(it) }

    val points: List<JsonObject> = this.seed.objects("points")
    val reviews: MutableList<JsonObject> = this.seed.objects("reviews").toMutableList()
    val drivers: MutableList<JsonObject> = this.seed.objects("drivers").toMutableList()
    val giveaways: List<JsonObject> = this.seed.objects("giveaways")
    val tickets: MutableList<JsonObject> = this.seed.objects("tickets").toMutableList()
    val customers: List<JsonObject> = this.seed.objects("customers")
    val clientUsers: MutableList<JsonObject> = this.seed.objects("client_users").toMutableList()
    val vehGroups: MutableList<JsonObject> = this.seed.objects("veh_groups").toMutableList()
    /** Read by the tests while a request thread adds or removes a vehicle: copied on each write. */
    val vehicles: MutableList<JsonObject> = CopyOnWriteArrayList(this.seed.objects("vehicles"))
    val orders: List<JsonObject> = this.seed.objects("orders")
    val tires: JsonObject = this.seed.getAsJsonObject("tires")

    /** SMS sent, by phone: the last code wins. */
    val smsOutbox = HashMap<String, String>()
    /** Codes waiting for ActivateDriver, by driver id. */
    val driverCodes = HashMap<Int, String>()
    /** Identity tokens of the push service: token → (userType, user id). */
    val identityTokens = HashMap<String, Pair<String, Long>>()
    /** Client API tokens: token → client user id. */
    val clientTokens = HashMap<String, Int>()
    /** Banners closed: by driver id, or a guest's device id. */
    val closedBanners = HashSet<String>()
    /** Popups not to show again: (driver id, or a guest's device id) → popup id. */
    val hiddenPopups = HashSet<Pair<String, Int>>()
    val claims = ArrayList<JsonObject>()
    val offers = ArrayList<JsonObject>()
    val invoices = ArrayList<JsonObject>()
    val payments = ArrayList<JsonObject>()
    val removalRequests = HashSet<Int>()
    val devices = LinkedHashMap<String, JsonObject>()
    val events = ArrayList<JsonObject>()

    fun nextId(): Int = ++lastId
    fun newCode(): String = (1000 + random.nextInt(9000)).toString()
    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")
    fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    /** Now, as a review's dates come: day first (DateUtils.getFormattedDateReviews reads dd-MM-yyyy). */
    fun reviewNow(): String = LocalDateTime.now().format(REVIEW_DATE)
    fun today(): LocalDate = LocalDate.now()
    fun url(path: String?): String? = path?.let { if (it.isEmpty() || it.startsWith("http")) it else baseUrl + it }

    fun sendSms(phone: String, code: String) {
        smsOutbox[digits(phone)] = code
    }

    fun issueIdentity(userType: String, id: Long): String = newToken().also { identityTokens[it] = userType to id }

    /** The driver's identity token for the push service, issued at his first sign-in (by phone or by SMS activation). */
    fun driverIdentity(driver: JsonObject): String = driver.str("identity_token")
        ?: issueIdentity("driver", driver.int("driver_id").toLong()).also { driver.addProperty("identity_token", it) }

    fun driver(id: String?): JsonObject {
        val n = id?.toIntOrNull() ?: throw ApiError(400, "Не указано поле driver_id")
        return drivers.firstOrNull { it.int("driver_id") == n } ?: throw ApiError(404, "Водитель не найден")
    }

    fun driverByPhone(phone: String): JsonObject? = drivers.firstOrNull { digits(it.str("phone")) == digits(phone) }

    fun point(category: Category, id: String?): JsonObject =
        points.firstOrNull { it.str("cat") == category.code && it.str("id") == id }
            ?: throw ApiError(404, "Точка не найдена")

    fun reviewsOf(category: Category, pointId: String): List<JsonObject> =
        reviews.filter { it.str("cat") == category.code && it.str("point_id") == pointId }

    fun isFavourite(driver: JsonObject?, category: Category, pointId: String): Boolean =
        driver != null && driver.list("favourites").any { it.asJsonArray[0].asString == category.code && it.asJsonArray[1].asString == pointId }

    /** A point as the app's BaseModel reads it, with its rating from the reviews and the driver's favourite mark. */
    fun pointJson(p: JsonObject, driver: JsonObject? = null): JsonObject {
        val category = Category.ofCode(p.str("cat"))!!
        val id = p.str("id")!!
        val rates = reviewsOf(category, id).mapNotNull { it.str("rate")?.toDoubleOrNull() }
        val average = if (rates.isEmpty()) 0.0 else Math.round(rates.average() * 10) / 10.0
        val own = driver?.let { d -> reviewsOf(category, id).lastOrNull { it.int("driver_id") == d.int("driver_id") }?.str("rate") }
        return p.without("cat", "photos", "services", "description", "lat", "lng").also {
            val lat = p.str("lat") ?: "0"
            val lng = p.str("lng") ?: "0"
            listOf("lattitude", "latitude", "lat").forEach { k -> it.addProperty(k, lat) }
            listOf("longtitude", "longitude", "lng").forEach { k -> it.addProperty(k, lng) }
            it.addProperty("category", category.code)
            it.add("rating", obj("rating" to average, "count" to rates.size.toString()))
            it.addProperty("rating_points", average.toString())
            it.addProperty("reviews_count", rates.size.toString())
            it.addProperty("rate", own)
            it.addProperty("favorit", if (isFavourite(driver, category, id)) "1" else "0")
        }
    }

    /** A review as the app's Review reads it, with the author's names. */
    fun reviewJson(r: JsonObject, withPoint: Boolean = false): JsonObject {
        val author = drivers.firstOrNull { it.int("driver_id") == r.int("driver_id") }
        return r.without("cat", "point_id").also {
            it.addProperty("name", author?.str("name") ?: "")
            it.addProperty("surname", author?.str("surname") ?: "")
            it.addProperty("fathername", author?.str("fathername") ?: "")
            if (!it.has("date_edited")) it.addProperty("date_edited", r.str("date_created"))
            if (withPoint) {
                val category = Category.ofCode(r.str("cat"))!!
                it.add("point_data", pointJson(point(category, r.str("point_id")), author))
                it.addProperty("point_type", category.code)
            }
        }
    }

    companion object {
        fun digits(text: String?): String = text.orEmpty().filter { it.isDigit() }
        val REVIEW_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
    }
}
