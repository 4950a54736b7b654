/*
 * The client REST API of the road-service backend stand-in (see RoadServer.kt): v2/client_app/…,
 * used by the fleet client's side of the app, and the fast-payment call of the documents host.
 */
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Answers the client REST calls against the shared ServerState. call first serves the four paths
 * that need no token. It then resolves the caller from its Token and hands customer, vehicle and
 * order paths to private handlers, which read and change the in-memory JSON records in place.
 * Refused requests throw ApiError with an HTTP status and a message. A sign-in must come first,
 * because it puts the token into clientTokens that user later looks up. fastPayment is public and
 * is not reached through call.
 */
class ClientRoutes(private val s: ServerState) {

    fun call(c: Call, p: List<String>): JsonElement {
        val m = c.method
        // Routes match on the exact segment list plus the method. For example, POST with p =
        // [users, app, auth] signs in by code. This when returns before user(c) runs, so only
        // these four paths work without a token.
        when {
            p == listOf("users", "app", "auth_code") && m == "POST" -> return sendCode(c)
            p == listOf("users", "app", "auth") && m == "POST" -> return signInByCode(c)
            p == listOf("users", "app", "auth_pass") && m == "POST" -> return signInByPassword(c)
            p == listOf("appconfig") && m == "GET" -> return s.seed.getAsJsonObject("appconfig")
        }
        // user throws 401 when the token is missing, unknown or points to a removed user, so every
        // route below runs for a signed-in caller.
        val me = user(c)
        return when {
            // userJson leaves the identity token out, so it is added here from the value signIn
            // stored on the user record.
            p == listOf("users", "current") && m == "GET" -> userJson(me).also { it.addProperty("identity_token", me.str("identity_token")) }
            p == listOf("vehicle_types") && m == "GET" -> s.seed.getAsJsonObject("vehicle_types")
            // MAP_LISTS gives the category and the response key for the path. For example, GET
            // parkings returns {parkings: [...]} holding every point whose cat equals
            // Category.P.code.
            p.size == 1 && p[0] in MAP_LISTS && m == "GET" -> MAP_LISTS.getValue(p[0]).let { (category, key) ->
                obj(key to jsonArray(s.points.filter { it.str("cat") == category.code }.map { s.pointJson(it) }))
            }
            // customerOf checks the customer before dispatch: 404 for an unknown id, 403 for
            // another client's. The customer handlers below therefore filter by its id without
            // further ownership checks.
            p[0] == "customers" && p.size >= 2 -> customer(c, customerOf(me, p[1]), p.drop(2))
            p[0] == "vehicles" && p.size == 2 -> vehicle(c, me, p[1])
            // An orders path needs at least type and id; any segments after them form the action,
            // such as confirm or additional_services/reject.
            p[0] == "orders" && p.size >= 3 -> order(c, me, p[1], p[2], p.drop(3))
            else -> throw ApiError(404, "Нет такого адреса: ${c.path}")
        }
    }

    // ---- sign-in

    private fun sendCode(c: Call): JsonObject {
        // The normalised phone must equal ServerState.digits of a stored client phone. An unknown
        // number gives 404 before any code is made or sent.
        val phone = DriverMethods.phone(c.need("phone"))
        s.clientUsers.firstOrNull { ServerState.digits(it.str("phone")) == phone }
            ?: throw ApiError(404, "Пользователь с таким номером не найден")
        // signInByCode later compares the entered code with smsOutbox under this same normalised
        // phone.
        s.sendSms(phone, s.newCode())
        // type echoes the request's type parameter and falls back to sms when it is absent.
        return obj("result" to "ok", "message" to "Код отправлен", "type" to (c.param("type") ?: "sms"))
    }

    private fun signInByCode(c: Call): JsonObject {
        val phone = DriverMethods.phone(c.need("phone"))
        val code = c.need("sms_code")
        val user = s.clientUsers.firstOrNull { ServerState.digits(it.str("phone")) == phone }
        // An unknown phone and a wrong code give the same 400.
        if (user == null || s.smsOutbox[phone] != code) throw ApiError(400, "Неверный код")
        // The code is removed only after a match, so a wrong attempt leaves it usable, while a
        // used code cannot sign in a second time.
        s.smsOutbox.remove(phone)
        return signIn(user)
    }

    private fun signInByPassword(c: Call): JsonObject {
        val login = c.need("login")
        val password = c.need("password")
        // The login matches regardless of letter case, the password only exactly; the first user
        // that matches both wins.
        val user = s.clientUsers.firstOrNull { it.str("login").equals(login, ignoreCase = true) && it.str("password") == password }
            ?: throw ApiError(400, "Неверный логин или пароль")
        return signIn(user)
    }

    private fun signIn(user: JsonObject): JsonObject {
        // Each sign-in adds a new token for the user's id, and tokens from earlier sign-ins stay
        // valid until deleteUser drops them.
        val token = s.newToken()
        s.clientTokens[token] = user.int("id")
        val identity = s.issueIdentity("client", user.int("id").toLong())
        // The identity token is stored on the user record as well as returned, so GET
        // users/current can give it back later.
        user.addProperty("identity_token", identity)
        return obj("token" to token, "profile" to userJson(user), "identity_token" to identity)
    }

    private fun user(c: Call): JsonObject {
        // The Token header is read first, then the last Token query value; for example,
        // ?Token=a&Token=b uses b.
        val token = c.header("Token") ?: c.query["Token"]?.lastOrNull() ?: throw ApiError(401, "Нет токена")
        val id = s.clientTokens[token] ?: throw ApiError(401, "Неверный токен, войдите снова")
        // A token that still maps to an id with no user behind it gives 401 rather than 404, so
        // the app is asked to sign in again.
        return s.clientUsers.firstOrNull { it.int("id") == id } ?: throw ApiError(401, "Пользователь удалён")
    }

    /**
     * The client-facing profile: client_id goes out as customer_id, veh_groups as a list of
     * strings, and login and password are never included.
     */
    private fun userJson(u: JsonObject): JsonObject = obj("full_access" to u.int("full_access"), "id" to u.int("id"),
        "name" to u.str("name"), "phone" to u.str("phone"), "customer_id" to u.int("client_id"),
        "veh_groups" to jsonArray(u.list("veh_groups").map { it.asString }))

    private fun customerOf(me: JsonObject, id: String): JsonObject {
        // The lookup compares client_id as text with the path segment, then compares it
        // numerically with the caller's. An unknown id therefore gives 404 before a foreign one
        // gives 403.
        val customer = s.customers.firstOrNull { it.str("client_id") == id } ?: throw ApiError(404, "Клиент не найден")
        if (customer.int("client_id") != me.int("client_id")) throw ApiError(403, "Нет доступа к этому клиенту")
        return customer
    }

    // ---- customers/{c}/…

    private fun customer(c: Call, customer: JsonObject, p: List<String>): JsonElement {
        // Paths here are relative to customers/{id}. The numeric client_id filters the users,
        // groups, vehicles and orders returned.
        val id = customer.int("client_id")
        val m = c.method
        return when {
            // GET of the customer itself splits the record: balance and contracts go out as
            // separate fields, and the customer object is sent without them and without the
            // document and mail fields.
            p.isEmpty() && m == "GET" -> obj("balance" to customer.list("balance"), "contracts" to customer.list("contracts"),
                "customer" to customer.without("balance", "contracts", "documents", "mail_addresses", "mailboxes"))
            p == listOf("users") && m == "GET" ->
                obj("users" to jsonArray(s.clientUsers.filter { it.int("client_id") == id }.map { userJson(it) }))
            p == listOf("users") && m == "POST" -> addUser(c, id)
            // PATCH and DELETE of users/{id} act only on a user of this customer; see clientUser.
            p.size == 2 && p[0] == "users" && m == "PATCH" -> editUser(c, id, p[1])
            p.size == 2 && p[0] == "users" && m == "DELETE" -> deleteUser(id, p[1])
            p == listOf("vehicle_groups") && m == "GET" -> obj("veh_groups" to jsonArray(
                s.vehGroups.filter { it.int("client_id") == id }.map { groupJson(it) }))
            p == listOf("vehicle_groups") && m == "POST" -> {
                // A new group takes the next id from nextId and starts empty. Its group_size is
                // always counted live from vehicles in groupJson, never stored.
                val group = obj("group_id" to s.nextId(), "client_id" to id, "group_name" to name(c))
                s.vehGroups.add(group)
                obj("message" to "Группа создана", "veh_group" to groupJson(group))
            }
            p.size == 2 && p[0] == "vehicle_groups" -> group(c, id, p[1])
            p == listOf("vehicles") && m == "GET" -> vehicles(c, id)
            p == listOf("vehicles") && m == "PUT" -> addVehicle(c, id)
            // Counts this customer's orders still awaiting confirmation, per order type. For
            // example, two awaiting orders of type r give tent_repair_count 2 and all other counts
            // 0.
            p == listOf("orders", "unconfirmed", "count") && m == "GET" -> {
                val waiting = ordersOf(id).filter { it.int("status") == AWAITING }
                fun count(type: String) = waiting.count { it.str("type") == type }
                obj("evacuation_count" to count("e"), "shop_count" to count("s"), "store_count" to count("store"),
                    "tent_repair_count" to count("r"), "tire_count" to count("t"), "wash_count" to count("w"))
            }
            p.size == 2 && p[0] == "orders" && m == "GET" -> orders(c, id, p[1])
            // The documents answer is a deep copy. Rewriting each url through url(...) and adding
            // customer_id therefore never changes the stored documents.
            p == listOf("documents") && m == "GET" -> customer.getAsJsonObject("documents").deepCopy().also { d ->
                d.addProperty("customer_id", id.toString())
                for (key in listOf("acts", "reconcile_acts", "transactions")) urls(d.list(key))
                // Acts carry nested documents whose urls are rewritten as well.
                d.objects("acts").forEach { a -> urls(a.list("documents")) }
            }
            p == listOf("invoices") && m == "POST" -> invoice(c, customer)
            p == listOf("reconcile_acts") && m == "POST" -> requestAct(c, customer)
            p == listOf("mail_addresses") && m == "GET" -> obj("errors" to null, "mailboxes" to customer.list("mail_addresses"))
            p == listOf("mailboxes") && m == "GET" -> obj("errors" to null, "mailboxes" to customer.list("mailboxes"))
            p == listOf("points") && m == "GET" -> JsonObject().also { u ->
                // The fleet client's union has no typed list of stores (its map asks for them apart).
                for (category in Category.values().filter { it != Category.STORE }) u.add(category.listKey, jsonArray(s.points.filter { it.str("cat") == category.code }.map { s.pointJson(it) }))
                // washes is added as the same element already stored under W's list key.
                u.add("washes", u.get(Category.W.listKey))
            }
            p.size == 3 && p[0] == "tyres" && p[2] == "services" && m == "GET" -> tyreServices(c, id, p[1])
            else -> throw ApiError(404, "Нет такого адреса: ${c.path}")
        }
    }

    /**
     * Rewrites in place the url of each item that has one and leaves the other items as they are.
     * Every item must be a JSON object.
     */
    private fun urls(items: Iterable<JsonElement>) = items.forEach { e ->
        e.asJsonObject.let { o -> o.str("url")?.let { o.addProperty("url", s.url(it)) } }
    }

    /**
     * A name that trims to empty gives 400, and the trimmed form is what gets stored.
     */
    private fun name(c: Call): String = c.need("name").trim().ifEmpty { throw ApiError(400, "Не указано поле name") }

    private fun addUser(c: Call, customer: Int): JsonObject {
        val body = c.bodyObject()
        val phone = DriverMethods.phone(c.need("phone"))
        // Phones must be unique across all client users, not only within this customer.
        if (s.clientUsers.any { ServerState.digits(it.str("phone")) == phone }) throw ApiError(400, "Пользователь с таким номером уже есть")
        // veh_groups is stored exactly as sent, or as an empty array when absent; full_access goes
        // through access.
        val user = obj("id" to s.nextId(), "client_id" to customer, "name" to name(c), "phone" to phone,
            "full_access" to access(body), "veh_groups" to (body.get("veh_groups") ?: jsonArray(emptyList())))
        s.clientUsers.add(user)
        return obj("message" to "Пользователь добавлен", "user" to userJson(user))
    }

    /**
     * full_access may come as a boolean (true gives 1) or as text or a number ("1" gives 1).
     * Absence, JSON null or text that does not parse as an integer gives 0.
     */
    private fun access(body: JsonObject): Int = body.get("full_access")?.takeUnless { it.isJsonNull }?.asJsonPrimitive?.let {
        if (it.isBoolean) (if (it.asBoolean) 1 else 0) else it.asString.toIntOrNull() ?: 0
    } ?: 0

    /**
     * Both the id and the customer must match, so a user of another customer gives 404, not 403.
     */
    private fun clientUser(customer: Int, id: String): JsonObject =
        s.clientUsers.firstOrNull { it.str("id") == id && it.int("client_id") == customer } ?: throw ApiError(404, "Пользователь не найден")

    /**
     * Only the fields sent are changed: name and phone come from parameters, full_access only when
     * the body has the key, and veh_groups only when sent as an array.
     */
    private fun editUser(c: Call, customer: Int, id: String): JsonObject {
        val user = clientUser(customer, id)
        val body = c.bodyObject()
        c.param("name")?.let { user.addProperty("name", it) }
        c.param("phone")?.let { user.addProperty("phone", DriverMethods.phone(it)) }
        if (body.has("full_access")) user.addProperty("full_access", access(body))
        body.get("veh_groups")?.takeIf { it.isJsonArray }?.let { user.add("veh_groups", it) }
        return obj("message" to "Данные пользователя изменены", "user" to userJson(user))
    }

    private fun deleteUser(customer: Int, id: String): JsonObject {
        val user = clientUser(customer, id)
        s.clientUsers.remove(user)
        // Every token of the removed user is dropped too, so its open sessions get 401 from user
        // on their next call.
        s.clientTokens.values.removeIf { it == user.int("id") }
        return obj("message" to "Пользователь удалён")
    }

    // ---- vehicle groups and vehicles

    private fun groupJson(g: JsonObject): JsonObject = obj("client_id" to g.str("client_id"), "group_id" to g.int("group_id"),
        "group_name" to g.str("group_name"), "group_size" to s.vehicles.count { it.int("veh_group_id") == g.int("group_id") })

    private fun group(c: Call, customer: Int, id: String): JsonObject {
        // The group lookup is limited to this customer. GET adds the group's vehicles, PATCH
        // renames the group and DELETE removes it.
        val group = s.vehGroups.firstOrNull { it.str("group_id") == id && it.int("client_id") == customer } ?: throw ApiError(404, "Группа не найдена")
        return when (c.method) {
            "GET" -> groupJson(group).also { it.add("vehicles", jsonArray(s.vehicles.filter { v -> v.int("veh_group_id") == group.int("group_id") }.map { v -> vehicleJson(v) })) }
            "PATCH" -> { group.addProperty("group_name", name(c)); obj("message" to "Группа переименована", "veh_group" to groupJson(group)) }
            "DELETE" -> {
                s.vehGroups.remove(group)
                // Deleting a group keeps its vehicles and sets them to group 0, the same no-group
                // value that addVehicle and vehicle use.
                s.vehicles.filter { it.int("veh_group_id") == group.int("group_id") }.forEach { it.addProperty("veh_group_id", 0) }
                obj("message" to "Группа удалена")
            }
            else -> throw ApiError(404, "Нет такого адреса: ${c.path}")
        }
    }

    /**
     * Type and formula names come from the seed's vehicle_types, and an unknown id gives null
     * names. All ids are sent as strings.
     */
    private fun vehicleJson(v: JsonObject): JsonObject {
        val types = s.seed.getAsJsonObject("vehicle_types")
        val type = types.objects("types").firstOrNull { it.int("id") == v.int("type_id") }
        val formula = types.objects("formulas").firstOrNull { it.int("id") == v.int("formula_id") }
        return obj("axle_conf_id" to v.int("formula_id").toString(), "conf_name" to formula?.str("name"), "reg_no" to v.str("reg_no"),
            "type_name" to type?.str("name"), "veh_group_id" to v.int("veh_group_id").toString(), "vehicle_id" to v.int("vehicle_id").toString())
    }

    private fun vehiclesOf(customer: Int): List<JsonObject> =
        s.vehicles.filter { it.int("client_id") == customer }

    private fun vehicles(c: Call, customer: Int): JsonObject {
        // like is normalised the same way as the stored plates, then matched as a substring. For
        // example, like 123 finds every plate containing 123.
        val like = DriverMethods.normalPlate(c.param("like"))
        val found = vehiclesOf(customer).filter { DriverMethods.normalPlate(it.str("reg_no")).contains(like) }
        // count is the number of matches before paging; page defaults to 1 and limit to 15.
        return obj("vehicles" to jsonArray(found.page(c.intOr("page", 1), c.intOr("limit", 15)).map { vehicleJson(it) }), "count" to found.size)
    }

    private fun addVehicle(c: Call, customer: Int): JsonObject {
        val plate = DriverMethods.normalPlate(c.need("numplate"))
        // A plate shorter than six characters after normalising is refused.
        if (plate.length < 6) throw ApiError(400, "Неверный госномер")
        // A plate must be unique across all customers, not only this one.
        if (s.vehicles.any { DriverMethods.normalPlate(it.str("reg_no")) == plate }) throw ApiError(400, "Транспорт с таким номером уже добавлен")
        val group = c.intOr("veh_group_id", 0)
        // Group 0 means no group; any other group must belong to this customer.
        if (group != 0 && s.vehGroups.none { it.int("group_id") == group && it.int("client_id") == customer }) throw ApiError(400, "Группа не найдена")
        val types = s.seed.getAsJsonObject("vehicle_types")
        val type = c.needInt("type_id")
        if (types.objects("types").none { it.int("id") == type }) throw ApiError(400, "Неизвестный тип транспорта")
        // formula_id defaults to 0 when absent, and the vehicle's group is the one checked above.
        val vehicle = obj("vehicle_id" to s.nextId(), "client_id" to customer, "reg_no" to plate, "type_id" to type,
            "veh_group_id" to group, "formula_id" to c.intOr("formula_id", 0))
        s.vehicles.add(vehicle)
        return obj("success" to true, "message" to "Транспорт добавлен", "vehicle_id" to vehicle.int("vehicle_id"))
    }

    private fun vehicle(c: Call, me: JsonObject, id: String): JsonObject {
        // The vehicle is looked up only among the caller's client's vehicles, so another client's
        // vehicle gives 404. GET returns the tires stored under the vehicle id, or an empty array.
        val vehicle = vehiclesOf(me.int("client_id")).firstOrNull { it.str("vehicle_id") == id } ?: throw ApiError(404, "Транспорт не найден")
        return when (c.method) {
            "GET" -> obj("tires" to (s.tires.get(id) ?: jsonArray(emptyList())), "vehicle" to vehicleJson(vehicle))
            "PATCH" -> {
                // PATCH requires veh_group_id. Sending 0 takes the vehicle out of any group, and
                // any other value must be a group of the vehicle's client.
                val group = c.needInt("veh_group_id")
                if (group != 0 && s.vehGroups.none { it.int("group_id") == group && it.int("client_id") == vehicle.int("client_id") }) {
                    throw ApiError(400, "Группа не найдена")
                }
                vehicle.addProperty("veh_group_id", group)
                obj("message" to "Группа транспорта изменена")
            }
            "DELETE" -> { s.vehicles.remove(vehicle); obj("message" to "Транспорт удалён") }
            else -> throw ApiError(404, "Нет такого адреса: ${c.path}")
        }
    }

    // ---- orders

    private fun ordersOf(customer: Int): List<JsonObject> = s.orders.filter { it.int("client_id") == customer }

    /**
     * Joins an order with its vehicle, that vehicle's group, the order's point and the customer. A
     * join that finds nothing gives an empty string, 0 or null in its fields.
     */
    private fun orderJson(o: JsonObject): JsonObject {
        val vehicle = s.vehicles.firstOrNull { it.int("vehicle_id") == o.int("vehicle_id") }
        val group = s.vehGroups.firstOrNull { it.int("group_id") == vehicle?.int("veh_group_id") }
        // Type e orders look up their category with null instead of their type code, and a point
        // counts only when both its cat and its id match the order.
        val point = Category.ofCode(if (o.str("type") == "e") null else o.str("type"))?.let { cat ->
            s.points.firstOrNull { it.str("cat") == cat.code && it.str("id") == o.str("point_id") }
        }
        val customer = s.customers.firstOrNull { it.int("client_id") == o.int("client_id") }
        // Values stored on the order win over the point's. For example, an order with its own
        // address shows that address even when the point has another.
        return obj("address" to (o.str("address") ?: point?.str("address") ?: ""), "group_name" to (group?.str("group_name") ?: ""),
            "order_date" to o.str("order_date"), "order_id" to o.int("order_id"), "order_time" to o.str("order_time"),
            "photos" to o.list("photos").size(), "name" to (o.str("name") ?: point?.str("name") ?: ""),
            "reg_no" to (vehicle?.str("reg_no") ?: ""), "csum" to o.str("csum"), "psum" to o.str("psum"),
            "veh_group_id" to (vehicle?.int("veh_group_id") ?: 0), "vehicle_id" to o.int("vehicle_id"),
            "created" to (o.str("created") ?: o.str("date_created")), "grabbed" to (o.str("grabbed") ?: ""), "delivered" to (o.str("delivered") ?: ""),
            "date_created" to o.str("date_created"), "mailpoint_name" to (if (o.str("type") == "m") point?.str("name") else "") ,
            "client_name" to customer?.str("name"), "status" to o.int("status"), "mailbox_status" to o.int("mailbox_status"),
            "client_price" to (o.str("csum")?.toDoubleOrNull() ?: 0.0), "carrier_price" to (o.str("psum")?.toDoubleOrNull() ?: 0.0),
            "mail_service_id" to (o.str("mail_service_id") ?: ""), "tariff" to (o.str("tariff") == "true"), "has_photo" to (o.list("photos").size() > 0))
    }

    private fun orders(c: Call, customer: Int, type: String): JsonObject {
        val vehicleId = c.intOr("vehicle_id", 0)
        val group = c.intOr("veh_group_id", 0)
        val vehicleType = c.intOr("vehicle_type_id", 0)
        val status = c.param("status")?.toIntOrNull()
        val from = c.param("start_date")
        val to = c.param("end_date")
        // Type active takes every type but keeps only statuses 1, 2 and 3; any other type must
        // equal the order's type. A filter left at 0 or absent is ignored, and dates compare as
        // text.
        var found = ordersOf(customer).filter { type == "active" || it.str("type") == type }.filter { o ->
            val vehicle = s.vehicles.firstOrNull { it.int("vehicle_id") == o.int("vehicle_id") }
            (vehicleId <= 0 || o.int("vehicle_id") == vehicleId) && (group <= 0 || vehicle?.int("veh_group_id") == group) &&
                (vehicleType <= 0 || vehicle?.int("type_id") == vehicleType) && (status == null || o.int("status") == status) &&
                (type != "active" || o.int("status") in listOf(AWAITING, CONFIRMED, 3)) &&
                (from == null || o.str("order_date")!! >= from) && (to == null || o.str("order_date")!! <= to)
        }.sortedBy { it.str("order_date") + it.str("order_time") }
        // The list is sorted by date and time joined as one string, and is newest first unless
        // sort_type is asc.
        if (c.param("sort_type") != "asc") found = found.reversed()
        // count is the total before paging and is sent as text, unlike the vehicles count.
        return obj("orders" to jsonArray(found.page(c.intOr("page", 1), c.intOr("limit", 15)).map { orderJson(it) }), "count" to found.size.toString())
    }

    private fun order(c: Call, me: JsonObject, type: String, id: String, action: List<String>): JsonObject {
        // The order is found by type and id among the caller's client's orders. A customer_id
        // parameter, when sent, must also match, or the call gives 403.
        val order = ordersOf(me.int("client_id")).firstOrNull { it.str("type") == type && it.str("order_id") == id }
            ?: throw ApiError(404, "Заказ не найден")
        c.param("customer_id")?.let { if (it != order.str("client_id")) throw ApiError(403, "Нет доступа к этому заказу") }
        val m = c.method
        return when {
            action.isEmpty() && m == "GET" -> {
                val summary = orderJson(order)
                // Each service is copied and given the tire whose id equals its tyre_id, searched
                // across the tires of all vehicles. When none matches, the tire is JSON null.
                fun services(key: String) = jsonArray(order.objects(key).map { sv ->
                    sv.deepCopy().also { x -> x.add("tire", s.tires.entrySet().flatMap { t -> t.value.asJsonArray }.firstOrNull { t -> t.asJsonObject.str("id") == sv.str("tyre_id") } ?: com.google.gson.JsonNull.INSTANCE) }
                })
                obj("additional_services" to services("additional_services"), "order" to summary,
                    "photos" to jsonArray(order.list("photos").mapIndexed { i, u -> obj("id" to (i + 1).toString(), "url" to s.url(u.asString)) }),
                    "services" to services("services"), "signature" to s.url(order.str("signature")), "address" to summary.str("address"),
                    "numplate" to summary.str("reg_no"), "order_id" to order.int("order_id"), "vehicle_group_id" to summary.int("veh_group_id"),
                    "status" to order.int("status").toString(), "date_created" to order.str("date_created"))
            }
            action.size == 1 && action[0] in listOf("confirm", "reject") && m == "POST" -> {
                // Only an order still awaiting confirmation can be confirmed or rejected; a second
                // attempt gives 400.
                if (order.int("status") != AWAITING) throw ApiError(400, "Заказ уже обработан")
                val status = if (action[0] == "confirm") CONFIRMED else DECLINED
                order.addProperty("status", status)
                // Confirm sets 2 and reject sets 5 on the order and on each of its services still
                // at 1. Services in any other status keep it.
                order.objects("services").forEach { if (it.int("status") == AWAITING) it.addProperty("status", status) }
                obj("message" to if (status == CONFIRMED) "Заказ подтверждён" else "Заказ отклонён", "status" to status)
            }
            action.size == 2 && action[0] == "additional_services" && action[1] in listOf("confirm", "reject") -> {
                // Every additional service still awaiting is confirmed or rejected at once. When
                // none is awaiting, the call gives 400.
                val waiting = order.objects("additional_services").filter { it.int("status") == AWAITING }
                if (waiting.isEmpty()) throw ApiError(400, "Нет дополнительных услуг для подтверждения")
                val status = if (action[1] == "confirm") CONFIRMED else DECLINED
                waiting.forEach { it.addProperty("status", status) }
                if (status == CONFIRMED) {
                    val total = waiting.sumOf { it.get("client_price").asDouble }
                    // On confirm, the order's client sum grows by the total client_price and is
                    // cut to a whole number. For example, csum 1500 plus 249.9 gives 1749.
                    order.addProperty("csum", ((order.str("csum")?.toDoubleOrNull() ?: 0.0) + total).toLong().toString())
                }
                obj("message" to if (status == CONFIRMED) "Дополнительные услуги подтверждены" else "Дополнительные услуги отклонены")
            }
            else -> throw ApiError(404, "Нет такого адреса: ${c.path}")
        }
    }

    private fun tyreServices(c: Call, customer: Int, tyre: String): JsonObject {
        // Every service for this tyre across the customer's orders, paired with its order. The
        // list is newest first by order date unless sort_type is asc.
        val done = ordersOf(customer).flatMap { o -> o.objects("services").filter { it.str("tyre_id") == tyre }.map { o to it } }
            .sortedBy { it.first.str("order_date") }.let { if (c.param("sort_type") == "asc") it else it.reversed() }
        val size = c.intOr("limit", 15)
        val page = c.intOr("page", 1)
        val list = done.page(page, size).map { (o, sv) ->
            val point = s.points.firstOrNull { it.str("cat") == o.str("type") && it.str("id") == o.str("point_id") }
            obj("address" to point?.str("address"), "name" to sv.str("sname"), "order_date" to o.str("order_date"), "order_id" to o.str("order_id"),
                "order_time" to o.str("order_time"), "patch" to null, "point_id" to o.str("point_id"), "point_name" to point?.str("name"),
                "vehicle_mileage" to (o.str("mileage") ?: ""))
        }
        // more is 1 when items remain after this page. For example, with 31 services, page 2 and
        // limit 15, 31 > 30 gives 1.
        return obj("more" to if (done.size > page * size) "1" else "0", "services" to jsonArray(list))
    }

    // ---- money and documents

    private fun invoice(c: Call, customer: JsonObject): JsonObject {
        val contract = c.needInt("contract_id")
        // The contract must be one of this customer's contracts.
        if (customer.objects("contracts").none { it.int("contract_id") == contract }) throw ApiError(400, "Договор не найден")
        // The amount accepts a comma as the decimal mark, so 1500,50 reads as 1500.5. Zero, a
        // negative amount or unparsable text gives 400.
        val amount = c.need("amount").replace(',', '.').toDoubleOrNull()?.takeIf { it > 0 } ?: throw ApiError(400, "Сумма должна быть больше нуля")
        val id = s.nextId().toString()
        val invoice = obj("id" to id, "url" to s.url("files/invoice-$id.pdf"))
        // The invoice is recorded with its customer, contract and amount, but only its id and url
        // go back to the caller.
        s.invoices.add(obj("customer_id" to customer.int("client_id"), "contract_id" to contract, "amount" to amount, "invoice" to invoice))
        return obj("invoice" to invoice)
    }

    private fun requestAct(c: Call, customer: JsonObject): JsonObject {
        val contract = customer.objects("contracts").firstOrNull { it.int("contract_id") == c.needInt("contract_id") }
            ?: throw ApiError(400, "Договор не найден")
        val start = c.need("start")
        val end = c.need("end")
        // start and end are compared as text, so a start that sorts after the end gives 400.
        if (end < start) throw ApiError(400, "Дата окончания раньше даты начала")
        val email = c.need("email")
        // The only check on the address is that it contains @.
        if (!email.contains('@')) throw ApiError(400, "Неверный адрес почты")
        // The request is added to the stored reconcile_acts with state requested, no file or url,
        // and today's date in dd.MM.yyyy. The next GET documents therefore lists it.
        customer.getAsJsonObject("documents").list("reconcile_acts").add(obj("agent" to contract.str("org_name"),
            "contract" to contract.str("contract_longname"), "contract_id" to contract.int("contract_id"), "filename" to null,
            "issued" to null, "period" to "$start — $end", "requested" to s.today().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), "state" to "requested", "url" to null))
        return obj("message" to "Запрос акта сверки отправлен, акт придёт на $email")
    }

    /** api/documents/fast-payment: an SBP payment link for an order of the client's documents. */
    fun fastPayment(c: Call): JsonObject {
        val order = c.needInt("order_id")
        val amount = c.needInt("amount")
        // order_id and amount must be whole numbers, and the amount must be at least 1.
        if (amount <= 0) throw ApiError(400, "Сумма должна быть больше нуля")
        val id = s.nextId()
        // The payment is recorded under a new id from nextId, and the link carries that id and the
        // amount.
        s.payments.add(obj("id" to id, "order_id" to order, "amount" to amount, "description" to c.param("description")))
        val link = "https://qr.nspk.example/pay/$id?sum=$amount"
        return obj("link" to link, "image" to qrImage(link))
    }

    /** The QR code of [text] as the app decodes it: a PNG in base64 (zxing makes the code). */
    private fun qrImage(text: String): String {
        // Builds a 256 by 256 matrix of modules. Each set module becomes a black pixel and each
        // clear one a white pixel.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256)
        val image = BufferedImage(code.width, code.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until code.width) for (y in 0 until code.height) image.setRGB(x, y, if (code[x, y]) 0 else 0xFFFFFF)
        // The PNG bytes are encoded as one base64 line without line breaks.
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    companion object {
        /**
         * Order and service statuses as used here: 1 awaiting, 2 confirmed, 5 declined. The active
         * order list also takes status 3, which has no name in this file.
         */
        const val AWAITING = 1
        const val CONFIRMED = 2
        const val DECLINED = 5
        /** The client map's lists of one category (path → category and the key of its list). */
        val MAP_LISTS = mapOf("mail_points" to (Category.M to "mailpoints"), "parkings" to (Category.P to "parkings"),
            "washes" to (Category.W to "washes"), "tire_services" to (Category.T to "tireservices"),
            "tent_repairs" to (Category.R to "tentrepairs"), "shops" to (Category.S to "shops"))
    }
}
