/*
 * Checks that the model classes turn each shape the server sends for a field into one typed value,
 * and that a stored map and a tyre label come out as expected. The shared `gson` has no adapters
 * registered, so any special handling of odd shapes comes from the model classes themselves. The
 * one exception is `BooleanOrIntAdapter`, which its test registers on a builder of its own. The
 * last two tests need no JSON: one round-trips `MapTypeConverter`, and the other builds tyre text
 * from the app's string resources, which Robolectric loads.
 */
package com.garvenor.dornet.data.api.model

import android.app.Application
import com.garvenor.dornet.data.api.model.local.MapTypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The server's JSON shapes through the models' own deserializers, and a string from the app's resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelJsonTest {
    /**
     * Built with no type adapters, so each test reaches only the parsing the model classes carry.
     */
    private val gson = Gson()

    @Test
    fun servicesAcceptAnObjectAnArrayOrNothing() {
        // A lone object where a list is expected becomes a one-element list, and a null
        // `driver_services` must not break the parse.
        val one = gson.fromJson("""{"services":{"id":"1","name":"Мойка"},"driver_services":null}""", Services::class.java)
        assertEquals(1, one.services.size)
        val two = gson.fromJson("""{"services":[{"id":"1"},{"id":"2"}]}""", Services::class.java)
        assertEquals(2, two.services.size)
        // Text in place of the list gives an empty list rather than an exception.
        val none = gson.fromJson("""{"services":"none"}""", Services::class.java)
        assertTrue(none.services.isEmpty())
    }

    @Test
    fun stationNumberKeepsIntsFractionsAndText() {
        // Every field but `station_number` is fixed, so only that value's shape changes between
        // calls.
        fun number(json: String) = gson.fromJson(
            """{"station_id":1,"station_number":$json,"name":"АЗС","limits_amount":0,"type_favorite":"0"}""",
            FuelStationModel::class.java
        ).stationNumber
        assertEquals(12, number("\"12\""))
        // A number with no fractional part comes back as the Int 5, while 5.5 keeps its Double.
        // Quoted digits become an Int, and other text stays a String.
        assertEquals(5, number("5.0"))
        assertEquals(5.5, number("5.5"))
        assertEquals("A1", number("\"A1\""))
    }

    @Test
    fun lotteryResultIsAnObjectOrNull() {
        val won = gson.fromJson("""{"error_code":0,"result":{"availability":true,"url":"u"}}""", LotteryResponse::class.java)
        assertEquals(0, won.errorCode)
        assertEquals(true, won.result?.availability)
        // When `result` is text instead of an object, it reads as null and `error_code` is still
        // kept.
        val refused = gson.fromJson("""{"error_code":3,"result":"Не хватает баллов"}""", LotteryResponse::class.java)
        assertEquals(3, refused.errorCode)
        assertNull(refused.result)
        assertNull(gson.fromJson("""{"error_code":1,"result":null}""", LotteryResponse::class.java).result)
        // A body without `error_code` must throw. Catching RuntimeException also covers Gson's
        // JsonParseException, which extends it.
        try {
            gson.fromJson("""{"result":{}}""", LotteryResponse::class.java)
            throw AssertionError("a response without error_code must not parse")
        } catch (expected: RuntimeException) {
        }
    }

    @Test
    fun booleanOrIntReadsBooleansNumbersAndText() {
        // Registered for the boxed Boolean, so only fields of that type go through the adapter.
        val flags = GsonBuilder().registerTypeAdapter(Boolean::class.javaObjectType, BooleanOrIntAdapter()).create()
        fun flag(json: String) = flags.fromJson("""{"exists":$json}""", CheckFuelStationAccess::class.java).exists
        assertEquals(true, flag("true"))
        // Any non-zero number reads true, and 0 reads false.
        assertEquals(true, flag("2"))
        assertEquals(false, flag("0"))
        // Text reads true only for "true" in any case. The text "1" and an object both give false
        // instead of failing.
        assertEquals(true, flag("\"TRUE\""))
        assertEquals(false, flag("\"1\""))
        assertEquals(false, flag("{}"))
    }

    @Test
    fun aStoredMapReadsBackAndANullOneAsEmpty() {
        val converter = MapTypeConverter()
        assertEquals(mapOf("cafe" to 1), converter.stringToMap(converter.mapToString(mapOf("cafe" to 1))))
        // A null map is stored in a form that reads back as an empty map, not as null.
        assertEquals(emptyMap<String, Int>(), converter.stringToMap(converter.mapToString(null)))
    }

    @Test
    fun tyreTextComesFromTheAppResources() {
        val context = RuntimeEnvironment.getApplication()
        val tyre = TireVehicle("2", "7", null, "left", null, true)
        // The first argument appears as the axle number and "left" as the side. A null first
        // argument gives the no-axle text instead.
        assertEquals("2-я ось, левая сторона, позиция не указана:", tyre.getTireText(context))
        assertEquals("Шина без оси:", TireVehicle(null, "8", "1", "right", null, false).getTireText(context))
    }
}
