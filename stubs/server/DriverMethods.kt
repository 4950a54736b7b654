/*
 * The legacy methods of the road-service backend stand-in (see RoadServer.kt):
 * app/?token=<app key>&m=<Method>, used by the driver's side of the app.
 */
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class DriverMethods(private val s: ServerState) {

    private val methods: Map<String, (Call) -> JsonElement> = mapOf(
        "AuthorizeDriver" to ::authorize,
        "ResendCode" to ::resendCode,
        "ActivateDriver" to ::activate,
        "RegisterNewDriver" to ::register,
        "GetDriverData" to ::driverData,
        "ChangeDriverData" to ::changeDriverData,
        "SendRequestForAccountRemoving" to ::removeAccount,
        "GetMessageForIndependentDriver" to ::independentMessage,
        "GetHotlinePhoneNumber" to { _ -> obj("error_code" to 0, "result" to s.seed.str("hotline")) },
        "checkBannerVisibility" to ::banner,
        "closeBanner" to ::closeBanner,
        "GetPopupOnLoadApp" to ::popups,
        "NotToShowPopup" to ::hidePopup,
        "appconfig" to { _ -> s.seed.getAsJsonObject("appconfig") },
        "ActiveVehicleExists" to ::vehicleExists,
        "GetBonus" to ::bonus,
        "ActivateBonus" to ::activateBonus,
        "GetBonusTypes" to ::bonusTypes,
        "GetUnusedBonus" to { c -> obj("bonuses_list" to s.driver(c.param("driver_id")).list("unused_bonuses")) },
        "GetCanteenList" to ::canteens,
        "GetFav" to ::favourites,
        "GetServiceHistoryNew" to { c -> obj("service_history" to s.driver(c.param("driver_id")).list("service_history")) },
        "GetReviewsHistory" to ::reviewsHistory,
        "DServGetData" to ::driverServiceData,
        "TIIsServiceAvailable" to { c -> obj("available" to hasService(c, "ti")) },
        "GetDriverMailpoints" to { c -> pointList(Category.M, c) },
        "GetActiveGiveaways" to { c -> giveawayList(c, active = true) },
        "GetEndedGiveaways" to { c -> giveawayList(c, active = false) },
        "GetGiveawayInfo" to { c -> obj("error_code" to 0, "result" to giveaway(c).without("prizes")) },
        "GetGiveawayPrizes" to { c -> obj("error_code" to 0, "result" to obj("prizes" to giveaway(c).list("prizes"))) },
        "GetGiveawayTickets" to ::giveawayTickets,
        "IsGiveawayAvailable" to ::giveawayAvailability,
        "GetAllAvailablePrizesByDriver" to ::availablePrizes,
        "GetNextGiveawayDaysCount" to ::nextGiveawayDays,
        "GetAgreement" to { _ -> obj("text" to s.seed.str("agreement")) },
        "GetAll" to ::allPoints,
        "GetAvailableWashInfo" to { c -> availableInfo(c, "w", "Мойка") },
        "GetAvailableWasherInfo" to { c -> availableInfo(c, "s", "Омывающая жидкость") },
        "GetAvailableStoreInfo" to { c -> availableInfo(c, "store", "Магазин") },
        "GetJwtToken" to ::jwtToken,
        "GetFuelStations" to { c -> driverOrGuest(c); obj("error_code" to 0, "result" to obj("data" to s.seed.list("fuel_stations"))) },
        "ChangeDriverPhone" to ::changeDriverPhone,
        "SendClaimOnReview" to ::claimOnReview,
        "ActivatePartner" to { c -> partner(c, active = 1) },
        "RejectPartner" to { c -> partner(c, active = 0) },
        "OfferPoint" to ::offerPoint,
    )

    fun call(c: Call): JsonElement {
        if (c.query["token"].orEmpty().none { it in APP_KEYS }) throw ApiError(403, "Неверный ключ приложения")
        val method = c.query["m"]?.lastOrNull() ?: throw ApiError(400, "Не указан метод m")
        methods[method]?.let { return it(c) }
        val category = Category.values().firstOrNull { method.startsWith(it.letter) }
        if (category != null) pointMethod(category, method.removePrefix(category.letter), c)?.let { return it }
        throw ApiError(404, "Неизвестный метод $method")
    }

    // ---- points: <X>List, Roads, Photos, Reviews, AddFav, DelFav, LeaveReview, Services, Description

    private fun pointMethod(category: Category, op: String, c: Call): JsonElement? = when (op) {
        "List" -> pointList(category, c)
        "Roads" -> {
            val names = filtered(category, c.param("service_type")).mapNotNull { it.str("road") }.toSet()
            obj("roads" to jsonArray(s.seed.objects("roads").filter { it.str("name") in names }))
        }
        "Photos" -> {
            val p = s.point(category, pointId(category, c))
            obj("photos" to jsonArray(p.list("photos").mapIndexed { i, url -> obj("url" to s.url(url.asString), "main" to if (i == 0) "1" else "0") }))
        }
        "Reviews" -> {
            val id = pointId(category, c)
            s.point(category, id)
            val list = s.reviewsOf(category, id).sortedByDescending { LocalDateTime.parse(it.str("date_created"), ServerState.REVIEW_DATE) }
            obj("reviews" to jsonArray(list.page(c.intOr("page", 1), c.intOr("cnt", 10)).map { s.reviewJson(it) }))
        }
        "AddFav", "DelFav" -> {
            val id = pointId(category, c)
            s.point(category, id)
            val driver = s.driver(c.param("driver_id"))
            val favourites = driver.list("favourites")
            favourites.removeAll { it.asJsonArray[0].asString == category.code && it.asJsonArray[1].asString == id }
            if (op == "AddFav") favourites.add(jsonArray(listOf(category.code, id)))
            obj("error_code" to 0, "result" to if (op == "AddFav") "Добавлено в избранное" else "Удалено из избранного")
        }
        "LeaveReview" -> leaveReview(category, c)
        "Services" -> {
            val p = s.point(category, pointId(category, c))
            val driver = driverOrGuest(c)
            val offered = p.list("driver_service_activated_ids").map { it.asInt }
            val driverServices = driver?.objects("driver_services")?.filter { it.int("id") in offered }
                ?.map { it.without("available", "description") }
            obj("services" to (p.get("services") ?: jsonArray(emptyList())), "driver_services" to driverServices)
        }
        "Description" -> obj("description" to s.point(category, pointId(category, c)).str("description"))
        else -> null
    }

    private fun pointId(category: Category, c: Call): String = c.param(category.idParam) ?: c.param("id") ?: c.need(category.idParam)

    private fun filtered(category: Category, serviceType: String?): List<JsonObject> =
        s.points.filter { it.str("cat") == category.code }.filter { p ->
            serviceType == null || p.list("driver_service_activated_ids").any { it.asString == serviceType } ||
                p.str(serviceType) == "1"
        }

    /** The driver the call names; none for a guest (driver_id absent or 0). */
    private fun driverOrGuest(c: Call): JsonObject? = c.param("driver_id")?.takeIf { it != "0" }?.let { s.driver(it) }

    private fun pointList(category: Category, c: Call): JsonObject {
        val driver = driverOrGuest(c)
        return obj(category.listKey to jsonArray(filtered(category, c.param("service_type")).map { s.pointJson(it, driver) }))
    }

    private fun leaveReview(category: Category, c: Call): JsonObject {
        val id = pointId(category, c)
        s.point(category, id)
        val driver = s.driver(c.param("driver_id"))
        // the point's rating bar sends its stars as a float ("4.0"); the rate is kept in whole stars
        val rate = c.need("rate").toDoubleOrNull()?.toInt() ?: throw ApiError(400, "Поле rate должно быть числом")
        if (rate !in 1..5) throw ApiError(400, "Оценка должна быть от 1 до 5")
        val old = s.reviews.firstOrNull { it.str("cat") == category.code && it.str("point_id") == id && it.int("driver_id") == driver.int("driver_id") }
        val now = s.reviewNow()
        val review = old ?: obj("id" to s.nextId().toString(), "cat" to category.code, "point_id" to id,
            "driver_id" to driver.int("driver_id"), "date_created" to now, "comment" to null, "answered" to "0").also { s.reviews.add(it) }
        review.addProperty("rate", rate.toString())
        review.addProperty("review", c.param("review") ?: "")
        review.addProperty("date_edited", now)
        return obj("result" to if (old == null) "Отзыв добавлен" else "Отзыв изменён", "error" to null)
    }

    // ---- sign-in, sign-up and the driver's data

    private fun codeAnswer(driver: JsonObject, phone: String, result: String): JsonObject {
        val code = s.newCode()
        s.driverCodes[driver.int("driver_id")] = code
        s.sendSms(phone, code)
        return obj("sms_code" to code.toInt(), "driver_id" to driver.int("driver_id"), "result" to result, "error_code" to 0)
    }

    private fun authorize(c: Call): JsonObject {
        val phone = Companion.phone(c.need("phone"))
        val driver = s.driverByPhone(phone)
            ?: return obj("sms_code" to 0, "driver_id" to 0, "result" to "Водитель с таким номером не зарегистрирован", "error_code" to 1)
        // the app checks the code itself and signs the driver in without ActivateDriver: his identity token comes here
        return codeAnswer(driver, phone, channel(c)).also { it.addProperty("identity_token", s.driverIdentity(driver)) }
    }

    private fun resendCode(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        return codeAnswer(driver, driver.str("phone")!!, channel(c))
    }

    /** How the code goes out: the channel the app asks for (type), SMS when it names none. */
    private fun channel(c: Call): String = CHANNELS[c.param("type") ?: "sms"] ?: throw ApiError(400, "Неизвестный способ отправки кода")

    private fun activate(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val code = c.need("sms_code")
        val waiting = s.driverCodes[driver.int("driver_id")]
        if (waiting == null || waiting != code) {
            return obj("result" to "Неверный код", "active_services" to jsonArray(emptyList()), "error_code" to 1, "identity_token" to null)
        }
        s.driverCodes.remove(driver.int("driver_id"))
        driver.addProperty("activated", true)
        val token = s.driverIdentity(driver)
        val services = driver.getAsJsonObject("active_services").entrySet().filter { it.value.asInt == 1 }.map { it.key }
        return obj("result" to "Водитель активирован", "active_services" to jsonArray(services), "error_code" to 0, "identity_token" to token)
    }

    private fun register(c: Call): JsonObject {
        val phone = Companion.phone(c.need("phone"))
        if (s.driverByPhone(phone) != null) {
            return obj("result" to "Водитель с таким номером уже зарегистрирован", "error_code" to 2, "driver_id" to 0, "sms_code" to 0)
        }
        val driver = obj("driver_id" to s.nextId(), "surname" to c.need("surname"), "name" to c.need("name"),
            "fathername" to (c.param("fathername") ?: ""), "phone" to phone,
            "tractor_number" to c.need("tractor_number"), "tractor_id" to s.nextId().toString(),
            "trailer_number" to (c.param("trailer_number") ?: ""), "trailer_id" to s.nextId().toString(),
            "active_services" to obj("t" to 0, "p" to 0, "w" to 0, "m" to 0, "r" to 0, "s" to 0),
            "independent_driver" to 1, "chat_allowed" to 1, "bonus" to 0, "promocode" to 1000 + s.drivers.size,
            "activated" to false, "favourites" to jsonArray(emptyList()), "driver_services" to jsonArray(emptyList()),
            "partners" to jsonArray(emptyList()), "unused_bonuses" to jsonArray(emptyList()), "service_history" to jsonArray(emptyList()))
        c.param("promocode")?.toIntOrNull()?.let { code ->
            s.drivers.firstOrNull { it.int("promocode") == code }?.let { driver.add("invited_by", it.get("driver_id")) }
        }
        s.drivers.add(driver)
        val answer = codeAnswer(driver, phone, "Водитель зарегистрирован, код отправлен")
        return obj("result" to answer.str("result"), "error_code" to 0, "driver_id" to driver.int("driver_id"), "sms_code" to answer.int("sms_code"))
    }

    private fun driverData(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val partners = driver.objects("partners")
        return driver.without("activated", "favourites", "unused_bonuses", "service_history", "pending_phone", "invited_by").also {
            it.add("driver_services", jsonArray(driver.objects("driver_services").map { d -> d.without("available", "description") }))
            it.addProperty("error_code", 0)
            it.addProperty("result", "ok")
            it.addProperty("identity_token", s.driverIdentity(driver))
            it.addProperty("partner_count", partners.size)
            it.addProperty("partner_name", partners.firstOrNull()?.let { p -> "${p.str("name")} ${p.str("surname")}" })
        }
    }

    /** A new phone waits for an SMS code (sms_code in the answer, ActivateDriver confirms); other fields change at once. */
    private fun changeDriverData(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        for (field in listOf("name", "surname", "tractor_number")) c.param(field)?.let { driver.addProperty(field, it) }
        // the optional fields may be cleared
        for (field in listOf("fathername", "trailer_number")) c.raw(field)?.let { driver.addProperty(field, it) }
        val phone = c.param("phone")?.let { Companion.phone(it) }
        if (phone != null && ServerState.digits(phone) != ServerState.digits(driver.str("phone"))) {
            if (s.driverByPhone(phone) != null) return obj("sms_code" to 0, "error_code" to 2, "result" to "Этот номер уже занят")
            driver.addProperty("pending_phone", phone)
            return codeAnswer(driver, phone, "Код подтверждения отправлен на новый номер").without("driver_id")
        }
        return obj("sms_code" to 0, "error_code" to 0, "result" to "Данные изменены")
    }

    /** Sets the phone that ChangeDriverData sent a code to, once the app has checked that code. */
    private fun changeDriverPhone(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val phone = Companion.phone(c.need("phone"))
        if (driver.str("pending_phone") != phone) return obj("error_code" to 1, "result" to "Код на этот номер не запрашивался")
        driver.addProperty("phone", phone)
        driver.remove("pending_phone")
        return obj("error_code" to 0, "result" to "Номер телефона изменён")
    }

    private fun removeAccount(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        s.removalRequests.add(driver.int("driver_id"))
        return obj("error_code" to 0, "result" to "Заявка на удаление аккаунта принята")
    }

    private fun independentMessage(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val message = if (driver.int("independent_driver") == 1) s.seed.str("independentDriverMessage") else ""
        return obj("error_code" to 0, "message" to message)
    }

    private fun banner(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val b = s.seed.getAsJsonObject("banner")
        return obj("show" to (driver.int("driver_id").toString() !in s.closedBanners), "banner_text" to b.str("banner_text"), "button_text" to b.str("button_text"))
    }

    private fun closeBanner(c: Call): JsonObject {
        s.closedBanners.add(viewer(c))
        return obj("error_code" to 0, "result" to "Баннер скрыт")
    }

    /** Who asks for the popups: a driver by id, or a guest by the device id it sends in driver_id. */
    private fun viewer(c: Call): String = c.need("driver_id").let { if (it.toIntOrNull() == null) it else s.driver(it).int("driver_id").toString() }

    private fun popups(c: Call): JsonObject {
        val id = viewer(c)
        val list = s.seed.objects("popups").filter { it.int("is_active") == 1 && (id to it.int("id")) !in s.hiddenPopups }
        return obj("error_code" to 0, "result" to jsonArray(list))
    }

    private fun hidePopup(c: Call): JsonObject {
        val id = viewer(c)
        val popup = c.needInt("popup_id")
        if (s.seed.objects("popups").none { it.int("id") == popup }) throw ApiError(404, "Окно не найдено")
        s.hiddenPopups.add(id to popup)
        return obj("error_code" to 0, "result" to "Окно больше не будет показано")
    }

    private fun vehicleExists(c: Call): JsonObject {
        val reg = normalPlate(c.need("reg_no"))
        return obj("active_vehicle_exists" to s.drivers.any { normalPlate(it.str("tractor_number")) == reg })
    }

    /** app/vehicle/client-status: whether the fleet client that owns the vehicle is blocked. */
    fun clientStatus(c: Call): JsonObject {
        val bearer = c.header("Authorization")?.removePrefix("Bearer ")?.trim()
        s.driver(bearer)
        val reg = normalPlate(c.need("regNo"))
        val owner = s.vehicles.firstOrNull { normalPlate(it.str("reg_no")) == reg }?.int("client_id")
        return obj("inBlock" to (s.customers.firstOrNull { it.int("client_id") == owner }?.int("in_block") ?: 0))
    }

    // ---- bonuses

    private fun bonus(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        return obj("bonus" to obj("bonus" to driver.int("bonus").toString(), "error_code" to 0, "error_mes" to ""), "error" to "")
    }

    private fun bonusTypes(c: Call): JsonObject {
        val points = c.param("driver_id")?.let { s.driver(it).int("bonus") } ?: 0
        val types = s.seed.objects("bonus_types").map { it.without("days_valid").also { t -> t.addProperty("img_url", s.url(t.str("img_url"))) } }
        return obj("bonustypes" to jsonArray(types), "bonus" to points)
    }

    private fun activateBonus(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val typeId = c.need("type_id")
        val type = s.seed.objects("bonus_types").firstOrNull { it.str("type_id") == typeId } ?: throw ApiError(404, "Бонус не найден")
        val price = type.int("bonus_points")
        if (driver.int("bonus") < price) {
            return obj("bonus_code" to 0, "date_expired" to "", "result" to "error", "error_code" to 1,
                "type_name" to type.str("type_name"), "message" to "Недостаточно баллов: нужно $price, у вас ${driver.int("bonus")}")
        }
        driver.addProperty("bonus", driver.int("bonus") - price)
        val code = 100000 + s.nextId() % 900000
        val expires = s.today().plusDays(type.int("days_valid").toLong()).toString()
        val message = "Покажите код ${code} на точке до $expires"
        driver.list("unused_bonuses").add(obj("type_name" to type.str("type_name"), "bonus_code" to code.toString(),
            "date_activated" to s.today().toString(), "date_expired" to expires, "message" to message, "bonus_amount" to price))
        return obj("bonus_code" to code, "date_expired" to expires, "result" to "ok", "error_code" to 0,
            "type_name" to type.str("type_name"), "message" to message)
    }

    private fun canteens(c: Call): JsonObject {
        val driver = driverOrGuest(c)
        return obj("canteens" to jsonArray(s.seed.objects("canteens").map { it.deepCopy().also { o ->
            o.addProperty("favorit", if (driver?.list("favourites")?.any { f -> f.asJsonArray[0].asString == "canteen" && f.asJsonArray[1].asString == o.str("canteen_id") } == true) 1 else 0)
        } }))
    }

    private fun allPoints(c: Call): JsonObject {
        val driver = driverOrGuest(c)
        val answer = obj("washes" to jsonArray(s.points.filter { it.str("cat") == Category.W.code }.map { s.pointJson(it, driver) }))
        for (category in Category.values()) {
            answer.add(category.listKey, jsonArray(s.points.filter { it.str("cat") == category.code }.map { s.pointJson(it, driver) }))
        }
        return answer
    }

    /** Whether the driver the call names has [service] on (active_services); a guest has none. */
    private fun hasService(c: Call, service: String): Boolean = driverOrGuest(c)?.getAsJsonObject("active_services")?.int(service) == 1

    /** The QR's notice on a point list: none while the driver's service is on, else that it is off. */
    private fun availableInfo(c: Call, service: String, what: String): JsonObject =
        obj("error_code" to 0, "message" to if (hasService(c, service)) "" else "$what: услуга не подключена")

    /** A signed token (JWT, HS256) that the point's QR reader checks: the driver, the service and an hour of validity. */
    private fun jwtToken(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val service = c.needInt("service_id")
        if (driver.objects("driver_services").none { it.int("id") == service && it.str("activated") == "true" }) {
            throw ApiError(404, "Услуга не подключена")
        }
        val now = System.currentTimeMillis() / 1000
        val encoder = java.util.Base64.getUrlEncoder().withoutPadding()
        fun part(o: JsonObject) = encoder.encodeToString(gson.toJson(o).toByteArray(Charsets.UTF_8))
        val body = part(obj("alg" to "HS256", "typ" to "JWT")) + "." +
            part(obj("driver_id" to driver.int("driver_id"), "service_id" to service, "iat" to now, "exp" to now + 3600))
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        mac.init(javax.crypto.spec.SecretKeySpec(s.secret, "HmacSHA256"))
        return obj("data" to obj("result" to body + "." + encoder.encodeToString(mac.doFinal(body.toByteArray()))))
    }

    private fun favourites(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val answer = JsonObject()
        for (category in Category.values()) answer.add(category.listKey, jsonArray(emptyList()))
        answer.add("washes", jsonArray(emptyList()))
        for (f in driver.list("favourites")) {
            val category = Category.ofCode(f.asJsonArray[0].asString) ?: continue
            val p = s.points.firstOrNull { it.str("cat") == category.code && it.str("id") == f.asJsonArray[1].asString } ?: continue
            answer.getAsJsonArray(category.listKey).add(s.pointJson(p, driver))
            if (category == Category.W) answer.getAsJsonArray("washes").add(s.pointJson(p, driver))
        }
        return answer
    }

    private fun reviewsHistory(c: Call): JsonObject {
        val id = s.driver(c.param("driver_id")).int("driver_id")
        return obj("reviews" to jsonArray(s.reviews.filter { it.int("driver_id") == id }.map { s.reviewJson(it, withPoint = true) }))
    }

    private fun driverServiceData(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val id = c.needInt("service_id")
        val service = driver.objects("driver_services").firstOrNull { it.int("id") == id } ?: return obj("data" to null)
        val available = if (service.str("activated") == "true") service.int("available") else 0
        return obj("data" to obj("available" to available, "description" to service.str("description")))
    }

    private fun claimOnReview(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val review = c.need("review_id")
        if (s.reviews.none { it.str("id") == review }) throw ApiError(404, "Отзыв не найден")
        s.claims.add(obj("driver_id" to driver.int("driver_id"), "review_id" to review, "claim_type" to c.param("claim_type"), "date" to s.now()))
        return obj("error_code" to 0, "result" to "Жалоба отправлена")
    }

    private fun partner(c: Call, active: Int): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val partnerId = c.needInt("partner_id")
        val partner = driver.objects("partners").firstOrNull { it.int("driver_id") == partnerId } ?: throw ApiError(404, "Партнёр не найден")
        partner.addProperty("active", active)
        return obj("error_code" to 0, "result" to if (active == 1) "Партнёр подтверждён" else "Партнёр отклонён")
    }

    private fun offerPoint(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        s.offers.add(obj("driver_id" to driver.int("driver_id"), "type" to c.need("type"), "name" to c.need("name"),
            "road" to c.param("road"), "hint" to c.param("hint"), "contacts" to c.param("contacts"), "date" to s.now()))
        return obj("error_code" to 0, "result" to "Спасибо! Точка отправлена на проверку")
    }

    // ---- giveaways

    private fun giveaway(c: Call): JsonObject {
        s.driver(c.param("driver_id"))
        val id = c.need("giveaway_id")
        return s.giveaways.firstOrNull { it.str("id") == id }?.let {
            it.without().also { g -> g.addProperty("photo", s.url(g.str("photo"))) }
        } ?: throw ApiError(404, "Розыгрыш не найден")
    }

    private fun giveawayList(c: Call, active: Boolean): JsonObject {
        s.driver(c.param("driver_id"))
        val list = s.giveaways.filter { it.get("active").asBoolean == active }.map {
            obj("id" to it.str("id"), "name" to it.str("name"), "created_at" to it.str("created_at"),
                "ended_at" to it.str("ended_at"), "photo" to s.url(it.str("photo")), "description" to it.str("description"))
        }
        return obj("error_code" to 0, "result" to obj("giveaways" to jsonArray(list)))
    }

    private fun giveawayTickets(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id")).int("driver_id")
        val id = giveaway(c).int("id")
        val mine = s.tickets.filter { it.int("driver_id") == driver && it.int("giveaway_id") == id }.map { it.get("ticket").asLong }
        return obj("error_code" to 0, "result" to jsonArray(mine), "count" to mine.size)
    }

    /** Whether the driver can take part: the giveaway is on and he has its ticket price in points (a GET: it buys nothing). */
    private fun giveawayAvailability(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id"))
        val g = giveaway(c)
        val url = s.url(g.str("oferta"))
        if (!g.get("active").asBoolean) return obj("error_code" to 1, "result" to obj("availability" to false, "url" to url, "message" to "Розыгрыш завершён"))
        val price = g.int("ticket_price")
        if (driver.int("bonus") < price) {
            return obj("error_code" to 1, "result" to obj("availability" to false, "url" to url, "message" to "Для участия нужно $price баллов"))
        }
        return obj("error_code" to 0, "result" to obj("availability" to true, "url" to url, "message" to "Билет стоит $price баллов"))
    }

    private fun availablePrizes(c: Call): JsonObject {
        val driver = s.driver(c.param("driver_id")).int("driver_id")
        val won = s.tickets.filter { it.int("driver_id") == driver && it.int("is_win") == 1 }.mapIndexed { i, t ->
            obj("id" to i + 1, "giveaway_id" to t.int("giveaway_id"), "driver_id" to driver, "ticket" to t.get("ticket").asLong,
                "is_win" to 1, "giveaway_prizes_id" to t.int("giveaway_prizes_id"), "used" to t.int("used"))
        }
        return obj("error_code" to 0, "result" to jsonArray(won))
    }

    private fun nextGiveawayDays(c: Call): JsonObject {
        val ends = s.giveaways.filter { it.get("active").asBoolean }.mapNotNull { it.str("ended_at") }
            .map { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toLocalDate() }
        val days = ends.minOrNull()?.let { maxOf(0L, ChronoUnit.DAYS.between(LocalDate.now(), it)) } ?: 0L
        return obj("error_code" to 0, "result" to days)
    }

    companion object {
        /** The app keys the app's code sends as token= on the legacy methods. */
        val APP_KEYS = setOf("YOUR_API_TOKEN", "YOUR_APP_TOKEN", "API_TOKEN", "API_TOKEN_PLACEHOLDER", "<API_TOKEN>", "<TOKEN>")

        /** The answer to a code request by each channel the app offers. */
        val CHANNELS = mapOf("sms" to "Код отправлен по SMS", "flashCall" to "Код — последние 4 цифры номера, который вам позвонит",
            "tgGateway" to "Код отправлен в Telegram")

        fun phone(text: String): String = ServerState.digits(text).let { if (it.length == 11 && it.startsWith("8")) "7" + it.substring(1) else it }

        fun normalPlate(text: String?): String = text.orEmpty().uppercase().filter { it.isLetterOrDigit() }
    }
}
