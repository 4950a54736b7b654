/*
 * Stand-in for the road-service backend and the push service, which can't be had here. One HTTP
 * server on a loopback port serves what the app's clients call, over state kept in memory and
 * seeded from stubs/server/data.json. The app is pointed at it by the system property
 * dornet.api.base (http://127.0.0.1:PORT/). Start: RoadServer.start(port) (0 = a free port), or
 * main(port).
 *
 * Served:
 *  - app/?token=<app key>&m=<Method> (fields from the query, a form body or a JSON body):
 *    <X>List, <X>Roads, <X>Photos, <X>Reviews (page, cnt), <X>AddFav, <X>DelFav, <X>LeaveReview,
 *    <X>Services, <X>Description for the point letters P, W, R, T, O, S, Store, V, M, TI
 *    (PServices; TIList; MPhotos; the app calls GetDriverMailpoints for the M list);
 *    AuthorizeDriver, ResendCode, ActivateDriver, RegisterNewDriver, GetDriverData,
 *    ChangeDriverData, SendRequestForAccountRemoving, GetMessageForIndependentDriver,
 *    GetHotlinePhoneNumber, checkBannerVisibility, closeBanner, GetPopupOnLoadApp, NotToShowPopup,
 *    appconfig, ActiveVehicleExists, GetBonus, ActivateBonus, GetFav, GetServiceHistoryNew,
 *    GetReviewsHistory, DServGetData, TIIsServiceAvailable, GetDriverMailpoints,
 *    GetActiveGiveaways, GetEndedGiveaways, GetGiveawayInfo, GetGiveawayPrizes,
 *    GetGiveawayTickets, IsGiveawayAvailable, GetAllAvailablePrizesByDriver,
 *    GetNextGiveawayDaysCount; and for the repositories' Retrofit calls that name no method in
 *    the first commit: GetAll, GetBonusTypes, GetUnusedBonus, GetCanteenList, GetAgreement,
 *    GetAvailableWashInfo, GetAvailableWasherInfo, GetAvailableStoreInfo, GetJwtToken, GetFuelStations,
 *    ChangeDriverPhone, SendClaimOnReview, ActivatePartner, RejectPartner, OfferPoint.
 *    A guest's calls send driver_id 0 (or none): lists come without favourites; its popups go by the
 *    device id it sends as driver_id.
 *  - app/vehicle/client-status (regNo, bearer driver id) and api/documents/fast-payment (the
 *    payment's link and its QR code as a base64 PNG).
 *  - v2/client_app/ (headers Client: app, Token): users/app/auth_code, users/app/auth,
 *    users/app/auth_pass, users/current, appconfig, vehicle_types, customers/{c} (GET),
 *    customers/{c}/users (GET, POST), customers/{c}/users/{u} (PATCH, DELETE),
 *    customers/{c}/vehicle_groups (GET, POST), customers/{c}/vehicle_groups/{g} (GET, PATCH,
 *    DELETE), customers/{c}/vehicles (GET limit/page/like, PUT), vehicles/{v} (GET, PATCH,
 *    DELETE), customers/{c}/orders/{type} (GET limit/page/status/vehicle_id/veh_group_id/
 *    vehicle_type_id/start_date/end_date/sort_type), customers/{c}/orders/unconfirmed/count,
 *    orders/{type}/{id} (GET), orders/{type}/{id}/confirm, /reject (POST),
 *    orders/{type}/{id}/additional_services/confirm (POST), /reject (GET, POST),
 *    customers/{c}/documents, customers/{c}/invoices (POST), customers/{c}/reconcile_acts (POST),
 *    customers/{c}/mail_addresses, customers/{c}/mailboxes, customers/{c}/points; the client
 *    map's lists mail_points, parkings, washes, tire_services, tent_repairs, shops (GET).
 *  - Push service: api/v1/devices, api/v1/devices/bind, /unbind, /deactivate, api/v1/events.
 *  - files/<name>: a small one-colour PNG for each picture the data names.
 * SMS codes go to state.smsOutbox (phone → last code), as to the phone; a driver's code also comes
 * back in the answer (sms_code), which the app checks itself before it signs the driver in.
 * Errors: HTTP 400 (missing or bad field), 401 (bad token), 403 (bad app key), 404 (unknown id or
 * method) with the body {"error_code", "result", "message", "error"}; answers that the app reads
 * as refusals (a wrong SMS code, too few points) come with HTTP 200 and a non-zero error_code.
 */
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** An answer the server refuses with: HTTP status and the text the app shows. */
class ApiError(val status: Int, message: String) : Exception(message) {
    fun body(): JsonObject = obj("error_code" to status, "result" to message, "message" to message, "error" to message)
}

/** One request: method, path, query and body fields, headers. */
class Call(val method: String, val path: String, query: String?, val headers: Map<String, String>, val body: String) {
    val query: Map<String, List<String>> = decodeForm(query)
    val json: JsonObject? = body.trim().takeIf { it.startsWith("{") }
        ?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
    private val fields: Map<String, String> = HashMap<String, String>().also { map ->
        if (json != null) {
            json.entrySet().filter { it.value.isJsonPrimitive }.forEach { map[it.key] = it.value.asString }
        } else if (body.isNotBlank()) {
            decodeForm(body).forEach { (k, v) -> map[k] = v.last() }
        }
        this.query.forEach { (k, v) -> map[k] = v.last() }
    }

    fun header(name: String): String? = headers[name.lowercase()]
    fun param(name: String): String? = fields[name]?.takeIf { it.isNotEmpty() }
    /** The field as sent, empty included. */
    fun raw(name: String): String? = fields[name]
    fun need(name: String): String = param(name) ?: throw ApiError(400, "Не указано поле $name")
    fun needInt(name: String): Int = need(name).toIntOrNull() ?: throw ApiError(400, "Поле $name должно быть числом")
    fun intOr(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
    fun bodyObject(): JsonObject = json ?: throw ApiError(400, "Нет тела запроса")

    companion object {
        fun decodeForm(text: String?): Map<String, List<String>> {
            if (text.isNullOrEmpty()) return emptyMap()
            return text.split("&").filter { it.isNotEmpty() }.map {
                val i = it.indexOf('=')
                val key = if (i < 0) it else it.substring(0, i)
                val value = if (i < 0) "" else it.substring(i + 1)
                URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            }.groupBy({ it.first }, { it.second })
        }
    }
}

class RoadServer private constructor(private val http: HttpServer, val state: ServerState) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    private val driverMethods = DriverMethods(state)
    private val clientRoutes = ClientRoutes(state)
    private val pushRoutes = PushRoutes(state)

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        exchange.use { ex ->
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.last() }
            val call = Call(ex.requestMethod, ex.requestURI.rawPath, ex.requestURI.rawQuery, headers,
                ex.requestBody.readBytes().toString(Charsets.UTF_8))
            if (call.path.startsWith("/files/")) {
                val png = picture(call.path)
                ex.responseHeaders.add("Content-Type", "image/png")
                ex.sendResponseHeaders(200, png.size.toLong())
                ex.responseBody.write(png)
                return
            }
            var status = 200
            val answer: JsonElement = try {
                route(call)
            } catch (e: ApiError) {
                status = e.status
                e.body()
            } catch (e: RuntimeException) {
                status = 500
                ApiError(500, "Ошибка сервера: ${e.message}").body()
            }
            val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private fun route(call: Call): JsonElement {
        val path = call.path.trimEnd('/')
        return when {
            path == "/app/vehicle/client-status" -> driverMethods.clientStatus(call)
            path == "/app" -> driverMethods.call(call)
            path == "/api/documents/fast-payment" -> clientRoutes.fastPayment(call)
            path.startsWith("/v2/client_app/") -> clientRoutes.call(call, path.removePrefix("/v2/client_app/").split("/"))
            path.startsWith("/api/v1/") -> pushRoutes.call(call, path.removePrefix("/api/v1/"))
            else -> throw ApiError(404, "Нет такого адреса: ${call.path}")
        }
    }

    /** A small PNG of one colour, taken from the file name, so that each picture is told apart. */
    private fun picture(path: String): ByteArray {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        val rgb = 0x3060A0 xor (path.hashCode() and 0x7F7F7F)
        for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        /** The seed data: the property dornet.server.data, else stubs/server/data.json under the working folder. */
        @JvmStatic
        fun dataFile(): File = File(System.getProperty("dornet.server.data", "stubs/server/data.json"))

        /** Starts the server on 127.0.0.1:[port] (0 picks a free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, data: File = dataFile()): RoadServer {
            val seed = JsonParser.parseString(data.readText(Charsets.UTF_8)).asJsonObject
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = RoadServer(http, ServerState(seed))
            http.createContext("/") { server.handle(it) }
            http.start()
            server.state.baseUrl = server.baseUrl
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Road-service stand-in at ${server.baseUrl} (-Ddornet.api.base=${server.baseUrl})")
        }
    }
}
