package app.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.ongoing.User
import com.garvenor.dornet.data.api.model.ongoing.UserWithBoolean
import com.garvenor.dornet.data.api.model.ongoing.toUserWithBoolean
import kotlin.reflect.typeOf

class ApiClient private constructor(
    private val client: f9.c_2,
    private val gson: Gson
) {
    /**
     * Update user information
     *
     * @param token Authentication token
     * @param customerId Customer ID
     * @param userId User ID
     * @param request User data to send
     * @return Result containing the server response
     */
    suspend fun updateUser(
        token: String,
        customerId: Int,
        userId: Int,
        request: User
    ): Result<JsonObject> {
        // Any exception from building, sending or parsing is returned as Result.failure instead of
        // being thrown to the caller.
        return try {
            val httpClient = getHttpClient()
            // Replace path parameters in the URL
            val path = "/v2/client_app/customers/{customer_id}/users/{user_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{user_id}", userId.toString())

            val builder = u9.d_2()
            builder.p(y9.z_2.f)
            u9.f_2.c(builder, path)
            u9.l_2.c(builder, "Client", "app")
            u9.l_2.c(builder, "Token", token)
            y9.y_2.e(builder, y9.f_2.a_2.a.b())
            // Request body with its type info; a missing body is sent as the empty body
            val body = request.toUserWithBoolean()
            if (body == null) {
                builder.k(B9.c_2.a)
                // If typeOf cannot build the full type at runtime, the body is still described by
                // its class alone, with null type info.
                val bodyType = try {
                    typeOf<UserWithBoolean>()
                } catch (e: Throwable) {
                    null
                }
                builder.l(L9.a_2(UserWithBoolean::class, bodyType))
            } else {
                builder.k(body)
                val bodyType = try {
                    typeOf<UserWithBoolean>()
                } catch (e: Throwable) {
                    null
                }
                builder.l(L9.a_2(UserWithBoolean::class, bodyType))
            }
            builder.p(y9.z_2.f)

            val executed = v9.g_2(builder, httpClient).b()
            // A failure to build the reflected response type leaves only the class to describe it,
            // not the whole call.
            val responseType = try {
                typeOf<v9.c_2>()
            } catch (e: Throwable) {
                null
            }
            val response = executed.w0().a(L9.a_2(v9.c_2::class, responseType)) as v9.c_2
            val responseBody = v9.e_2.b(response)

            // Only a success status is parsed as a JsonObject. Any other status becomes a failed
            // Result whose message JsonErrorParser extracts from the response body.
            if (y9.D_2.b(response.e())) {
                val responseJson = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(responseJson)
            } else {
                val errorMsg = JsonErrorParser.extractErrorMessage(responseBody, response.e().m0())
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchStorePhotos(sid: String): Result<com.garvenor.dornet.data.api.model.Photos> {
        return try {
            val httpClient = getHttpClient()
            val path = "app/?token=API_TOKEN_PLACEHOLDER&m=StorePhotos"
            val builder = u9.d_2()
            builder.p(y9.z_2.d)
            u9.f_2.c(builder, path)
            y9.y_2.e(builder, y9.f_2.a_2.a.b())
            // sid must parse as an Int. A non-numeric value throws NumberFormatException here,
            // before any request is sent, and the outer catch returns it as a failed Result. For
            // example "42" is sent as {"sid": 42}.
            val body = mapOf("sid" to sid.toInt())
            // Request body with its type info; outgoing content is sent without type info
            when (body) {
                null -> {
                    builder.k(B9.c_2.a)
                    val bodyType = try {
                        typeOf<Map<String, Int>>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.l(L9.a_2(Map::class, bodyType))
                }
                is B9.d_2 -> {
                    builder.k(body)
                    builder.l(null)
                }
                else -> {
                    builder.k(body)
                    val bodyType = try {
                        typeOf<Map<String, Int>>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.l(L9.a_2(Map::class, bodyType))
                }
            }
            builder.p(y9.z_2.d)

            val executed = v9.g_2(builder, httpClient).b()
            val responseType = try {
                typeOf<v9.c_2>()
            } catch (e: Throwable) {
                null
            }
            val response = executed.w0().a(L9.a_2(v9.c_2::class, responseType)) as v9.c_2
            val responseBody = v9.e_2.b(response)

            // A success body is mapped onto Photos by Gson, and other statuses fail as in
            // updateUser.
            if (y9.D_2.b(response.e())) {
                val photos = getGson().fromJson(responseBody, com.garvenor.dornet.data.api.model.Photos::class.java)
                Result.success(photos)
            } else {
                val errorMsg = JsonErrorParser.extractErrorMessage(responseBody, response.e().m0())
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
