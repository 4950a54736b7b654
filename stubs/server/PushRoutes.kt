/*
 * The push service of the road-service backend stand-in (see RoadServer.kt): api/v1/devices
 * (register), /bind, /unbind, /deactivate and api/v1/events (delivery acknowledgements).
 * An identity token is good when the backend issued it to that user (driver or client sign-in).
 */
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class PushRoutes(private val s: ServerState) {

    fun call(c: Call, path: String): JsonElement {
        if (c.method != "POST") throw ApiError(404, "Нет такого адреса: ${c.path}")
        val body = c.bodyObject()
        return when (path) {
            "devices" -> register(c, body)
            "devices/bind" -> {
                val device = device(c)
                device.add("user", user(c.need("userType"), c.need("externalUserId"), c.need("identityToken")))
                obj("installId" to device.str("installId"), "bound" to true)
            }
            "devices/unbind" -> {
                val device = device(c)
                device.remove("user")
                obj("installId" to device.str("installId"), "bound" to false)
            }
            "devices/deactivate" -> {
                val device = device(c)
                device.addProperty("active", false)
                device.addProperty("reason", c.need("reason"))
                obj("installId" to device.str("installId"), "active" to false)
            }
            "events" -> events(c, body)
            else -> throw ApiError(404, "Нет такого адреса: ${c.path}")
        }
    }

    private fun register(c: Call, body: JsonObject): JsonObject {
        val installId = c.need("installId")
        val fields = listOf("appBundle", "platform", "token").map { it to c.need(it) }
        val current = body.get("currentUser")?.takeIf { it.isJsonObject }?.asJsonObject
        val user = current?.let { user(it.str("userType"), it.str("externalUserId"), it.str("identityToken")) }
        val device = s.devices.getOrPut(installId) { obj("installId" to installId) }
        fields.forEach { (field, value) -> device.addProperty(field, value) }
        for ((key, value) in body.entrySet()) if (key != "currentUser" && value.isJsonPrimitive) device.add(key, value)
        device.addProperty("active", true)
        if (user != null) device.add("user", user) else device.remove("user")
        return obj("installId" to installId, "registered" to true)
    }

    private fun device(c: Call): JsonObject {
        val installId = c.need("installId")
        val device = s.devices[installId] ?: throw ApiError(404, "Устройство не зарегистрировано")
        if (device.str("appBundle") != c.need("appBundle")) throw ApiError(400, "Другое приложение")
        return device
    }

    private fun user(type: String?, id: String?, token: String?): JsonObject {
        if (type == null || id == null || token == null) throw ApiError(400, "Не указан пользователь")
        val owner = s.identityTokens[token]
        if (owner == null || owner.first != type || owner.second != id.toLongOrNull()) throw ApiError(401, "Неверный identityToken")
        return obj("userType" to type, "externalUserId" to owner.second)
    }

    private fun events(c: Call, body: JsonObject): JsonObject {
        val installId = c.need("installId")
        if (installId !in s.devices) throw ApiError(404, "Устройство не зарегистрировано")
        val events = body.get("events")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw ApiError(400, "Не указано поле events")
        var accepted = 0
        for (e in events) {
            val event = e.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "Неверное событие")
            val type = event.str("type")
            if (event.str("deliveryId").isNullOrEmpty() || event.str("at").isNullOrEmpty() || type !in TYPES) {
                throw ApiError(400, "Неверное событие: $event")
            }
            val duplicate = s.events.any { it.str("deliveryId") == event.str("deliveryId") && it.str("type") == type }
            if (!duplicate) {
                s.events.add(event.deepCopy().also { it.addProperty("installId", installId) })
                accepted++
            }
        }
        return obj("accepted" to accepted)
    }

    companion object {
        val TYPES = setOf("delivered", "opened")
    }
}
