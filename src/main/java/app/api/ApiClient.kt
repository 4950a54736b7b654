/*
 * Wraps a backend's HTTP endpoints as suspend functions that share one Ktor client and one Gson
 * instance, and each returns a kotlin.Result. Two URL families are used. Legacy paths look like
 * app/?token=…&m=Action and carry their other inputs as query parameters or small bodies. The
 * v2/client_app REST paths get their {placeholders} filled by String.replace and carry Client and
 * Token headers. Each request method builds its request, sends it and reads the body as text. It
 * then parses that text with Gson on a 2xx status, or wraps ErrorMessageFormatter.format of the
 * text and status in an Exception. Anything thrown along the way is caught and returned as a
 * failure.
 */
package app.api

import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.ActiveGiveawaysModel
import com.garvenor.dornet.data.api.model.AlignmentsData
import com.garvenor.dornet.data.api.model.AppConfigResponse
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.AvailablePrizesModel
import com.garvenor.dornet.data.api.model.BannerResponse
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import com.garvenor.dornet.data.api.model.CloseBannerResponse
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.GenericAvailability
import com.garvenor.dornet.data.api.model.GiveawayCountdownModel
import com.garvenor.dornet.data.api.model.GiveawayInfoModel
import com.garvenor.dornet.data.api.model.GiveawayPrizesModel
import com.garvenor.dornet.data.api.model.GiveawayTicketsModel
import com.garvenor.dornet.data.api.model.HistoryServiceData
import com.garvenor.dornet.data.api.model.InvoiceResponse
import com.garvenor.dornet.data.api.model.LotteryResponse
import com.garvenor.dornet.data.api.model.MailPointData
import com.garvenor.dornet.data.api.model.NotToShowPopupResponse
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.OrderDetail
import com.garvenor.dornet.data.api.model.OwnerStatus
import com.garvenor.dornet.data.api.model.ParkingData
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.PopupResponse
import com.garvenor.dornet.data.api.model.RegNumStatus
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.Result as ApiResult
import com.garvenor.dornet.data.api.model.ResultX
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.SbpResponse
import com.garvenor.dornet.data.api.model.Services
import com.garvenor.dornet.data.api.model.ShopData
import com.garvenor.dornet.data.api.model.StoreData
import com.garvenor.dornet.data.api.model.TechInspectionData
import com.garvenor.dornet.data.api.model.TentData
import com.garvenor.dornet.data.api.model.TiresData
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.UnionData
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.data.api.model.UserResponseX
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.WashData
import com.garvenor.dornet.data.api.model.ongoing.Customer
import com.garvenor.dornet.data.api.model.ongoing.EmailLogin
import com.garvenor.dornet.data.api.model.ongoing.Invoice
import com.garvenor.dornet.data.api.model.ongoing.UserWithBoolean
import com.garvenor.dornet.data.api.model.ongoing.VehGroupId
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import com.garvenor.dornet.data.api.model.ongoing.VehicleInt
import com.garvenor.dornet.data.api.model.ongoing.toUserWithBoolean
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.delete
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.gson.GsonConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlin.reflect.typeOf

/**
 * Joined after "app/" by the two constants below, which gives paths such as
 * app/?token=…&m=ChangeDriverData. The parameter() calls in removeAccount and changeDriverData
 * then append their own pairs after the m pair.
 */
private const val STR_ENDL = "?token=YOUR_API_TOKEN&"
/**
 * Used only by removeAccount, which posts to this path with driver_id as its one extra query
 * parameter and no body.
 */
private const val DELETE_DRIVER_ENDPOINT = "app/$STR_ENDL" + "m=SendRequestForAccountRemoving"
/**
 * Used only by changeDriverData. That POST sends all of the driver's fields as query parameters
 * after this path and sends no body.
 */
private const val CHANGE_DRIVER_DATA = "app/$STR_ENDL" + "m=ChangeDriverData"

/**
 * Holds the Ktor client and the Gson used by every request method. Neither is created here, so the
 * instance passed in decides the base URL, the plugins and the Gson settings; createHttpClient
 * builds a client that matches what these calls expect. Apart from these two vals the class keeps
 * no state between calls.
 */
class ApiClient(
    private val client: HttpClient,
    private val gson: Gson
) {

    /**
     * Holds the token strings and path templates that are spliced into URLs, plus the static
     * helpers that pick the backend host. None of them depend on an ApiClient instance.
     */
    companion object {
        /**
         * Token query value used by deleteStoreFavorite, getReviewsHistory and buildPath. Most
         * other legacy calls write their token inline in the URL literal instead.
         */
        private const val TOKEN = "YOUR_API_TOKEN"
        /**
         * Token query value of fetchNewTireReviews, fetchStoreData and fetchNewTireRoads, spliced
         * into their URLs by string templates.
         */
        private const val APP_TOKEN = "YOUR_API_TOKEN"
        /**
         * Used by getCurrentUser. The leading "/" makes the path absolute, so it is resolved from
         * the root of the base URL's host.
         */
        private const val GET_CURRENT_USER = "/v2/client_app/users/current"
        /**
         * Used by getVehicles, which fills {customer_id} and appends page. The fixed limit=15
         * stays in front of page: customer 42 and page 3 give
         * /v2/client_app/customers/42/vehicles?limit=15&page=3.
         */
        private const val GET_VEHICLES = "/v2/client_app/customers/{customer_id}/vehicles?limit=15"
        /**
         * Token query value of addWashFavorite and getHotlinePhoneNumber. Each appends it after
         * ENDPOINT_ADD_FAVOURITE and "?token=".
         */
        private const val AUTH_TOKEN = "YOUR_API_TOKEN"
        /**
         * Base path shared by addWashFavorite and getHotlinePhoneNumber. Each adds its own query
         * string to it, starting with "?token=" and ending with its own m= action.
         */
        private const val ENDPOINT_ADD_FAVOURITE = "app/"
        /**
         * The m= action values that the two HttpRequestBuilder-based calls append to
         * ENDPOINT_ADD_FAVOURITE: this one for getHotlinePhoneNumber, the next one for
         * addWashFavorite.
         */
        private const val ACTION_GET_HOTLINE_PHONE_NUMBER = "GetHotlinePhoneNumber"
        private const val ACTION_ADD_FAVORITE = "WAddFav"
        /**
         * Token query value that is baked into CHECK_BANNER_VISIBILITY_URL when that constant is
         * compiled.
         */
        private const val API_KEY = "YOUR_API_TOKEN"
        /**
         * Used by checkBannerVisibility. In this URL m comes before token, and that call appends
         * driver_id after both pairs.
         */
        private const val CHECK_BANNER_VISIBILITY_URL = "app/?m=checkBannerVisibility&token=$API_KEY"
        /**
         * Template filled by getOrderDetail with two replace calls: type "w" and order id 17 give
         * /v2/client_app/orders/w/17.
         */
        private const val ORDER_DETAIL_URL = "/v2/client_app/orders/{type}/{order_id}"

        /** The host of the legacy (app/?token=…&m=…) and client (v2/client_app/…) calls. */
        const val DEFAULT_HOST = "https://api.road-service.example/"

        /**
         * The one setting for runs and tests: the system property `dornet.api.base` holds a base URL
         * (e.g. http://127.0.0.1:8080/) that takes the place of every host the code names. Unset, the
         * named hosts stay.
         */
        const val BASE_URL_PROPERTY = "dornet.api.base"

        /** The base URL of the backend: the setting when it is set, else [default]. */
        fun baseUrl(default: String): String = System.getProperty(BASE_URL_PROPERTY) ?: default

        /** [url] with its scheme and host taken from the setting when it is set; the path stays. */
        fun hostUrl(url: String): String {
            // Without the property the URL is returned untouched, so an absolute URL goes to its
            // own host. The client's default host only fills in parts that a URL lacks.
            val base = System.getProperty(BASE_URL_PROPERTY) ?: return url
            return base.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
        }

        /**
         * The Ktor client the calls run on: relative paths resolve against [baseUrl] of
         * [DEFAULT_HOST], and request bodies that are not already encoded content are written
         * by [gson].
         */
        fun createHttpClient(gson: Gson): HttpClient = HttpClient(OkHttp) {
            // baseUrl is evaluated inside this block, so the system property decides the host.
            // Paths such as "app/?…" are resolved against it and keep its scheme and host. With a
            // base ending in "/", "app/…" and "/app/…" reach the same path.
            defaultRequest { url(baseUrl(DEFAULT_HOST)) }
            // Both content types map to the same Gson converter. So any body that is not already
            // OutgoingContent is written as JSON text, whichever of the two types the request
            // declares. FormDataContent bodies are already encoded, so they bypass the converter
            // and go out as form fields.
            install(ContentNegotiation) {
                register(ContentType.Application.Json, GsonConverter(gson))
                register(ContentType.Application.FormUrlEncoded, GsonConverter(gson))
            }
        }
    }

    // The pieces name the same client and Gson in these ways as well.
    private val httpClient: HttpClient = client

    /**
     * Returns the constructor's client, the same instance as client() and the private httpClient.
     * The request methods use these names interchangeably, so swapping one for another changes
     * nothing.
     */
    fun getHttpClient(): HttpClient = client

    fun client(): HttpClient = client

    /**
     * Returns the constructor's Gson, which is also what gson() returns. Every parse in this class
     * goes through this one instance, so its settings apply to all replies.
     */
    fun getGson(): Gson = gson

    fun gson(): Gson = gson

    /**
     * Posts to StoreDelFav with sid and driver_id as query parameters and no body. A 2xx reply is
     * parsed into a bare JsonObject, so callers read its fields by name.
     */
    suspend fun deleteStoreFavorite(sid: String, driverId: String): Result<JsonObject> {
        return try {
            // Asking the call for HttpResponse through .body() yields the response itself. Its
            // status and text are then read directly.
            val response: HttpResponse = httpClient.post("app/?token=$TOKEN&m=StoreDelFav") {
                parameter("sid", sid)
                parameter("driver_id", driverId)
            }.body()
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                // On malformed text Gson throws JsonSyntaxException. The catch below turns that
                // into a failure, just as it does for a network error.
                val jsonResponse = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // Non-2xx responses become a failure carrying the server's error message
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.value)))
            }
        } catch (e: Exception) {
            // CancellationException is an Exception too, so a cancelled coroutine also lands here
            // and comes back as a failure instead of propagating.
            Result.failure(e)
        }
    }

    // Reviews
    suspend fun getReviewsHistory(driverId: String): Result<Reviews> {
        // Same flow as deleteStoreFavorite, but it uses the GetReviewsHistory action with only
        // driver_id and parses the reply into Reviews.
        return try {
            val response: HttpResponse = httpClient.post("app/?token=$TOKEN&m=GetReviewsHistory") {
                parameter("driver_id", driverId)
            }.body()
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseText, Reviews::class.java)
                Result.success(jsonResponse)
            } else {
                // On a non-2xx status the raw body and the numeric code, e.g. 404, go to the
                // formatter. The resulting string becomes the Exception message.
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Each call builds an HTTP request, sends it, and returns the parsed result or a failure.
    /**
     * Удаление из избранного
     */
    suspend fun deleteFavorite(rid: String, driverId: String): Result<JsonObject> {
        // A GET, unlike the POST-based favourite calls. rid and driver_id are appended to the
        // query after the literal token and m pairs.
        return try {
            val response: HttpResponse = client.get("app/?token=YOUR_API_TOKEN&m=RDelFav") {
                parameter("rid", rid)
                parameter("driver_id", driverId)
            }.body()
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // Passes the status description (the reason phrase such as "Not Found") instead of
                // the numeric code.
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Posts a JSON body to an absolute payment URL rather than to the client's default host.
     */
    suspend fun fastPayment(orderId: String, amount: String, description: String): Result<SbpResponse> {
        return try {
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                // hostUrl keeps the "api/documents/fast-payment" path and swaps in the configured
                // scheme and host when dornet.api.base is set. When the property is unset, the
                // request goes to the host written here.
                val url = hostUrl("https://api.company.example/api/documents/fast-payment")
                url(url)
                // The JSON content type selects the Gson converter, which writes
                // FastPaymentRequest with its property names order_id, amount and description as
                // the JSON keys.
                contentType(ContentType.Application.Json)

                // orderId and amount must parse as an Int or toInt throws, and the catch below
                // returns that as a failure, so "12.5" fails.
                val bodyModel = FastPaymentRequest(
                    order_id = orderId.toInt(),
                    amount = amount.toInt(),
                    description = description
                )

                setBody(bodyModel)
            }.body()
            // The text is read once and serves both the SbpResponse parse and the error message.
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseText, SbpResponse::class.java)
                Result.success(result)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Suspend calls to the API: one deletes a favorite for a driver, the other
    // fetches a driver's service data, and both turn the reply into a Result.
    /**
     * Удалить из избранного
     */
    suspend fun deleteTireFavorite(
        tid: String,
        driverId: String,
    ): Result<JsonObject> {
        // Posts to TDelFav. url() on the builder is still relative, so the default host resolves
        // it the same way as a path passed straight to post().
        return try {
            val response: HttpResponse = getHttpClient().post {
                url("app/?token=YOUR_API_TOKEN&m=TDelFav")

                // parameter() appends to the query already parsed from the URL, which gives
                // …&m=TDelFav&tid=…&driver_id=… in that order.
                parameter("tid", tid)
                parameter("driver_id", driverId)
            }.body()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonObject = getGson().fromJson(responseText, JsonObject::class.java)
                Result.success(jsonObject)
            } else {
                val message = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getDriverServiceData(
        driverId: String,
        serviceId: Int
    ): Result<DriverServiceWrappper> {
        // Posts to DServGetData with driver_id and the Int service_id as query parameters.
        // parameter() sends the Int as its decimal text, so 7 becomes service_id=7.
        return try {
            val response: HttpResponse = getHttpClient().post {
                url("app/?token=YOUR_API_TOKEN&m=DServGetData")

                parameter("driver_id", driverId)
                parameter("service_id", serviceId)
            }.body()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                // The whole reply is mapped into DriverServiceWrappper. Gson ignores JSON fields
                // that have no matching property.
                val jsonObject  = getGson().fromJson(responseText, DriverServiceWrappper::class.java)
                Result.success(jsonObject)
            } else {
                val message = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Two suspending calls: one that deletes a favourite
    // for a driver, and one that fetches photos, each building its request and reading its result.
    suspend fun deleteWashFavorite(
        wid: String,
        driverId: String
    ): Result<JsonObject> {
        // Sends a GET to WDelFav with wid and driver_id. The HttpResponse returned by get() is
        // used as is, without a .body() step.
        return try {
            val httpClient = getHttpClient()
            val response = httpClient.get {
                url("app/?token=YOUR_API_TOKEN&m=WDelFav")
                parameter("wid", wid)
                parameter("driver_id", driverId)
            }

            // Read once before the status check so that both branches can use the text. bodyAsText
            // decodes with the response charset and falls back to UTF-8 when none is given.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val jsonObject = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonObject)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fetches the photos for the given sid.
     * @param sid numeric id, sent as an integer in the request body
     * @return Result containing Photos data or error
     */
    suspend fun getPhotosMechanikShop(sid: String): Result<Photos> {
        // Posts a form-encoded body with the single field sid to SPhotos.
        return try {
            val httpClient = getHttpClient()
            val response = httpClient.post {
                method = HttpMethod.Post
                url("app/?token=YOUR_API_TOKEN&m=SPhotos")
                contentType(ContentType.Application.FormUrlEncoded)
                // sid.toInt().toString() normalises the number before sending: "0012" is sent as
                // sid=12. "12a" throws NumberFormatException before any request and comes back as
                // a failure. FormDataContent is already encoded, so Gson is not involved.
                setBody(FormDataContent(Parameters.build { append("sid", sid.toInt().toString()) }))
            }

            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val data = getGson().fromJson(responseBody, Photos::class.java)
                Result.success(data)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteCustomerUser(
        token: String,
        customerId: Int,
        userId: Int
    ): Result<JsonObject> = try {
        // DELETE on one user of one customer. Both ids are Ints, so the replace calls insert only
        // digits and a possible minus sign: 42 and 7 give v2/client_app/customers/42/users/7.
        val response: HttpResponse = httpClient.delete {
            method = HttpMethod.Delete
            url(
                "v2/client_app/customers/{customer_id}/users/{user_id}"
                    .replace("{customer_id}", customerId.toString())
                    .replace("{user_id}", userId.toString())
            )
            // The v2 calls authenticate with the caller's token in a Token header next to Client:
            // app. This path carries no token in its query.
            header("Client", "app")
            header("Token", token)
        }.body()
        val responseText = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(responseText, JsonObject::class.java))
        } else {
            // Non-success responses become a failure carrying the formatted server message
            Result.failure(
                Exception(
                    ErrorMessageFormatter.format(responseText, response.status.value)
                )
            )
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    /**
     * GETs one page of SReviews. The token argument is sent under the query key sid, not as a
     * header. cnt=10 stays fixed in the URL, so page 2 gives …&cnt=10&sid=…&page=2.
     */
    suspend fun fetchReviews(token: String, page: Int): Result<Reviews> = try {
        val response: HttpResponse = httpClient.get {
            url("app/?token=YOUR_API_TOKEN&m=SReviews&cnt=10")
            parameter("sid", token)
            parameter("page", page)
        }.body()
        val responseText = response.bodyAsText()
        if (response.status.isSuccess()) {
            // A 2xx reply is parsed as Reviews. A JSON syntax error during parsing is caught below
            // like any other exception.
            Result.success(gson.fromJson(responseText, Reviews::class.java))
        } else {
            Result.failure(
                Exception(
                    ErrorMessageFormatter.format(responseText, response.status.value)
                )
            )
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    suspend fun updateCustomerUser(
        token: String,
        customerId: Int,
        userId: Int,
        customerRequest: Customer?
    ): Result<JsonObject> {
        return try {
            // PATCHes one user of a customer with a JSON body. The path starts with "/" and is
            // resolved from the host root.
            val finalClient = getHttpClient()
            
            // Ket client_app url + parmetreler + header
            val path = "/v2/client_app/customers/{customer_id}/users/{user_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{user_id}", userId.toString())
            
            
            val response = finalClient.patch {
                method = HttpMethod.Patch
                url(path)
                header("Client", "app")
                header("Token", token)
                // The JSON content type sends the Customer object through the Gson converter. The
                // Client and Token headers authenticate the call, as in the other v2 requests.
                contentType(ContentType.Application.Json)
                // A null customer is sent as an empty body
                setBody(customerRequest)
            }
            
            // Read before the status check so that one read of the body feeds both the parsed
            // result and the error message.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val jsonResponse = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // Hata durumunda hata mesajını parse et
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * Fetch all roads data from the API
     * @return Result containing Roads object with all road data
     */
    suspend fun fetchRoads(): Result<Roads> {
        // GET of SRoads with no extra parameters, parsed into Roads. The other road lists in this
        // class differ from it only in the m action and sometimes in the HTTP method.
        return try {
            val finalClient = getHttpClient()
            
            // API endpoint'e direkt olarak bir istek yapıyor.
            val response = finalClient.get("app/?token=YOUR_API_TOKEN&m=SRoads")
            
            // This is read before the status check for the same reason as in updateCustomerUser.
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                val roads = getGson().fromJson(responseBody, Roads::class.java)
                Result.success(roads)
            } else {
                // Hata durumunda hata mesajını parse et
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Update user information
     *
     * @param token Authentication token
     * @param customerId Customer ID
     * @param userId User ID
     * @param request User data to send
     * @return Result containing the server response
     */
    @OptIn(InternalAPI::class)
    suspend fun updateUser(
        token: String,
        customerId: Int,
        userId: Int,
        request: com.garvenor.dornet.data.api.model.ongoing.User
    ): Result<JsonObject> {
        // Builds the PATCH by hand with HttpRequestBuilder and HttpStatement instead of patch {}.
        // The body and bodyType set below are the same pair that setBody would set, so
        // ContentNegotiation still writes the UserWithBoolean with Gson.
        return try {
            val httpClient = getHttpClient()
            // Replace path parameters in the URL
            val path = "/v2/client_app/customers/{customer_id}/users/{user_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{user_id}", userId.toString())

            // The builder gets the same path, Client and Token headers, and JSON content type that
            // updateCustomerUser sets through patch {}.
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Patch
            builder.url(path)
            builder.header("Client", "app")
            builder.header("Token", token)
            builder.contentType(ContentType.Application.Json)
            // Request body with its type info; a missing body is sent as the empty body
            val body = request.toUserWithBoolean()
            if (body == null) {
                builder.body = NullBody
                // Any Throwable from typeOf leaves the Kotlin type null. TypeInfo still carries
                // UserWithBoolean::class, so the converter keeps the class it needs.
                val bodyType = try {
                    typeOf<UserWithBoolean>()
                } catch (e: Throwable) {
                    null
                }
                builder.bodyType = TypeInfo(UserWithBoolean::class, bodyType)
            } else {
                // A non-null UserWithBoolean is passed as plain data. With the JSON content type
                // set above, the Gson converter serializes it when the request is sent.
                builder.body = body
                val bodyType = try {
                    typeOf<UserWithBoolean>()
                } catch (e: Throwable) {
                    null
                }
                builder.bodyType = TypeInfo(UserWithBoolean::class, bodyType)
            }
            builder.method = HttpMethod.Patch

            // execute() sends the request and returns a response whose body has already been read
            // into memory, so bodyAsText still works after the statement has finished.
            val executed = HttpStatement(builder, httpClient).execute()
            val responseType = try {
                typeOf<HttpResponse>()
            } catch (e: Throwable) {
                null
            }
            // Asking the call for HttpResponse hands back that response. The cast only restates
            // the type that TypeInfo already names.
            val response = executed.call.body(TypeInfo(HttpResponse::class, responseType)) as HttpResponse
            val responseBody = response.bodyAsText()

            // Success and failure are then handled like in the other calls: Gson parses the text
            // into a JsonObject, or the formatter gets the text plus the numeric status.
            if (response.status.isSuccess()) {
                val responseJson = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(responseJson)
            } else {
                val errorMsg = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @OptIn(InternalAPI::class)
    suspend fun fetchStorePhotos(sid: String): Result<com.garvenor.dornet.data.api.model.Photos> {
        // POSTs the JSON body {"sid": n} to StorePhotos through a hand-built request. sid "15"
        // becomes the JSON number 15. A non-numeric sid throws before the request exists and is
        // returned as a failure.
        return try {
            val httpClient = getHttpClient()
            val path = "app/?token=YOUR_API_TOKEN&m=StorePhotos"
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url(path)
            builder.contentType(ContentType.Application.Json)
            // The body is built before the request is sent, so toInt runs first and its error
            // stops the call without any network traffic.
            val body = mapOf("sid" to sid.toInt())
            // Request body with its type info; outgoing content is sent without type info
            when (body) {
                null -> {
                    builder.body = NullBody
                    val bodyType = try {
                        typeOf<Map<String, Int>>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.bodyType = TypeInfo(Map::class, bodyType)
                }
                is OutgoingContent -> {
                    builder.body = body
                    builder.bodyType = null
                }
                else -> {
                    // The map is plain data. With the JSON content type set above, Gson writes it,
                    // and bodyType records Map<String, Int> for the converter.
                    builder.body = body
                    val bodyType = try {
                        typeOf<Map<String, Int>>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.bodyType = TypeInfo(Map::class, bodyType)
                }
            }
            builder.method = HttpMethod.Post

            // Executed and read back the same way as in updateUser: the response comes from the
            // call and its text is read once.
            val executed = HttpStatement(builder, httpClient).execute()
            val responseType = try {
                typeOf<HttpResponse>()
            } catch (e: Throwable) {
                null
            }
            val response = executed.call.body(TypeInfo(HttpResponse::class, responseType)) as HttpResponse
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val photos = getGson().fromJson(responseBody, com.garvenor.dornet.data.api.model.Photos::class.java)
                Result.success(photos)
            } else {
                val errorMsg = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchStoreReviews(sid: String, page: Int): Result<Reviews> {
        // GETs StoreReviews with sid and page appended after the fixed cnt=10. The local client is
        // the constructor's client under the same name.
        return try {
            val client: HttpClient = getHttpClient()
            val response: HttpResponse = client.get("app/?token=YOUR_API_TOKEN&m=StoreReviews&cnt=10") {
                parameter("sid", sid)
                parameter("page", page)
            }
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseText, Reviews::class.java))
            } else {
                // Passes the reason phrase rather than the numeric code to the formatter.
                val formatErrorMessage: String = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(formatErrorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun updateVehicleGroup(
        token: String,
        customerId: Int,
        vehicleGroupId: Int,
        body: VehicleGroup?
    ): kotlin.Result<JsonObject> {
        // PATCHes one vehicle group with a JSON body. Customer 42 and group 5 give
        // /v2/client_app/customers/42/vehicle_groups/5.
        return try {
            val client: HttpClient = getHttpClient()
            val requestPath = "/v2/client_app/customers/{customer_id}/vehicle_groups/{veh_group_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{veh_group_id}", vehicleGroupId.toString())
            val response: HttpResponse = client.patch {
                method = HttpMethod.Patch
                url(requestPath)
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)
                // A null group is sent as Ktor's NullBody, so the PATCH goes out with no content
                // instead of failing before it is sent.
                setBody(body)
            }
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, JsonObject::class.java))
            } else {
                val formatted: String = ErrorMessageFormatter.format(responseBody, response.status.description)
                Result.failure(Exception(formatted))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getActiveGiveaways(
        token: String,
        driverId: String
    ): Result<ActiveGiveawaysModel> {
        // GETs GetActiveGiveaways. The token stays in the URL query, and the caller's token also
        // goes in the Token header next to driver_id.
        return try {
            val response = getHttpClient().get("/app/?token=YOUR_API_TOKEN&m=GetActiveGiveaways") {
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
            }

            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                // A 2xx reply is parsed into ActiveGiveawaysModel, the same model that
                // fetchEndedGiveaways returns.
                Result.success(getGson().fromJson(text, ActiveGiveawaysModel::class.java))
            } else {
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            text,
                            response.status.value
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun storeRoads(): Result<Roads> {
        // GET of StoreRoads. The empty builder block adds nothing, so the request is exactly the
        // URL literal.
        return try {
            val response = getHttpClient().get("app/?token=YOUR_API_TOKEN&m=StoreRoads") {
            }

            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(text, Roads::class.java))
            } else {
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            text,
                            response.status.value
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts vid as a one-field form body to VPhotos. vehicleId must parse as an Int: "88" gives
     * vid=88, while anything else ends the call as a NumberFormatException failure before sending.
     */
    suspend fun fetchVehiclePhotos(vehicleId: String): Result<Photos> = try {
        val response: HttpResponse = httpClient.post {
            method = HttpMethod.Post
            url("app/?token=YOUR_API_TOKEN&m=VPhotos")
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(FormDataContent(Parameters.build { append("vid", vehicleId.toInt().toString()) }))
        }.body()
        val responseBody = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(
                gson.fromJson(responseBody, Photos::class.java)
            )
        } else {
            val errorMessage =
                ErrorMessageFormatter.format(responseBody, response.status.value)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Same form-encoded POST as fetchVehiclePhotos, but to RPhotos with the field rid.
     */
    suspend fun fetchRidePhotos(rideId: String): Result<Photos> = try {
        val response: HttpResponse = httpClient.post {
            method = HttpMethod.Post
            url("app/?token=YOUR_API_TOKEN&m=RPhotos")
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(FormDataContent(Parameters.build { append("rid", rideId.toInt().toString()) }))
        }.body()
        val responseBody = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(
                gson.fromJson(responseBody, Photos::class.java)
            )
        } else {
            val errorMessage =
                ErrorMessageFormatter.format(responseBody, response.status.value)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    // Fetches reviews and roads from the API. Each call returns the decoded JSON body on success,
    // or a failure carrying the API's error message or the exception that was raised.
    suspend fun getVideoReviews(vid: String, page: Int): Result<Reviews> {
        // GETs one page of VReviews for a vid, with page appended after cnt=10. The reply is
        // parsed into Reviews.
        return try {
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=VReviews&cnt=10") {
                parameter("vid", vid)
                parameter("page", page)
            }
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Reviews::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getRideReviews(rid: String, page: Int): Result<Reviews> {
        // Same as getVideoReviews, but the action is RReviews and the key is rid.
        return try {
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=RReviews&cnt=10") {
                parameter("rid", rid)
                parameter("page", page)
            }
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Reviews::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    suspend fun getRoads(): Result<Roads> {
        // GET of VRoads parsed into Roads. The error branch passes the numeric status.
        return try {
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=VRoads")
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Roads::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Downloads road data and driver alignments over HTTP and decodes the JSON body with Gson.
    /**
     * GET طلب مع query parameters في URL - لجلب جميع الطرق
     */
    suspend fun fetchTentRoads(): Result<Roads> = try {
        // GET of RRoads with no parameters. Its error branch passes the reason phrase rather than
        // the numeric code.
        val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=RRoads")
        val responseText = response.bodyAsText()
        
        if (response.status.isSuccess()) {
            val roads = gson.fromJson(responseText, Roads::class.java)
            Result.success(roads)
        } else {
            val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    
    /**
     * GET طلب مع query parameters في URL - لجلب تعيينات الطرق لسائق معين
     */
    suspend fun fetchAlignments(driverId: String): Result<AlignmentsData> = try {
        // GET of VList filtered by driver_id, parsed into AlignmentsData.
        val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=VList") {
            parameter("driver_id", driverId)
        }
        val responseText = response.bodyAsText()
        
        if (response.status.isSuccess()) {
            val alignmentsData = gson.fromJson(responseText, AlignmentsData::class.java)
            Result.success(alignmentsData)
        } else {
            val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
            Result.failure(Exception(errorMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The return type is inferred as Result<Photos> from the two branches. The customerId argument
     * is sent as JSON under the key oid: "31" gives {"oid":31}.
     */
    suspend fun fetchPhotos(customerId: String) = try {
        // request {} defaults to GET, so setting method to POST is what makes this a POST. Setting
        // it after setBody inside the block makes no difference.
        val response = httpClient.request("app/?token=YOUR_API_TOKEN&m=OPhotos") {
            contentType(ContentType.Application.Json)
            setBody(mapOf("oid" to customerId.toInt()))
            method = HttpMethod.Post
        }

        // Get the raw JSON response
        val responseText = response.bodyAsText()

        if (response.status.isSuccess()) {
            val photos = gson.fromJson(responseText, Photos::class.java)
            Result.success(photos)
        } else {
            // Extract a clean error message from the response body
            val cleanError = ErrorMessageFormatter.format(responseText, response.status.value)
            Result.failure(Exception(cleanError))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Inferred as Result<ShopData>. A GET of SList with driver_id, with the method set explicitly
     * inside request {}.
     */
    suspend fun fetchShopData(driverId: String) = try {
        val response = httpClient.request("app/?token=YOUR_API_TOKEN&m=SList") {
            parameter("driver_id", driverId)
            method = HttpMethod.Get
        }

        // Get the raw JSON response
        val responseText = response.bodyAsText()

        if (response.status.isSuccess()) {
            val shopData = gson.fromJson(responseText, ShopData::class.java)
            Result.success(shopData)
        } else {
            // Extract a clean error message from the response body
            val cleanError = ErrorMessageFormatter.format(responseText, response.status.value)
            Result.failure(Exception(cleanError))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Each fetch returns a Result; network and parse exceptions are caught and wrapped, never thrown
     * to the caller.
     */
    // Отзывы
    suspend fun fetchNewTireReviews(oid: String, page: Int): Result<Reviews> = try {
        // POSTs OReviews with oid and page in the query, not in a body. APP_TOKEN is spliced into
        // the URL.
        val response = client.post {
            url("app/?token=$APP_TOKEN&m=OReviews&cnt=10")
            parameter("oid", oid)
            parameter("page", page)
        }.body<HttpResponse>()
        val text = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(text, Reviews::class.java))
        } else {
            Result.failure(Exception(ErrorMessageFormatter.format(text, response.status.value)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    
    // Магазины
    suspend fun fetchStoreData(driverId: String): Result<StoreData> = try {
        // POSTs StoreList with driver_id only and parses the reply into StoreData.
        val response = client.post {
            url("app/?token=$APP_TOKEN&m=StoreList")
            parameter("driver_id", driverId)
        }.body<HttpResponse>()
        val text = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(text, StoreData::class.java))
        } else {
            Result.failure(Exception(ErrorMessageFormatter.format(text, response.status.value)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
    
    // Магистрали
    suspend fun fetchNewTireRoads(): Result<Roads> = try {
        // POSTs ORoads with no parameters at all and parses the reply into Roads.
        val response = client.post {
            url("app/?token=$APP_TOKEN&m=ORoads")
        }.body<HttpResponse>()
        val text = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(text, Roads::class.java))
        } else {
            Result.failure(Exception(ErrorMessageFormatter.format(text, response.status.value)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    // API client backed by a Ktor HttpClient, with Gson parsing the response bodies.
    suspend fun fetchInspection(driverId: String): Result<TechInspectionData> {
        return try {
            // GET of TIList for one driver_id, parsed into TechInspectionData.
            val response: HttpResponse = client.get {
                url("app/?token=YOUR_API_TOKEN&m=TIList")
                parameter("driver_id", driverId)
            }
            val bodyText = response.bodyAsText()


            // The range 200..299 is the same test that isSuccess applies, so a 204 also takes the
            // success branch.
            if (response.status.value in 200..299) {
                Result.success(gson.fromJson(bodyText, TechInspectionData::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(bodyText, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun fetchTirePhotos(tid: String): Result<Photos> {

        return try {
            // Posts {"tid": n} as JSON to TPhotos. tid is parsed to an Int first, so "9" becomes
            // the JSON number 9.
            val response: HttpResponse = client.post {
                method = HttpMethod.Post
                url("app/?token=YOUR_API_TOKEN&m=TPhotos")
                contentType(ContentType.Application.Json)
                setBody(mapOf("tid" to tid.toInt()))
            }


            val bodyText = response.bodyAsText()
            val status = response.status

            if (status.value in 200..299) {
                Result.success(gson.fromJson(bodyText, Photos::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(bodyText, status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // API client: each call decodes the JSON body on success and reports the
    // server's error message otherwise.
    suspend fun fetchDriverRoads(driverId: String): Result<TentData> {
        return try {
            // GET of RList for one driver_id, parsed into TentData.
            val response: HttpResponse = client.get("app/?token=YOUR_API_TOKEN&m=RList") {
                parameter("driver_id", driverId)
            }.body()

            val body = response.bodyAsText()

            // A non-successful status carries the error message in the body
            if (response.status.isSuccess()) {
                val data = gson.fromJson(body, TentData::class.java)
                Result.success(data)
            } else {
                val errorMsg = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchTireReviews(tid: String, page: Int): Result<Reviews> {
        return try {
            // GETs one page of TReviews for a tid, with page appended after cnt=10.
            val response: HttpResponse = client.get("app/?token=YOUR_API_TOKEN&m=TReviews&cnt=10") {
                parameter("tid", tid)
                parameter("page", page)
            }.body()

            val body = response.bodyAsText()

            // A non-successful status carries the error message in the body
            if (response.status.isSuccess()) {
                val data = gson.fromJson(body, Reviews::class.java)
                Result.success(data)
            } else {
                val errorMsg = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Builds the legacy path for an action name with TOKEN: "TList" gives app/?token=…&m=TList.
     * Used by loadRenleTo, loadRoads and loadTires.
     */
    private fun buildPath(mode: String): String {
        return "app/?token=$TOKEN&m=$mode"
    }

    suspend fun loadRenleTo(driverId: String): Result<RenleToData> {
        // POSTs the TList action with driver_id as a query parameter and parses the reply into
        // RenleToData.
        return try {
            val response = client.post(buildPath("TList")) {
                parameter("driver_id", driverId)
            }
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, RenleToData::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadRoads(): Result<Roads> {
        return try {
            // POSTs TRoads with no parameters and parses the reply into Roads.
            val response = client.post(buildPath("TRoads"))
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Roads::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun loadTires(driverId: String): Result<TiresData> {
        // POSTs the OList action with driver_id and parses the reply into TiresData.
        return try {
            val response = client.post(buildPath("OList")) {
                parameter("driver_id", driverId)
            }
            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, TiresData::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchUnconfirmedOrderCount(
        token: String,
        userClientId: Int
    ): Result<UncorfimedResponse> {
        return try {
            // Fills the customer id into the path: 42 gives
            // /v2/client_app/customers/42/orders/unconfirmed/count. The call is a GET with Client
            // and Token headers.
            val url = "/v2/client_app/customers/{customer_id}/orders/unconfirmed/count"
                .replace("{customer_id}", userClientId.toString())

            val response = httpClient.get(url) {
                header("Client", "app")
                header("Token", token)
            }

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, UncorfimedResponse::class.java))
            } else {
                // Passes the reason phrase, not the numeric code, to the formatter.
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchDriverWashList(driverId: String): Result<WashData> {
        // GET of WList for one driver_id, parsed into WashData.
        return try {
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=WList") {
                parameter("driver_id", driverId)
            }
            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, WashData::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Wraps the app's HTTP calls. Every method returns a Result instead of throwing, so callers never
     * need their own try/catch.
     */
    // ==================== Order History ====================

    suspend fun fetchOrders(
        token: String,
        customerId: Int,
        type: String,
        page: Int
    ): Result<Order> = try {

        // The path already carries limit=15 and status=1. type fills the {type} segment as given
        // and page is appended: customer 42, type "w" and page 2 give
        // …/customers/42/orders/w?limit=15&status=1&page=2.
        val path = "/v2/client_app/customers/{customer_id}/orders/{type}?limit=15&status=1"
            .replace("{customer_id}", customerId.toString())
            .replace("{type}", type)


        val response = client.request {
            url(path)
            header("Client", "app")
            header("Token", token)
            parameter("page", page)
            method = HttpMethod.Get
        }.body<HttpResponse>()

        val raw = response.bodyAsText()
        // The when form checks for failure first but behaves like the if/else of the other calls.
        when {
            !response.status.isSuccess() ->
                Result.failure(Exception(ErrorMessageFormatter.format(raw, response.status.description)))

            else ->
                Result.success(gson.fromJson(raw, Order::class.java))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    // ==================== Ended Giveaways ====================

    suspend fun fetchEndedGiveaways(driverId: String): Result<ActiveGiveawaysModel> =
        try {
            // GET of GetEndedGiveaways with driver_id. Unlike getActiveGiveaways, no Client or
            // Token header is sent.
            val response = client.request {
                url("/app/?token=YOUR_API_TOKEN&m=GetEndedGiveaways")
                parameter("driver_id", driverId)
                method = HttpMethod.Get
            }.body<HttpResponse>()

            val raw = response.bodyAsText()
            when {
                !response.status.isSuccess() ->
                    Result.failure(Exception(ErrorMessageFormatter.format(raw, response.status.description)))

                else ->
                    Result.success(gson.fromJson(raw, ActiveGiveawaysModel::class.java))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun fetchUsers(token: String, customerId: Int): Result<UserResponseX> {
        // GETs the users of one customer with Client and Token headers. The local named body holds
        // the whole response, and returnText holds its text.
        return try {
            val body: HttpResponse = client.get {
                url(
                    "/v2/client_app/customers/{customer_id}/users".replace(
                        "{customer_id}", customerId.toString()
                    )
                )
                header("Client", "app")
                header("Token", token)
            }.body()

            val returnText = body.bodyAsText()
            
            if(body.status.isSuccess()){
                val list = gson.fromJson(returnText, UserResponseX::class.java)
                Result.success(list)
            }else {
                val message: String = ErrorMessageFormatter.format(returnText, body.status.value)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

        suspend fun fetchAvailablePrizes(token: String): Result<AvailablePrizesModel> {
            // The token argument is sent as the driver_id query value, not as a header. The call
            // takes no other input.
            return try {
                val body: HttpResponse = client.get {
                    url(
                        "/app/?token=YOUR_API_TOKEN&m=GetAllAvailablePrizesByDriver"
                    )
                    parameter("driver_id", token)
                }.body()

                val returnText = body.bodyAsText()

                if(body.status.isSuccess()){
                    val list = gson.fromJson(returnText, AvailablePrizesModel::class.java)
                    Result.success(list)
                }else {
                    val message: String = ErrorMessageFormatter.format(returnText, body.status.value)
                    Result.failure(Exception(message))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun fetchVehicleDetail(token: String, vehicleId: Int): Result<VehicleDetailResponse> {
        // The headers {} block appends Client and Token. This has the same effect as the header()
        // calls in the other v2 requests.
        return try {
            val endpoint = "/v2/client_app/vehicles/{vehicle_id}".replace("{vehicle_id}", vehicleId.toString())
            val response = httpClient.request {
                url(endpoint)
                headers {
                    append("Client", "app")
                    append("Token", token)
                }
                method = HttpMethod.Get
            }.body<HttpResponse>()
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val vehicleResponse = gson.fromJson(responseText, VehicleDetailResponse::class.java)
                Result.success(vehicleResponse)
            } else {
                val status = response.status.value
                val errorMessage = ErrorMessageFormatter.format(responseText, status)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchBonus(driverId: String): Result<BonusModel> {
        // GET of GetBonus with driver_id, parsed into BonusModel. The error branch passes the
        // numeric status.
        return try {
            val response = httpClient.request {
                url("app/?token=YOUR_API_TOKEN&m=GetBonus")
                parameter("driver_id", driverId)
                method = HttpMethod.Get
            }.body<HttpResponse>()
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val bonusModel = gson.fromJson(responseText, BonusModel::class.java)
                Result.success(bonusModel)
            } else {
                val status = response.status.value
                val errorMessage = ErrorMessageFormatter.format(responseText, status)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getVehicleGroups(
        token: String,
        customerId: Int
    ): Result<VehicleGroupsResponse> {

        // GETs all vehicle groups of one customer. The error branch passes the reason phrase.
        return try {
            val httpClient = getHttpClient()

            val path = "/v2/client_app/customers/{customer_id}/vehicle_groups"
                .replace("{customer_id}", customerId.toString())
            val response = httpClient.get(path) {
                header("Client", "app")
                header("Token", token)
            }.body<HttpResponse>()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val groupsResponse = getGson().fromJson(responseBody, VehicleGroupsResponse::class.java)
                Result.success(groupsResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    responseBody,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getAppConfig(): Result<AppConfigResponse> {

        // Sends only the Client header: no token travels in a header or in the query. The reply is
        // parsed into AppConfigResponse.
        return try {
            val httpClient = getHttpClient()

            val response = httpClient.get("v2/client_app/appconfig") {
                header("Client", "app")
            }.body<HttpResponse>()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val appConfigResponse = getGson().fromJson(responseBody, AppConfigResponse::class.java)
                Result.success(appConfigResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    responseBody,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getVehicleTypes(
        token: String
    ): Result<VehicleTypes> {

        // GETs the vehicle type list. The caller's token goes in the Token header, and the path
        // takes no id.
        return try {
            val httpClient = getHttpClient()

            val response = httpClient.get("v2/client_app/vehicle_types") {
                header("Client", "app")
                header("Token", token)
            }.body<HttpResponse>()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val groupsResponse = getGson().fromJson(responseBody, VehicleTypes::class.java)
                Result.success(groupsResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    responseBody,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Suspending calls that fetch the current user and a customer's vehicles over HTTP
    // and parse the reply or its error message.
    suspend fun getCurrentUser(token: String): Result<User> {
        // GETs the user that the token belongs to through the GET_CURRENT_USER path and parses the
        // reply into User.
        return try {
            val client = getHttpClient()

            val response: HttpResponse = client.get(GET_CURRENT_USER) {
                header("Client", "app")
                header("Token", token)
            }.body()

            val responseText: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                val user = getGson().fromJson(responseText, User::class.java)
                Result.success(user)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getVehicles(token: String, customerId: Int, page: Int): Result<VehicleResponse> {
        // Differs from fetchVehicles only in sending no like parameter and in taking page without
        // a default.
        return try {
            val client = getHttpClient()
            val url = GET_VEHICLES.replace("{customer_id}", customerId.toString())

            val response: HttpResponse = client.get(url) {
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
            }.body()

            val responseText: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                val vehicleResponse = getGson().fromJson(responseText, VehicleResponse::class.java)
                Result.success(vehicleResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Suspend calls that send a request, read the body as text and decode it,
    // or return a failure with the server's message.
    suspend fun activateBonus(driverId: String, typeId: String): Result<BonusLunchResponse> {
        // GET of ActivateBonus with driver_id and type_id, both Strings passed through unchanged.
        return try {
            val response = client.get {
                url("app/?token=YOUR_API_TOKEN&m=ActivateBonus")
                parameter("driver_id", driverId)
                parameter("type_id", typeId)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, BonusLunchResponse::class.java)
                Result.success(result)
            } else {
                // Extrair mensagem de erro do servidor
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getCompany(token: String, customerId: Int): Result<Company> {
        // GETs one customer record. The id is filled into the v2 path and the reply is parsed into
        // Company.
        return try {
            val response = client.get {
                url("/v2/client_app/customers/{customer_id}".replace("{customer_id}", customerId.toString()))
                header("Client", "app")
                header("Token", token)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, Company::class.java)
                Result.success(result)
            } else {
                // Extrair mensagem de erro do servidor
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun activateDriver(
        userId: String, 
        smsCode: String
    ): Result<ActivateResponse> {
        // GETs ActivateDriver. The userId argument goes out as driver_id and the SMS code as
        // sms_code, both in the query string.
        return try {
            val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=ActivateDriver") {
                parameter("driver_id", userId)
                parameter("sms_code", smsCode)
            }
            
            val responseText = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                val activateResponse = gson.fromJson(responseText, ActivateResponse::class.java)
                Result.success(activateResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchOrders(
        token: String, 
        customerId: Int, 
        page: Int, 
        vehicleId: Int, 
        priceParams: Map<String, String>
    ): Result<Order> {
        // Orders of type w for one vehicle. Each priceParams entry is appended after page and
        // vehicle_id, so {"price_from": "100"} adds &price_from=100. A key that already appears in
        // the query is added again, not replaced.
        return try {
            val path = "/v2/client_app/customers/{customer_id}/orders/w?limit=15"
                .replace("{customer_id}", customerId.toString())

            val response = httpClient.get {
                url(path)
                header("Client", "app")
                header("Token", token)

                parameter("page", page)
                parameter("vehicle_id", vehicleId)
                priceParams.forEach { (key, value) -> parameter(key, value) }
            }

            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val order = gson.fromJson(responseText, Order::class.java)
                Result.success(order)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    responseText, response.status.value
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Fetches customer documents and photos through the HTTP client and parses the reply.
    suspend fun fetchDocuments(
        token: String,
        customerId: Int
    ): Result<ResultX> {
        // This path has no leading "/", unlike most v2 calls. With the default root base both
        // forms reach the same URL.
        return try {
            val endpoint = "v2/client_app/customers/{customer_id}/documents"
                .replace("{customer_id}", customerId.toString())

            val response = httpClient.get {
                url(endpoint)
                header("Client", "app")
                header("Token", token)
            }

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                // A 2xx reply is parsed into ResultX. The error branch passes the numeric status.
                Result.success(gson.fromJson(body, ResultX::class.java))
            } else {
                val apiMessage = ErrorMessageFormatter.format(
                    body,
                    response.status.value
                )

                Result.failure(Exception(apiMessage))
            }

        } catch (e: Exception) {

            Result.failure(e)
        }
    }


    suspend fun fetchWashPhotos(wid:String): Result<Photos> {
        // Posts wid as a single form field to WPhotos. wid must parse as an Int, or the call fails
        // before sending.
        val url = "app/?token=YOUR_API_TOKEN&m=WPhotos"
        return try {
            val response = httpClient.post {
                contentType(ContentType.Application.FormUrlEncoded)
                url(url)

                setBody(FormDataContent(Parameters.build { append("wid", wid.toInt().toString()) }))

            }

            // Here the body is read inside each branch instead of before the check, and each
            // branch reads it once.
            if (response.status.isSuccess()) {
                val json = response.bodyAsText()
                val parsePhotos = gson.fromJson(json, Photos::class.java)
                Result.success(parsePhotos)
            } else {
                val errorBody = response.bodyAsText()
                val apiMessage = ErrorMessageFormatter.format(
                    errorBody,
                    response.status.value
                )
                Result.failure(Exception(apiMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun addFavorite(vehicleId: String, driverId: String): Result<JsonObject> {
        // GETs VAddFav with vid and driver_id. removeFavorite is the matching VDelFav call with
        // the same keys.
        return try {
            val response = client.get {
                url("app/?token=YOUR_API_TOKEN&m=VAddFav")
                parameter("vid", vehicleId)
                parameter("driver_id", driverId)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchAppConfig(token: String): Result<AppConfigResponse> {
        // The URL literal already holds a token value. parameter() appends the caller's token as a
        // second token entry, so the query holds token twice, the literal one first.
        return try {
            val response = client.get {
                url("app/?m=appconfig&token=YOUR_API_TOKEN")
                parameter("token", token)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val config = gson.fromJson(responseBody, AppConfigResponse::class.java)
                Result.success(config)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Review and favorite requests: each builds a request, sends it over HTTP and parses the JSON reply.
    suspend fun getReviews(workshopId: String, page: Int): Result<Reviews> {
        // POSTs WReviews with wid and page in the query after the fixed cnt=10. The workshopId
        // argument is sent as wid.
        return try {
            val response = httpClient.post {
                url("app/?token=YOUR_API_TOKEN&m=WReviews&cnt=10")
                parameter("wid", workshopId)
                parameter("page", page)
            }.body<HttpResponse>()

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, Reviews::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun addParkingFavorite(pid: String, driverId: String): Result<JsonObject> {
        // POSTs PAddFav with pid and driver_id. deleteParkingFavorite sends the same pair to
        // PDelFav.
        return try {
            val response = httpClient.post {
                url("app/?token=YOUR_API_TOKEN&m=PAddFav")
                parameter("pid", pid)
                parameter("driver_id", driverId)
            }.body<HttpResponse>()

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun addShopFavorite(sid: String, driverId: String): Result<JsonObject> {
        // POSTs SAddFav with sid and driver_id. deleteShopFavorite sends the same pair to SDelFav
        // with a GET.
        return try {
            val response = client.post("app/?token=YOUR_API_TOKEN&m=SAddFav") {
                parameter("sid", sid)
                parameter("driver_id", driverId)
            }.body<HttpResponse>()

            val content = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(content, JsonObject::class.java))
            } else {
                val message = ErrorMessageFormatter.format(content, response.status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getDriverData(name: String): Result<UserModel> {
        // The name argument is sent as driver_id. The reply is parsed into UserModel.
        return try {
            val response = client.post("app/?token=YOUR_API_TOKEN&m=GetDriverData") {
                parameter("driver_id", name)
            }.body<HttpResponse>()

            val content = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(content, UserModel::class.java))
            } else {
                val message = ErrorMessageFormatter.format(content, response.status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchWashRoads(): Result<Roads> {
        return try {
            // POSTs WRoads with no parameters and parses the reply into Roads.
            val response = client.post("app/?token=YOUR_API_TOKEN&m=WRoads").body<HttpResponse>()

            val content = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(content, Roads::class.java))
            } else {
                val message = ErrorMessageFormatter.format(content, response.status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // API client holding the HTTP client and the JSON parser; fetches a driver's favorites
    // and checks whether a vehicle is active.
    /**
     * Gets driver favorites
     */
    suspend fun getFavorites(
        driverId: String
    ): Result<UnionData> {
        // Returns from inside try and catch instead of using try as an expression. The results are
        // the same as in the other calls.
        try {
            val response: HttpResponse = httpClient.get("app/?token=YOUR_API_TOKEN&m=GetFav") {
                parameter("driver_id", driverId)
            }.body()

            // Get the response body
            val responseText = response.bodyAsText()

            // Check if the response status is a success
            if (response.status.isSuccess()) {
                val responseModel = gson.fromJson(responseText, UnionData::class.java)
                return Result.success(responseModel)
            } else {
                // Format error message using ErrorMessageFormatter
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.value)
                return Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Checks if an active vehicle exists with the given registration number
     * @param regNo The vehicle registration number
     * @return Result containing RegNumStatus or error
     */
    suspend fun checkVehicleActive(
            regNo: String
    ): Result<RegNumStatus> {
        try {
            // GETs ActiveVehicleExists with the plate number in reg_no. Ktor percent-encodes
            // spaces and other reserved characters in the value.
            val response: HttpResponse = httpClient.get("app/?token=YOUR_API_TOKEN&m=ActiveVehicleExists") {
                parameter("reg_no", regNo)
            }.body()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val regNumStatus =
                        gson.fromJson(responseText, RegNumStatus::class.java)
                return Result.success(regNumStatus)
            } else {
                val errorMessage =
                        ErrorMessageFormatter.format(responseText, response.status.value)
                return Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    suspend fun addStoreFavorite(storeId: String, driverId: String): Result<JsonObject> {
        // POSTs StoreAddFav. The storeId argument goes out under sid, the same key that
        // deleteStoreFavorite uses.
        return try {
            val response = httpClient.post("app/?token=YOUR_API_TOKEN&m=StoreAddFav") {
                parameter("sid", storeId)
                parameter("driver_id", driverId)
            }

            val bodyString = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(bodyString, JsonObject::class.java)
                Result.success(result)
            } else {
                val friendlyMessage = ErrorMessageFormatter.format(
                    bodyString,
                    response.status.value
                )
                Result.failure(Exception(friendlyMessage))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun fetchGiveawayInfo(driverId: String, giveawayId: String): Result<GiveawayInfoModel> {
        // POSTs GetGiveawayInfo with driver_id and giveaway_id in the query and parses the reply
        // into GiveawayInfoModel.
        return try {
            val response = httpClient.post("/app/?token=YOUR_API_TOKEN&m=GetGiveawayInfo") {
                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
            }
            val bodyString = response.bodyAsText()
            if (response.status.isSuccess()) {
                val result = gson.fromJson(bodyString, GiveawayInfoModel::class.java)
                Result.success(result)
            } else {
                val friendlyMessage = ErrorMessageFormatter.format(
                    bodyString,
                    response.status.value
                )
                Result.failure(Exception(friendlyMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Leave a review with a rating for a driver.
     *
     * Any exception thrown while sending the request or reading the response
     * is returned as a failure.
     */
    suspend fun sendReview(
        pid: String,
        driverId: Int,
        rate: String,
        review: String,
    ): kotlin.Result<ApiResult> = try {
        // POSTs PLeaveReview with all four values in the query string, so the review text is
        // percent-encoded into the URL, not sent as a body. driverId is an Int and goes out as its
        // decimal text.
        val response = httpClient.post {
            url("app/?token=YOUR_API_TOKEN&m=PLeaveReview")
            parameter("pid", pid)
            parameter("driver_id", driverId)
            parameter("rate", rate)
            parameter("review", review)
        }
        val body: String = response.bodyAsText()
        if (response.status.isSuccess()) {
            kotlin.Result.success(gson.fromJson(body, ApiResult::class.java))
        } else {
            // Passes the reason phrase rather than the numeric code to the formatter.
            kotlin.Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
        }
    } catch (e: Exception) {
        kotlin.Result.failure(e)
    }

    /**
     * Add a ride to the user's favorites.
     *
     * On success the decoded response body is returned.
     */
    suspend fun addFavoriteRide(
        rid: String,
        driverId: String,
    ): kotlin.Result<JsonObject> = try {
        // POSTs RAddFav with rid and driver_id. deleteFavorite removes the same pair through
        // RDelFav.
        val response = httpClient.post {
            url("app/?token=YOUR_API_TOKEN&m=RAddFav")
            parameter("rid", rid)
            parameter("driver_id", driverId)
        }
        val body: String = response.bodyAsText()
        if (response.status.isSuccess()) {
            kotlin.Result.success(gson.fromJson(body, JsonObject::class.java))
        } else {
            kotlin.Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
        }
    } catch (e: Exception) {
        kotlin.Result.failure(e)
    }

    suspend fun getServiceHistory(id: String): kotlin.Result<HistoryServiceData> {
        return try {
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=GetServiceHistoryNew") {
                parameter("driver_id", id)
            }
            // text and response are the same object, because body<HttpResponse>() returns the
            // response it was called on.
            val text: HttpResponse = response.body()
            val bodyString = text.bodyAsText()

            if (text.status.isSuccess()) {
               kotlin.Result.success(gson.fromJson(bodyString, HistoryServiceData::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(bodyString, text.status.value)
                kotlin.Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * The model Result is imported as ApiResult here, and kotlin.Result is written out in full.
     */
    suspend fun leaveReview(rid: String, driverId: Int, rate: String , review: String): kotlin.Result<ApiResult> {
        // POSTs RLeaveReview with rid, driver_id, rate and review as query parameters, the same
        // shape as sendReview.
        return try {
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=RLeaveReview") {
                parameter("rid", rid)
                parameter("driver_id", driverId)
                parameter("rate", rate)
                parameter("review", review)
            }
            val text: HttpResponse = response.body()
            val bodyString = text.bodyAsText()

            if (text.status.isSuccess()) {
                kotlin.Result.success(gson.fromJson(bodyString, ApiResult::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(bodyString, text.status.value)
                kotlin.Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    // The requests
    // that add a favorite and fetch the hotline phone number.
    suspend fun addWashFavorite(wishId: String, driverId: String): Result<JsonObject> {
        return try {
            val httpClient = getHttpClient()
            // The path is built from constants, which gives app/?token=…&m=WAddFav. The wishId
            // argument is sent as wid.
            val request = HttpRequestBuilder().apply {
                // Relative URL; the host comes from the client's configuration
                url(
                    ENDPOINT_ADD_FAVOURITE +
                            "?token=$AUTH_TOKEN" +
                            "&m=$ACTION_ADD_FAVORITE"
                )
                parameter("wid", wishId)
                parameter("driver_id", driverId)
                method = HttpMethod.Post
            }

            // HttpStatement sends the builder through the client, so defaultRequest resolves the
            // relative path exactly as it does for post {}.
            val response = HttpStatement(request, httpClient).execute().body<HttpResponse>()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getHotlinePhoneNumber(): Result<ChangePhoneResponse> {
        // Same hand-built POST as addWashFavorite, but with the GetHotlinePhoneNumber action and
        // no parameters. The reply is parsed into ChangePhoneResponse.
        return try {
            val httpClient = getHttpClient()
            val request = HttpRequestBuilder().apply {
                url(
                    ENDPOINT_ADD_FAVOURITE +
                            "?token=$AUTH_TOKEN" +
                            "&m=$ACTION_GET_HOTLINE_PHONE_NUMBER"
                )
                method = HttpMethod.Post
            }

            val response = HttpStatement(request, httpClient).execute().body<HttpResponse>()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, ChangePhoneResponse::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Requests that leave a driver review and add a user to a customer,
    // and how their responses are read.
    suspend fun leaveTireReview(
        tid: String,
        driverId: Int,
        rating: String,
        review: String
    ): kotlin.Result<Any?> {
        // Declared as Result<Any?>, so callers must cast; on success it holds an ApiResult. Unlike
        // sendReview and leaveReview, it sends a GET.
        return try {
            val response: HttpResponse = httpClient.get("app/?token=YOUR_API_TOKEN&m=TLeaveReview") {
                parameter("tid", tid)
                parameter("driver_id", driverId)
                parameter("rate", rating)
                parameter("review", review)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, ApiResult::class.java)
                kotlin.Result.success(result)
            } else {
                kotlin.Result.failure(Exception(ErrorMessageFormatter.format(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    suspend fun createCustomerUser(
        token: String,
        customerId: Int,
        user: com.garvenor.dornet.data.api.model.ongoing.User
    ): kotlin.Result<Any?> {
        // POSTs a new user of the customer as JSON. The Result<Any?> holds a JsonObject on
        // success.
        return try {
            val path = "/v2/client_app/customers/{customer_id}/users"
                .replace("{customer_id}", customerId.toString())
            val response: HttpResponse = httpClient.post(path) {
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)
                // user is non-null, so the Gson converter writes an object body. Its keys come
                // from the ongoing User's property names.
                setBody(user)
            }

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseBody, JsonObject::class.java)
                kotlin.Result.success(result)
            } else {
                kotlin.Result.failure(Exception(ErrorMessageFormatter.format(responseBody, response.status.value)))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Fetches the message for an independent driver.
     * URL: app/?token={token}&m=GetMessageForIndependentDriver
     * Query parameters: driver_id
     * Returns the response body parsed as a JSON object.
     */
    suspend fun fetchDriverMessage(driverId: String): Result<JsonObject> {
        // GETs GetMessageForIndependentDriver with driver_id. The error branch passes the reason
        // phrase.
        return try {
            val response: HttpResponse = getHttpClient().get(
                "app/?token=YOUR_API_TOKEN&m=GetMessageForIndependentDriver"
            ) {
                parameter("driver_id", driverId)
            }.body()
            val responseText = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                val jsonObj = getGson().fromJson(responseText, JsonObject::class.java)
                Result.success(jsonObj)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Leaves a review.
     * URL: app/?token={token}&m=WLeaveReview
     * Query parameters: wid, driver_id, rate, review
     */
    suspend fun leaveWashReview(
        wid: String,
        driverId: Int,
        rate: String,
        review: String
    ): Result<com.garvenor.dornet.data.api.model.Result> {
        // Returns the model Result under its full name, the same type that the imports call
        // ApiResult.
        return try {
            val response: HttpResponse = getHttpClient().get("app/?token=YOUR_API_TOKEN&m=WLeaveReview") {
                parameter("wid", wid)
                parameter("driver_id", driverId)
                parameter("rate", rate)
                parameter("review", review)
            }.body()
            val responseBody = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(responseBody, com.garvenor.dornet.data.api.model.Result::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseBody, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun addVehicle(token: String, language: String, customerId: Int, vehicle: Vehicle): Result<JsonObject> {
        // Adds a vehicle with PUT, not POST. Besides Client and Token it sends Accept-language
        // with the caller's language.
        return try {
            val response = client.put(
                "/v2/client_app/customers/{customer_id}/vehicles"
                    .replace("{customer_id}", customerId.toString())
            ) {
                header("Client", "app")
                header("Token", token)
                header("Accept-language", language)
                // typeId is a String on Vehicle and an Int on VehicleInt: "3" becomes 3, while ""
                // or "car" becomes 0 instead of failing.
                contentType(ContentType.Application.Json)
                // Convert Vehicle to VehicleInt for JSON serialization
                setBody(VehicleInt(
                    vehicle.numPlate,
                    vehicle.vehGroupId,
                    vehicle.typeId.toIntOrNull() ?: 0,
                    vehicle.formulaId
                ))
            }

            // The body is read only after the status check, once in each branch.
            if (response.status.isSuccess()) {
                // Parse the response
                val jsonString = response.bodyAsText()
                val jsonResponse = gson.fromJson(jsonString, com.google.gson.JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                val errorText = response.bodyAsText()
                val errorMessage = ErrorMessageFormatter.format(errorText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Check if service is available
     *
     * @param driverId The driver's ID as a string
     * @return Result containing GenericAvailability on success, error on failure
     */
    suspend fun isServiceAvailable(driverId: String): Result<GenericAvailability> {
        // POSTs TIIsServiceAvailable with driver_id and parses the reply into GenericAvailability.
        return try {
            val response = client.post(
                "app/?token=YOUR_API_TOKEN&m=TIIsServiceAvailable"
            ) {
                parameter("driver_id", driverId)
            }

            if (response.status.isSuccess()) {
                // Parse the response
                val jsonString = response.bodyAsText()
                val availability = gson.fromJson(jsonString, GenericAvailability::class.java)
                Result.success(availability)
            } else {
                val errorText = response.bodyAsText()
                val errorMessage = ErrorMessageFormatter.format(errorText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchNotToShowPopup(token: String, driverId: String, popupId: String): Result<NotToShowPopupResponse> {
        // POSTs NotToShowPopup with driver_id and popup_id in the query. The caller's token goes
        // in the Token header.
        return try {
            val response = httpClient.post("app/?m=NotToShowPopup&token=YOUR_API_TOKEN") {
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
                parameter("popup_id", popupId)
            }

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val responseBody = gson.fromJson(responseText, NotToShowPopupResponse::class.java)
                Result.success(responseBody)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun sendVehicleGroup(token: String, customerId: Int, vehicleGroup: VehicleGroup?): Result<JsonObject> {
        // A POST that creates a vehicle group for the customer. A null vehicleGroup goes out as
        // NullBody with no content.
        return try {
            val endpoint = "/v2/client_app/customers/{customer_id}/vehicle_groups".replace("{customer_id}", customerId.toString())

            val response = httpClient.post(endpoint) {
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)

                setBody(vehicleGroup)
            }

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Creates an invoice for the given customer.
     * A null invoice is sent as an empty body.
     */
    suspend fun createInvoice(
        token: String,
        customerId: Int,
        invoice: Invoice?
    ): Result<InvoiceResponse> {
        // Fills the customer id into the invoices path, sends the invoice as JSON, and parses the
        // reply into InvoiceResponse.
        return try {
            val path = "/v2/client_app/customers/{customer_id}/invoices"
                .replace("{customer_id}", customerId.toString())
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url(path)
                header("Client", "app")
                header("Token", token)
                contentType(ContentType.Application.Json)
                setBody(invoice)
            }.body()

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val invoiceResponse = gson.fromJson(body, InvoiceResponse::class.java)
                Result.success(invoiceResponse)
            } else {
                val errorMsg = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Requests an authorization code for the given phone number.
     * Phone and type are sent as query parameters.
     */
    suspend fun requestAuthCode(
        phone: String,
        type: String
    ): Result<JsonObject?> {
        // Sends phone and type as query parameters on a POST with no body, plus an App-Platform
        // header. The nullable JsonObject? matters: Gson returns null for an empty reply body.
        return try {
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url("/v2/client_app/users/app/auth_code")
                header("Client", "app")
                header("App-Platform", "android")
                parameter("phone", phone)
                parameter("type", type)
            }.body()

            val body = response.bodyAsText()

            if (response.status.isSuccess()) {
                val json = gson.fromJson(body, JsonObject::class.java)
                Result.success(json)
            } else {
                val errorMsg = ErrorMessageFormatter.format(body, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchMailPhotos(mid: String): Result<Photos> {
        // Posts {"mid": n} as JSON to MPhotos. mid is parsed to an Int first, so a non-numeric
        // value fails before sending.
        return try {
            val endpoint: String = "app/?token=YOUR_API_TOKEN&m=MPhotos"
            val response = getHttpClient().request {
                method = HttpMethod.Post
                url(endpoint)
                contentType(ContentType.Application.Json)

                setBody(mapOf("mid" to mid.toInt()))
            }
            val respBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val photos = getGson().fromJson(respBody, Photos::class.java)
                Result.success(photos)
            } else {
                val errorMsg = ErrorMessageFormatter.format(respBody, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun registerDriver(
        name: String,
        surname: String,
        fathername: String,
        phone: String,
        tractorNumber: String,
        trailerNumber: String,
        promocode: String
    ): Result<RegistrationResponse> {
        // Registers through a GET. All seven fields travel in the query string, each
        // percent-encoded. An empty String still goes out as an empty value, e.g. promocode=.
        return try {
            val endpoint: String = "app/?token=YOUR_API_TOKEN&m=RegisterNewDriver"

            val response = getHttpClient().request {
                url(endpoint)
                parameter("name", name)
                parameter("surname", surname)
                parameter("fathername", fathername)
                parameter("phone", phone)
                parameter("tractor_number", tractorNumber)
                parameter("trailer_number", trailerNumber)
                parameter("promocode", promocode)

                method = HttpMethod.Get
            }
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val registrationResponse =
                    getGson().fromJson(responseBody, RegistrationResponse::class.java)

                Result.success(registrationResponse)
            } else {
                val errorMsg =
                    ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMsg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Suspend calls that log in with an email and fetch a driver's mailpoints.
    suspend fun login(login: EmailLogin?): Result<JsonObject> {
        // Posts the EmailLogin as JSON. A null login is sent as NullBody, and only the Client
        // header is set.
        return try {
            val response = httpClient.post {
                method = HttpMethod.Post
                url("/v2/client_app/users/app/auth_pass")
                header(
                    "Client",
                    "app"
                )
                contentType(
                    ContentType.Application.Json
                )
                setBody(login)
            }
            val httpResponse = response.body<HttpResponse>()
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                Result.success(
                    gson.fromJson(
                        body,
                        JsonObject::class.java
                    )
                )
            } else {
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            body,
                            httpResponse.status.description
                        )
                    )
                )
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchDriverMailpoints(driverId: String): Result<MailPointData> {
        // GET of GetDriverMailpoints with driver_id, parsed into MailPointData.
        return try {
            val response = httpClient.get {
                url("app/?token=YOUR_API_TOKEN&m=GetDriverMailpoints")

                parameter("driver_id", driverId)
            }
            val httpResponse = response.body<HttpResponse>()
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                Result.success(
                    gson.fromJson(
                        body,
                        MailPointData::class.java
                    )
                )
            } else {
                Result.failure(
                    Exception(
                        ErrorMessageFormatter.format(
                            body,
                            httpResponse.status.description
                        )
                    )
                )
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Each call returns a Result instead of throwing: non-2xx responses and exceptions both become
     * failures.
     */
    //region API ENDPOINTS

    suspend fun rejectAdditionalServices(
        barcodeToken: String,
        orderType: String,
        orderId: Int,
        customerId: Int
    ): Result<JsonObject> {
        // A GET with the barcodeToken argument in the Token header and customer_id in the query.
        // Type "w" and order 17 give v2/client_app/orders/w/17/additional_services/reject.
        // confirmAdditionalServices is the POST counterpart.
        return try {
            val client = getHttpClient()
            val url = "v2/client_app/orders/{type}/{order_id}/additional_services/reject"
                .replace("{type}", orderType)
                .replace("{order_id}", orderId.toString())

            val response = client.get {
                method = HttpMethod.Get
                url(url)
                header("Client", "app")
                header("Token", barcodeToken)
                parameter("customer_id", customerId)
            }.body<HttpResponse>()

            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun authorizeDriver(
        phoneNumber: String,
        orderType: String
    ): Result<AuthorizeModel> = try {
        // GETs AuthorizeDriver. The orderType argument is sent as type next to phone, and the
        // reply is parsed into AuthorizeModel.
        val client = getHttpClient()
        val url = "app/?token=YOUR_API_TOKEN&m=AuthorizeDriver"

        val response = client.get {
            method = HttpMethod.Get
            url(url)
            parameter("phone", phoneNumber)
            parameter("type", orderType)
        }.body<HttpResponse>()

        val body = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(getGson().fromJson(body, AuthorizeModel::class.java))
        } else {
            Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getNextGiveawayDaysCount(): Result<GiveawayCountdownModel> {
        // GET of GetNextGiveawayDaysCount with no parameters, parsed into GiveawayCountdownModel.
        return try {
            val response = httpClient.get("/app/?token=YOUR_API_TOKEN&m=GetNextGiveawayDaysCount").body<HttpResponse>()
            
            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseText, GiveawayCountdownModel::class.java)
                Result.success(result)
            } else {
                val error = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(error))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun rejectOrder(token: String, type: String, orderId: Int, customerId: Int): Result<JsonObject> {
        // POSTs the reject action for one order. Type and id fill the path, and nothing is sent as
        // a body.
        return try {
            val endpoint = "v2/client_app/orders/{type}/{order_id}/reject"
                .replace("{type}", type)
                .replace("{order_id}", orderId.toString())
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url(endpoint)
                header("Client", "app")
                header("Token", token)
                // customer_id is sent as a query parameter, not in the body
                parameter("customer_id", customerId)
            }.body<HttpResponse>()
            
            val responseText = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                val result = gson.fromJson(responseText, JsonObject::class.java)
                Result.success(result)
            } else {
                val error = ErrorMessageFormatter.format(responseText, response.status.value)
                Result.failure(Exception(error))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Wraps calls on the given HttpClient and reports every outcome as a Result instead of throwing.
     */
    // Sends the vehicle group of a vehicle
    suspend fun updateVehicleGroupOf(token: String, vehicleId: Int, payload: Map<String, String>): Result<JsonObject> {
        return try {
            // Replace path parameter
            val endpointWithParam = "/v2/client_app/vehicles/{vehicle_id}".replace("{vehicle_id}", vehicleId.toString())

            // PATCHes one vehicle with a VehGroupId object declared as form-encoded. That object
            // is not FormDataContent, so the Gson converter registered for the form type writes it
            // as JSON text.
            val response = client.patch {
                method = HttpMethod.Patch
                url(endpointWithParam)
                header("Client", "app")
                header("Token", token)

                // Body
                val vehGroupId = payload["veh_group_id"]?.toIntOrNull() ?: 0
                // Only veh_group_id is read from payload: "5" gives 5, and a missing key or a
                // non-numeric value gives 0. Other entries are ignored.
                setBody(VehGroupId(vehGroupId))

                // Content-Type header
                contentType(ContentType.Application.FormUrlEncoded)
            }.body<HttpResponse>()

            // Response handling
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Giveaway tickets of a driver
    suspend fun fetchGiveawayTickets(driverId: String, giveawayId: String): Result<GiveawayTicketsModel> {
        return try {
            // GET of GetGiveawayTickets with driver_id and giveaway_id, parsed into
            // GiveawayTicketsModel.
            val response = client.get {
                url("/app/?token=YOUR_API_TOKEN&m=GetGiveawayTickets")

                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
            }.body<HttpResponse>()

            // Response processing
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, GiveawayTicketsModel::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Both endpoint paths embed this query prefix. Its trailing "&" lets the "m=" method selector join
     * as one more query parameter, and parameter() appends further ones after it.
     */
    // Sends driver requests as POSTs with query parameters and parses the replies with Gson;
    // a non-success status becomes a failure carrying the formatted error message.
    suspend fun removeAccount(
        driverId: String,
    ): Result<JsonObject> {
        // POST to the SendRequestForAccountRemoving action through DELETE_DRIVER_ENDPOINT, with
        // driver_id as the only input.
        return try {
            val response = client.post(DELETE_DRIVER_ENDPOINT) {
                parameter("driver_id", driverId)
            }
            
            val text = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(text, JsonObject::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(text, response.status.value)
                Result.failure(Exception(errorMessage))
            }
            
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    
    
    suspend fun changeDriverData(
        driverId: String,
        name: String,
        surname: String,
        fathername: String,
        phone: String,
        tractorNumber: String,
        trailerNumber: String,
    ): Result<ChangeDriver> {
        // All seven driver fields go out as percent-encoded query parameters on the POST. Empty
        // Strings are still sent as empty values.
        return try {
            val response = client.post(CHANGE_DRIVER_DATA) {
                parameter("driver_id", driverId)
                parameter("name", name)
                parameter("surname", surname)
                parameter("fathername", fathername)
                parameter("phone", phone)
                parameter("tractor_number", tractorNumber)
                parameter("trailer_number", trailerNumber)
            }
            
            val text = response.bodyAsText()
            
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(text, ChangeDriver::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(text, response.status.value)
                Result.failure(Exception(errorMessage))
            }
            
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchPopup(
        token: String,
        driverId: String
    ): Result<PopupResponse> {
        // POSTs GetPopupOnLoadApp. driver_id is appended after the literal m and token pairs, and
        // the token also goes in the Token header.
        return try {
            val response: HttpResponse = client.post("app/?m=GetPopupOnLoadApp&token=YOUR_API_TOKEN") {
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
            }.body()
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, PopupResponse::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.description)))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun fetchVehicleGroup(
        token: String,
        customerId: Int,
        vehicleGroupId: Int
    ): Result<JsonObject> {
        // Reads one group as a bare JsonObject. It uses the same path as updateVehicleGroup and
        // deleteVehicleGroup.
        return try {
            val path = "/v2/client_app/customers/{customer_id}/vehicle_groups/{veh_group_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{veh_group_id}", vehicleGroupId.toString())
            val response: HttpResponse = client.get {
                method = HttpMethod.Get
                url(path)
                header("Client", "app")
                header("Token", token)
            }.body()
            val responseText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(responseText, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.description)))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 檢查橫幅廣告可見性
     * API: app/?m=checkBannerVisibility&token=[token]
     * 
     * @param token 用户 token
     * @param driverId 司機 ID
     * @return Result<BannerResponse> 返回橫幅廣告可見性信息
     */
    suspend fun checkBannerVisibility(token: String, driverId: String): Result<BannerResponse> {
        // A hand-built GET on CHECK_BANNER_VISIBILITY_URL. checkBannerVisibility2 sends the same
        // inputs as a POST.
        return try {
            val ktorClient = getHttpClient()
            val request = HttpRequestBuilder().apply {
                url(CHECK_BANNER_VISIBILITY_URL)
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
                method = HttpMethod.Get
            }
            val executor = HttpStatement(request, ktorClient)
            // The executed statement already holds the read response, and .body() returns that
            // response.
            val httpResponse: HttpResponse = executor.execute().body()
            val responseText = httpResponse.bodyAsText()
            
            if (httpResponse.status.isSuccess()) {
                val bannerResponse = getGson().fromJson(responseText, BannerResponse::class.java)
                Result.success(bannerResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, httpResponse.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取訂單詳細信息
     * API: /v2/client_app/orders/{type}/{order_id}
     * 
     * @param token 用户 token
     * @param type 訂單類型
     * @param orderId 訂單 ID
     * @return Result<OrderDetail> 返回訂單詳細信息
     */
    suspend fun getOrderDetail(token: String, type: String, orderId: Int): Result<OrderDetail> {
        // A hand-built GET of one order. Type and id fill ORDER_DETAIL_URL, and the reply is
        // parsed into OrderDetail.
        return try {
            val ktorClient = getHttpClient()
            val requestUrl = ORDER_DETAIL_URL
                .replace("{type}", type)
                .replace("{order_id}", orderId.toString())
            
            val request = HttpRequestBuilder().apply {
                url(requestUrl)
                header("Client", "app")
                header("Token", token)
                method = HttpMethod.Get
            }
            val executor = HttpStatement(request, ktorClient)
            val httpResponse: HttpResponse = executor.execute().body()
            val responseText = httpResponse.bodyAsText()
            
            if (httpResponse.status.isSuccess()) {
                val orderDetail = getGson().fromJson(responseText, OrderDetail::class.java)
                Result.success(orderDetail)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseText, httpResponse.status.description)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteVehicle(token: String, vehicleId: Int): Result<JsonObject> {
        // DELETE of one vehicle by id with Client and Token headers. The reply is parsed as a bare
        // JsonObject.
        return try {
            val path = "/v2/client_app/vehicles/{vehicle_id}".replace("{vehicle_id}", vehicleId.toString())

            val response = client.delete {
                method = HttpMethod.Delete
                url(path)
                header("Client", "app")
                header("Token", token)
            }

            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val json = gson.fromJson(bodyText, JsonObject::class.java)
                Result.success(json)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    bodyText,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    suspend fun checkBannerVisibility2(token: String, driverId: String): Result<BannerResponse> {
        // POST variant of checkBannerVisibility with the same URL, headers and driver_id. Its
        // error branch also passes the reason phrase.
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("app/?m=checkBannerVisibility&token=YOUR_API_TOKEN")
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
            }

            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val json = gson.fromJson(bodyText, BannerResponse::class.java)
                Result.success(json)
            } else {
                val errorMessage = ErrorMessageFormatter.format(
                    bodyText,
                    response.status.description
                )
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Suspending requests: one fetches a page of a customer's orders, one asks for a new
    // authorization code.
    suspend fun fetchOrders(
        token: String,
        customerId: Int,
        status: String,
        page: Int,
        filters: Map<String, String>
    ): Result<Order> = try {
        // Same path as the first fetchOrders but without status=1. The caller's status fills the
        // {type} segment, and filters are appended after page.
        val url = "/v2/client_app/customers/{customer_id}/orders/{type}?limit=15"
            .replace("{customer_id}", customerId.toString())
            .replace("{type}", status)

        val requestBuilder = HttpRequestBuilder().apply {
            url(url)
            header("Client", "app")
            header("Token", token)
            parameter("page", page)
            filters.forEach { (key, value) ->
                parameter(key, value)
            }
            method = HttpMethod.Get
        }

        val response = HttpStatement(requestBuilder, httpClient).execute().body<HttpResponse>()
        val body = response.bodyAsText()

        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(body, Order::class.java))
        } else {
            Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
        }

    } catch (e: Exception) {
        Result.failure(e)
    }
    suspend fun resendCode(
        driverId: String,
        type: String
    ): Result<AuthorizeModel> = try {
        // Posts ResendCode with driver_id and type in the query and parses the reply into
        // AuthorizeModel. The method is set twice to the same value.
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("app/?token=YOUR_API_TOKEN&m=ResendCode")
            parameter("driver_id", driverId)
            parameter("type", type)
            method = HttpMethod.Post
        }

        val response = HttpStatement(requestBuilder, httpClient).execute().body<HttpResponse>()
        val body = response.bodyAsText()

        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(body, AuthorizeModel::class.java))
        } else {
            Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
        }

    } catch (e: Exception) {
        Result.failure(e)
    }

    // Two lookups of the API client: one that checks whether a giveaway
    // is available for a driver, and one that fetches a vehicle's client status.
    /**
     * Проверить доступность розыгрыша по id
     */
    suspend fun isGiveawayAvailable(token: String, driverId: String, giveawayId: String): Result<LotteryResponse> {
        // A hand-built GET of IsGiveawayAvailable with both ids in the query and the token in a
        // header. The reply is parsed into LotteryResponse.
        return try {
            val client = getHttpClient()

            val request = HttpRequestBuilder().apply {
                url("app/?m=IsGiveawayAvailable&token=YOUR_API_TOKEN")
                header("Client", "app")
                header("Token", token)

                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
                method = HttpMethod.Get
            }

            val httpRequest = HttpStatement(request, client)
            val response = httpRequest.execute()
            // call.body<HttpResponse>() hands back the executed response itself.
            val httpResponse = response.call.body<HttpResponse>()

            val body = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                Result.success(getGson().fromJson(body, LotteryResponse::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(body, httpResponse.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun getClientStatus(regNo: String, driverId: String): Result<OwnerStatus> {
        // Targets another absolute host, which hostUrl redirects when the property is set.
        // driverId goes out as Authorization: Bearer <driverId>, and regNo as a query value.
        return try {
            val client = getHttpClient()

            val request = HttpRequestBuilder().apply {
                url(hostUrl("https://api.service.example/app/vehicle/client-status"))


                bearerAuth(driverId)
                parameter("regNo", regNo)


                method = HttpMethod.Get
            }

            val httpRequest = HttpStatement(request, client)
            val response = httpRequest.execute()
            val httpResponse = response.call.body<HttpResponse>()

            val body = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                Result.success(getGson().fromJson(body, OwnerStatus::class.java))
            } else {
                val errorMessage = ErrorMessageFormatter.format(body, httpResponse.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Loads one page of a customer's orders for the given vehicle.
    suspend fun fetchParkingOrders(
        token: String, customerId: Int, page: Int, vehicleId: Int,
        extraParams: Map<String, String?>
    ): Result<Order> =
        try {
            // Orders of type p. extraParams allows null values, and parameter() skips an entry
            // whose value is null, so {"from": null} adds nothing.
            val response: HttpResponse = getHttpClient().get(
                "/v2/client_app/customers/{customer_id}/orders/p?limit=15"
                    .replace("{customer_id}", customerId.toString())
            ) {
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
                parameter("vehicle_id", vehicleId)
                extraParams.forEach { (key, value) ->
                    parameter(key, value)
                }
            }.body()
            val body: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, Order::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    // Signs in with the phone number and the code received by SMS.
    suspend fun requestSmsAuth(phone: String, smsCode: Int): Result<JsonObject> =
        try {
            // smsCode is an Int, so parameter() sends its decimal text, and a code typed as 0123
            // arrives as 123.
            val response: HttpResponse = getHttpClient().post("/v2/client_app/users/app/auth") {
                header("Client", "app")
                parameter("phone", phone)
                parameter("sms_code", smsCode)
            }.body()
            val body: String = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.description)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    // Two suspend calls that confirm additional
    // services for an order and fetch photos by pid.
    suspend fun confirmAdditionalServices(
        token: String,
        type: String,
        orderId: Int,
        customerId: Int
    ): Result<JsonObject> {
        // POSTs the confirm action for an order's additional services, with customer_id in the
        // query and the token in the header.
        return try {

            val urlPath = "v2/client_app/orders/{type}/{order_id}/additional_services/confirm"
                .replace("{type}", type)
                .replace("{order_id}", orderId.toString())
            val response = httpClient.post {
                method = HttpMethod.Post
                url(urlPath)
                header("Client", "app")
                header("Token", token)
                parameter("customer_id", customerId)
            }.body<HttpResponse>()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                val formattedError = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(formattedError))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun fetchParkingPhotos(pid: String): Result<Photos> {
        // Posts {"pid": n} as JSON to PPhotos. pid must parse as an Int, or the call fails before
        // sending.
        return try {
            val response = httpClient.post {
                method = HttpMethod.Post
                url("app/?token=YOUR_API_TOKEN&m=PPhotos")
                contentType(ContentType.Application.Json)
                val requestBody = mapOf("pid" to pid.toInt())

                setBody(requestBody)
            }.body<HttpResponse>()
            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = gson.fromJson(responseBody, Photos::class.java)
                Result.success(jsonResponse)
            } else {
                val formattedError = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(formattedError))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Builds requests, sends them and decodes the JSON response or reports its error message.
    suspend fun confirmOrder(token: String, integration: String, orderId: Int, customerId: Int): Result<JsonObject> {
        // The integration argument fills the {type} segment: "w" and 17 give
        // v2/client_app/orders/w/17/confirm.
        return try {
            val url = "v2/client_app/orders/{type}/{order_id}/confirm"
                .replace("{type}", integration)
                .replace("{order_id}", orderId.toString())
            val response = client.post {
                url(url)
                header("Client", "app")
                header("Token", token)
                parameter("customer_id", customerId)
            }
            val status = response.status
            val text = response.bodyAsText()
            if (status.isSuccess()) {
                Result.success(gson.fromJson(text, JsonObject::class.java))
            } else {
                // Non-2xx: build the error message from the body and the status description
                val message = ErrorMessageFormatter.format(text, status.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchParkingReviews(pid: String, page: Int): Result<Reviews> {
        // GETs one page of PReviews for a pid, with page appended after cnt=10.
        return try {
            val url = "app/?token=YOUR_API_TOKEN&m=PReviews&cnt=10"

            val response: HttpResponse = client.get {
                url(url)
                parameter("pid", pid)
                parameter("page", page)
            }

            val responseBody = response.bodyAsText()
            val statusCode = response.status

            if (statusCode.isSuccess()) {
                val reviews = gson.fromJson(responseBody, Reviews::class.java)
                Result.success(reviews)
            } else {
                val message = ErrorMessageFormatter.format(responseBody, statusCode.description)
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun removeFavorite(vehicleId: String, driverId: String): Result<JsonObject> {
        // POSTs VDelFav with vid and driver_id. addFavorite sends the same keys to VAddFav with a
        // GET.
        return try {
            val response = client().post("app/?token=YOUR_API_TOKEN&m=VDelFav") {
                parameter("vid", vehicleId)
                parameter("driver_id", driverId)
            }.body<HttpResponse>()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val json = gson().fromJson(responseText, JsonObject::class.java)
                Result.success(json)
            } else {
                val errorMsg = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMsg))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchRoads(serviceType: String?): Result<Roads> {
        // An overload of fetchRoads() that POSTs PRoads. service_type is added only when
        // serviceType is non-null, so null sends no service_type at all.
        return try {
            val response = client().post("app/?token=YOUR_API_TOKEN&m=PRoads") {
                serviceType?.let { parameter("service_type", it) }
            }.body<HttpResponse>()

            val responseText = response.bodyAsText()

            if (response.status.isSuccess()) {
                val json = gson().fromJson(responseText, Roads::class.java)
                Result.success(json)
            } else {
                val errorMsg = ErrorMessageFormatter.format(responseText, response.status.description)
                Result.failure(Exception(errorMsg))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Calls the remote app API. Each call returns a [Result] holding either the parsed body
     * or the failure, including non-success HTTP statuses.
     */
    suspend fun deleteParkingFavorite(pid: String, driver_id: String): Result<JsonObject> {
        // POSTs PDelFav with pid and driver_id. The error branch passes the numeric status.
        return try {
            val client = getHttpClient()
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=PDelFav") {
                parameter("pid", pid)
                parameter("driver_id", driver_id)
            }.body()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = getGson().fromJson(responseBody, JsonObject::class.java)
                Result.success(jsonResponse)
            } else {
                // Error text is built from the body and the HTTP status
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch ( e: Exception) {
            Result.failure( e)
        }
    }


    /**
     * Same flow as deleteParkingFavorite, but with the PServices request and the body parsed into
     * Services.
     */
    suspend fun fetchServices(pid: String, driver_id: String): Result<Services> {
        return try {
            val client = getHttpClient()
            val response: HttpResponse = client.post("app/?token=YOUR_API_TOKEN&m=PServices") {
                parameter("pid", pid)
                parameter("driver_id", driver_id)
            }.body()

            val responseBody = response.bodyAsText()

            if (response.status.isSuccess()) {
                val jsonResponse = getGson().fromJson(responseBody, Services::class.java)
                Result.success(jsonResponse)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Suspend requests of the API client. Each builds a request, sends it, parses the body on
    // success, or returns the server's error message as a failure.
    suspend fun deleteShopFavorite(sid: String, driverId: String): Result<JsonObject> {
        // A GET sent through request {}, with the method set explicitly. sid and driver_id go in
        // the query.
        return try {
            val response: HttpResponse = getHttpClient().request("app/?token=YOUR_API_TOKEN&m=SDelFav") {
                parameter("sid", sid)
                parameter("driver_id", driverId)
                method = HttpMethod.Get
            }.body()

            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getGiveawayPrizes(driverId: String, giveawayId: String): Result<GiveawayPrizesModel> {
        return try {
            // Same pattern as deleteShopFavorite, parsed into GiveawayPrizesModel instead.
            val response: HttpResponse = getHttpClient().request("/app/?token=YOUR_API_TOKEN&m=GetGiveawayPrizes") {
                parameter("driver_id", driverId)
                parameter("giveaway_id", giveawayId)
                method = HttpMethod.Get
            }.body()

            val body = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(body, GiveawayPrizesModel::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(body, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchTireOrders(
        token: String,
        customerId: Int,
        page: Int,
        vehicleId: Int,
        extraParams: Map<String, String>
    ): Result<Order> {
        // Orders of type t for one vehicle. The extraParams entries are appended after page and
        // vehicle_id, and a repeated key is added again.
        return try {
            val response: HttpResponse = client.get {
                url("/v2/client_app/customers/{customer_id}/orders/t?limit=15".replace("{customer_id}", customerId.toString()))
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
                parameter("vehicle_id", vehicleId)
                extraParams.forEach { parameter(it.key, it.value) }
            }.body()
            val bodyAsText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val order = gson.fromJson(bodyAsText, Order::class.java)
                Result.success(order)
            } else {
                val errorMessage = ErrorMessageFormatter.format(bodyAsText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchParkingData(
        driverId: String,
        serviceType: String?
    ): Result<ParkingData> {
        // GET of PList with driver_id. service_type is added only when serviceType is non-null.
        return try {
            val response: HttpResponse = client.get {
                url("app/?token=YOUR_API_TOKEN&m=PList")
                parameter("driver_id", driverId)
                serviceType?.let { parameter("service_type", it) }
            }.body()
            val bodyAsText = response.bodyAsText()
            if (response.status.isSuccess()) {
                val parkingData = gson.fromJson(bodyAsText, ParkingData::class.java)
                Result.success(parkingData)
            } else {
                val errorMessage = ErrorMessageFormatter.format(bodyAsText, response.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Add a new driver review.
     * @param sid The sid sent with the review
     * @param driverId The driver ID
     * @param rate The rating value
     * @param review The review text/comment
     */
    suspend fun submitReview(
        sid: String,
        driverId: Int,
        rate: String,
        review: String
    ): Result<ApiResult> {
        // POSTs SLeaveReview with sid, driver_id, rate and review in the query string. The reply
        // is parsed into ApiResult.
        return try {
            val httpResponse = client.post("app/?token=YOUR_API_TOKEN&m=SLeaveReview") {
                parameter("sid", sid)
                parameter("driver_id", driverId)
                parameter("rate", rate)
                parameter("review", review)
            }
            val responseBody = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val response = gson.fromJson(responseBody, ApiResult::class.java)
                Result.success(response)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, httpResponse.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Add a driver to favorites.
     * @param tid The tid sent with the request
     * @param driverId The value sent as the driver ID
     */
    suspend fun addTireFavorite(
        tid: String,
        driverId: String
    ): Result<JsonObject> {
        // POSTs TAddFav with tid and driver_id. deleteTireFavorite sends the same pair to TDelFav.
        return try {
            val httpResponse = client.post("app/?token=YOUR_API_TOKEN&m=TAddFav") {
                parameter("tid", tid)
                // driverId is sent under the same driver_id key that submitReview uses.
                parameter("driver_id", driverId)
            }
            val responseBody = httpResponse.bodyAsText()

            if (httpResponse.status.isSuccess()) {
                val response = gson.fromJson(responseBody, JsonObject::class.java)
                Result.success(response)
            } else {
                val errorMessage = ErrorMessageFormatter.format(responseBody, httpResponse.status.value)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Two suspending calls that fetch vehicles and close a
    // driver's banner, each returning the parsed response or a failure.
    /**
     * Получить транспортные средства клиента
     * GET /v2/client_app/customers/{customer_id}/vehicles?limit=15
     * Параметры:
     * - token: токен авторизации клиента
     * - customerId: ID клиента
     * - page: номер страницы
     * - like: поисковая строка
     */
    suspend fun fetchVehicles(token: String, customerId: Int, page: Int = 1, like: String = ""): Result<VehicleResponse> {
        // like defaults to "", which is still sent as like= with no value. page defaults to 1, so
        // fetchVehicles(token, 42) asks for page 1.
        return try {
            val httpClient = getHttpClient()
            val path = "/v2/client_app/customers/{customer_id}/vehicles?limit=15".replace("{customer_id}", customerId.toString())
            val response: HttpResponse = httpClient.get(path) {
                header("Client", "app")
                header("Token", token)
                parameter("page", page)
                parameter("like", like)
            }.body()
            // Получаем raw JSON и парсим через Gson
            val jsonText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(jsonText, VehicleResponse::class.java))
            } else {
                val errorText = ErrorMessageFormatter.format(jsonText, response.status.value)
                Result.failure(Exception(errorText))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Закрыть баннер водителя
     */
    suspend fun closeBanner(token: String, driverId: String): Result<CloseBannerResponse> {
        // POSTs closeBanner with driver_id in the query and the token in a header. The reply is
        // parsed into CloseBannerResponse.
        return try {
            val httpClient = getHttpClient()
            val response: HttpResponse = httpClient.post {
                method = HttpMethod.Post
                url("app/?m=closeBanner&token=YOUR_API_TOKEN")
                header("Client", "app")
                header("Token", token)
                parameter("driver_id", driverId)
            }.body()
            // Получаем raw JSON и парсим напрямую через Gson
            val jsonText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(getGson().fromJson(jsonText, CloseBannerResponse::class.java))
            } else {
                val errorText = ErrorMessageFormatter.format(jsonText, response.status.value)
                Result.failure(Exception(errorText))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * GET of TIRoads with no parameters, parsed into Roads. The error branch passes the numeric
     * status.
     */
    suspend fun fetchInspectionRoads(): Result<Roads> = try {
        val response = httpClient.get("app/?token=YOUR_API_TOKEN&m=TIRoads")
        val responseText = response.bodyAsText()
        if (response.status.isSuccess()) {
            Result.success(gson.fromJson(responseText, Roads::class.java))
        } else {
            Result.failure(Exception(ErrorMessageFormatter.format(responseText, response.status.value)))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun deleteVehicleGroup(token: String, customerId: Int, vehicleGroupId: Int): Result<JsonObject> {
        // DELETE of one vehicle group. Customer 42 and group 5 give
        // /v2/client_app/customers/42/vehicle_groups/5.
        return try {
            val path = "/v2/client_app/customers/{customer_id}/vehicle_groups/{veh_group_id}"
                .replace("{customer_id}", customerId.toString())
                .replace("{veh_group_id}", vehicleGroupId.toString())
            val response = client.delete {
                url(path)
                header("Client", "app")
                header("Token", token)
            }
            val bodyText = response.bodyAsText()
            if (response.status.isSuccess()) {
                Result.success(gson.fromJson(bodyText, JsonObject::class.java))
            } else {
                Result.failure(Exception(ErrorMessageFormatter.format(bodyText, response.status.value)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
