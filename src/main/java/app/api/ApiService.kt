/*
 * Declares the backend's HTTP calls for Retrofit, which builds each request from the path
 * constants below plus the query, path, header and body parameters. A method only describes its
 * request. The returned Single sends it when subscribed and emits the converted reply, or fails
 * with the transport or conversion error. The bare Single type is RxJava 2, and Rx3Single is the
 * import alias for RxJava 3's Single, so the return type alone tells which Rx version a caller
 * gets.
 */
package app.api

import com.garvenor.dornet.data.api.model.BonusTypes
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.FuelStationsResponse
import com.garvenor.dornet.data.api.model.MailPointData
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.ParkingData
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.Result
import com.garvenor.dornet.data.api.model.ShopData
import com.garvenor.dornet.data.api.model.TentData
import com.garvenor.dornet.data.api.model.UnionData
import com.garvenor.dornet.data.api.model.UnusedBonusModel
import com.garvenor.dornet.data.api.model.WashDataClient
import com.garvenor.dornet.data.api.model.ongoing.RequestAct
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single as Rx3Single

/**
 * The backend as the older repositories see it (Retrofit). The driver's repositories take RxJava 3
 * Singles, the road and client-map ones RxJava 2. Legacy calls go to `app/?token=…&m=<Method>`;
 * the fleet client's to `v2/client_app/…` with the `Client: app` and `Token` headers.
 */
interface ApiService {

    /**
     * Compile-time constants, so the annotation arguments below can concatenate them.
     */
    companion object {
        const val LEGACY = "app/?token=YOUR_API_TOKEN&m="
        const val CLIENT = "v2/client_app/"
        const val CLIENT_APP = "Client: app"
    }

    // Driver (RxJava 3)

    @GET(LEGACY + "AuthorizeDriver")
    fun loadJsonByPhone(@Query("phone") phone: String): Rx3Single<JsonObject>

    /**
     * The bonus lookups send driver_id as a String, while the two review calls below send it as an
     * Int.
     */
    @GET(LEGACY + "GetUnusedBonus")
    fun loadUnusedBonuses(@Query("driver_id") driverId: String): Rx3Single<UnusedBonusModel>

    @GET(LEGACY + "GetBonusTypes")
    fun loadBonusTypes(@Query("driver_id") driverId: String): Rx3Single<BonusTypes>

    /**
     * A POST with no body: the store id, driver, rating and review text all travel in the query
     * string, which Retrofit URL-encodes.
     */
    @POST(LEGACY + "StoreLeaveReview")
    fun leaveStoreReview(@Query("sid") sid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Rx3Single<Result>

    /**
     * Same shape as leaveStoreReview, but keyed by vid and sent to the VLeaveReview method.
     */
    @POST(LEGACY + "VLeaveReview")
    fun postReview(@Query("vid") vid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Rx3Single<Result>

    // Roads and services (RxJava 2)

    @GET(LEGACY + "GetAvailableWasherInfo")
    fun getRoads(@Query("driver_id") driverId: String): Single<Message>

    /**
     * Like getRoads, it sends only driver_id to its own legacy method and gets the reply back as a
     * generic Message.
     */
    @GET(LEGACY + "GetAvailableWashInfo")
    fun getShops(@Query("driver_id") driverId: String): Single<Message>

    @GET(LEGACY + "GetAvailableStoreInfo")
    fun getAlignments(@Query("driver_id") driverId: String): Single<Message>

    /**
     * Also a POST with only query parameters; driver_id and service_id are sent, and the reply
     * arrives wrapped in DriverServiceWrappper.
     */
    @POST(LEGACY + "DServGetData")
    fun getDriverService(@Query("driver_id") driverId: String, @Query("service_id") serviceId: Int): Single<DriverServiceWrappper>

    /**
     * Like the other legacy calls, it relies on the token in the LEGACY prefix rather than a Token
     * header.
     */
    @GET(LEGACY + "GetFuelStations")
    fun getFuelStations(@Query("driver_id") driverId: String): Single<FuelStationsResponse>

    // The fleet client's map and documents (RxJava 2)

    @Headers(CLIENT_APP)
    @GET(CLIENT + "mail_points")
    fun fetchMailPoints(@Header("Token") token: String): Single<MailPointData>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "parkings")
    fun fetchParkings(@Header("Token") token: String): Single<ParkingData>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "washes")
    fun fetchWashes(@Header("Token") token: String): Single<WashDataClient>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "tire_services")
    fun fetchTireServices(@Header("Token") token: String): Single<RenleToData>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "tent_repairs")
    fun fetchTents(@Header("Token") token: String): Single<TentData>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "shops")
    fun fetchShops(@Header("Token") token: String): Single<ShopData>

    /**
     * customerId fills the {customer_id} segment; for example, 42 gives
     * v2/client_app/customers/42/points.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/points")
    fun fetchUnionData(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<UnionData>

    /**
     * This is the only call here with a request body. The converter serializes requestAct, and the
     * reply stays an untyped JsonObject for the caller to read.
     */
    @Headers(CLIENT_APP)
    @POST(CLIENT + "customers/{customer_id}/reconcile_acts")
    fun fetchTransactions(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Body requestAct: RequestAct): Single<JsonObject>
}
