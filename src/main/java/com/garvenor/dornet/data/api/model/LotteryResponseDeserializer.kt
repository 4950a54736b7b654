/*
 * Turns lottery JSON into a LotteryResponse, keeping result only when it is a JSON object and
 * logging any other result shape.
 */
package com.garvenor.dornet.data.api.model

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LotteryResponseDeserializer: JsonDeserializer<LotteryResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LotteryResponse {

        val jsonObject = json.asJsonObject

        var errorCode = jsonObject.get("error_code").asInt
        val resultJsonElement = jsonObject.get("result")

        // Zjistěte, zda je hodnota "result" JSON objekt
        var result: LotteryResponse.ResultData?
        if (resultJsonElement.isJsonObject) {
            // ResultData has no adapter of its own, so Gson fills it reflectively.
            result = context.deserialize(resultJsonElement, LotteryResponse.ResultData::class.java)
        } else {
            // For example, {"error_code":1,"result":"Not available"} logs Not available and yields
            // LotteryResponse(1, null); JSON null or an array are logged as their JSON text.
            val responseString = if (resultJsonElement.isJsonPrimitive) resultJsonElement.asString else resultJsonElement.toString()
            result = null
            Log.d("responseString:", responseString)
        }

        return LotteryResponse(errorCode, result)
    }
}
