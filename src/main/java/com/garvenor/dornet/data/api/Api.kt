/*
 * Declares the app's HTTP calls for Retrofit to implement. Each method turns its annotations and
 * arguments into one request and returns an RxJava 2 Single that delivers the decoded body once.
 * Nothing here holds state: identity travels in every call, as driver_id on the legacy side and as
 * the Token header plus the customer_id path segment on the fleet side. List calls page with a
 * size fixed in the path, ten per page for reviews and fifteen for vehicles, tyre services and
 * orders, so callers pass only the page number. Several results come back as raw JsonObject for
 * the caller to read field by field.
 */
package com.garvenor.dornet.data.api

import com.garvenor.dornet.data.api.model.ActivateResponse
import com.garvenor.dornet.data.api.model.AgreementText
import com.garvenor.dornet.data.api.model.AlignmentsData
import com.garvenor.dornet.data.api.model.AuthorizeModel
import com.garvenor.dornet.data.api.model.BonusLunchResponse
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.BonusTypes
import com.garvenor.dornet.data.api.model.CanteenModel
import com.garvenor.dornet.data.api.model.ChangeDriver
import com.garvenor.dornet.data.api.model.ChangePhoneResponse
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.Description
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.HistoryServiceData
import com.garvenor.dornet.data.api.model.InvoiceResponse
import com.garvenor.dornet.data.api.model.MailAddressesResponse
import com.garvenor.dornet.data.api.model.MailBoxesResponse
import com.garvenor.dornet.data.api.model.MailPointData
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.OfferPointResponse
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.OrderDetail
import com.garvenor.dornet.data.api.model.ParkingData
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.RegistrationResponse
import com.garvenor.dornet.data.api.model.RenleToData
import com.garvenor.dornet.data.api.model.RenleToResponse
import com.garvenor.dornet.data.api.model.Result
import com.garvenor.dornet.data.api.model.ResultX
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Roads
import com.garvenor.dornet.data.api.model.Services
import com.garvenor.dornet.data.api.model.ShopData
import com.garvenor.dornet.data.api.model.SmsResponse
import com.garvenor.dornet.data.api.model.StoreData
import com.garvenor.dornet.data.api.model.TentData
import com.garvenor.dornet.data.api.model.TiresData
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.UnionData
import com.garvenor.dornet.data.api.model.UnusedBonusModel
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
import com.garvenor.dornet.data.api.model.ongoing.RequestAct
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.data.api.model.ongoing.VehicleGroup
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The backend as the repositories of the newer layer see it (Retrofit, RxJava 2). Legacy calls go to
 * `app/?token=…&m=<Method>` with their fields in the query, as ApiClient sends them; the fleet
 * client's calls go to `v2/client_app/…` with the `Client: app` and `Token` headers.
 */
interface Api {

    /**
     * These are compile-time constants because annotation arguments must be constants. Each path
     * below is joined from them at compile time.
     */
    companion object {
        const val LEGACY = "app/?token=YOUR_API_TOKEN&m="
        /**
         * Like LEGACY, it has no leading slash, so Retrofit resolves these paths relative to the
         * base URL's path rather than to its root.
         */
        const val CLIENT = "v2/client_app/"
        const val CLIENT_APP = "Client: app"
    }

    // Driver sign-up, sign-in and profile

    @POST(LEGACY + "RegisterNewDriver")
    fun registerNewDriver(
        @Query("name") name: String, @Query("surname") surname: String,
        @Query("fathername") fathername: String, @Query("phone") phone: String,
        @Query("tractor_number") tractorNumber: String, @Query("trailer_number") trailerNumber: String,
        @Query("promocode") promocode: String
    ): Single<RegistrationResponse>

    /**
     * AuthorizeDriver takes only the phone. The calls after it are keyed by driver_id, and
     * ActivateDriver also takes the SMS code as a String.
     */
    @GET(LEGACY + "AuthorizeDriver")
    fun authorizeDriver(@Query("phone") phone: String): Single<AuthorizeModel>

    @GET(LEGACY + "ActivateDriver")
    fun activateDriver(@Query("driver_id") driverId: String, @Query("sms_code") smsCode: String): Single<ActivateResponse>

    @POST(LEGACY + "ResendCode")
    fun resendSmsCode(@Query("driver_id") driverId: String): Single<SmsResponse>

    @POST(LEGACY + "GetDriverData")
    fun getDriverData(@Query("driver_id") driverId: String): Single<UserModel>

    /**
     * Every field is a required non-null String, so Retrofit adds all seven to the query on each
     * call. ChangeDriverPhone below is the separate call that takes only driver_id and phone.
     */
    @POST(LEGACY + "ChangeDriverData")
    fun changeDriverData(
        @Query("driver_id") driverId: String, @Query("name") name: String, @Query("surname") surname: String,
        @Query("fathername") fathername: String, @Query("phone") phone: String,
        @Query("tractor_number") tractorNumber: String, @Query("trailer_number") trailerNumber: String
    ): Single<ChangeDriver>

    @POST(LEGACY + "ChangeDriverPhone")
    fun changeDriverPhone(@Query("driver_id") driverId: String, @Query("phone") phone: String): Single<ChangePhoneResponse>

    /**
     * The Kotlin name differs from the server method SendRequestForAccountRemoving. The reply is
     * raw JsonObject.
     */
    @POST(LEGACY + "SendRequestForAccountRemoving")
    fun removeDriver(@Query("driver_id") driverId: String): Single<JsonObject>

    @GET(LEGACY + "GetMessageForIndependentDriver")
    fun getIndependentDriverMessage(@Query("driver_id") driverId: String): Single<JsonObject>

    /**
     * One of the few legacy calls without a driver_id. GetBonusTypes, GetCanteenList and the road
     * lists below likewise take none.
     */
    @GET(LEGACY + "GetAgreement")
    fun getAgreementData(): Single<AgreementText>

    // Bonuses, canteens, partners, QR

    @GET(LEGACY + "GetBonus")
    fun getBonus(@Query("driver_id") driverId: String): Single<BonusModel>

    @GET(LEGACY + "GetUnusedBonus")
    fun getUnusedBonus(@Query("driver_id") driverId: String): Single<UnusedBonusModel>

    @GET(LEGACY + "GetBonusTypes")
    fun getBonusTypes(): Single<BonusTypes>

    @GET(LEGACY + "ActivateBonus")
    fun activateBonus(@Query("driver_id") driverId: String, @Query("type_id") typeId: String): Single<BonusLunchResponse>

    @GET(LEGACY + "GetCanteenList")
    fun getCanteenList(): Single<CanteenModel>

    @POST(LEGACY + "ActivatePartner")
    fun activatePartner(@Query("driver_id") driverId: String, @Query("partner_id") partnerId: String): Single<JsonObject>

    @POST(LEGACY + "RejectPartner")
    fun rejectPartner(@Query("driver_id") driverId: String, @Query("partner_id") partnerId: String): Single<JsonObject>

    /**
     * service_id is an Int, and Retrofit writes it as text, e.g. 7 becomes service_id=7.
     * DServGetData below takes the same pair of ids.
     */
    @GET(LEGACY + "GetJwtToken")
    fun getJwtToken(@Query("driver_id") driverId: String, @Query("service_id") serviceId: Int): Single<JsonObject>

    @POST(LEGACY + "DServGetData")
    fun getServiceDescription(@Query("driver_id") driverId: String, @Query("service_id") serviceId: Int): Single<DriverServiceWrappper>

    // Points: lists, roads, everything at once, favourites, history, reviews

    @GET(LEGACY + "GetAll")
    fun getAll(@Query("driver_id") driverId: String): Single<UnionData>

    @GET(LEGACY + "PList")
    fun getAllParking(@Query("driver_id") driverId: String, @Query("service_type") serviceType: String? = null): Single<ParkingData>

    @GET(LEGACY + "WList")
    fun getAllWash(@Query("driver_id") driverId: String): Single<WashData>

    @GET(LEGACY + "TList")
    fun getAllRenleTo(@Query("driver_id") driverId: String): Single<RenleToData>

    @GET(LEGACY + "OList")
    fun getAllTires(@Query("driver_id") driverId: String): Single<TiresData>

    @GET(LEGACY + "RList")
    fun getAllTentService(@Query("driver_id") driverId: String): Single<TentData>

    @GET(LEGACY + "SList")
    fun getAllShopsService(@Query("driver_id") driverId: String): Single<ShopData>

    @GET(LEGACY + "StoreList")
    fun getAllStoresService(@Query("driver_id") driverId: String): Single<StoreData>

    @GET(LEGACY + "VList")
    fun getAllAligmnets(@Query("driver_id") driverId: String): Single<AlignmentsData>

    @GET(LEGACY + "GetDriverMailpoints")
    fun getMailPointss(@Query("driver_id") driverId: String): Single<MailPointData>

    /**
     * Has the same null default as getAllParking: without a serviceType, the request carries no
     * query field beyond those inside LEGACY.
     */
    @GET(LEGACY + "PRoads")
    fun getParkingRoads(@Query("service_type") serviceType: String? = null): Single<Roads>

    @GET(LEGACY + "WRoads")
    fun getWashRoads(): Single<Roads>

    @GET(LEGACY + "TRoads")
    fun getTireRoads(): Single<Roads>

    @GET(LEGACY + "RRoads")
    fun getTentRoads(): Single<Roads>

    @GET(LEGACY + "SRoads")
    fun getShopRoads(): Single<Roads>

    @GET(LEGACY + "StoreRoads")
    fun getStoreRoads(): Single<Roads>

    /**
     * Uses the O prefix shared by OList, OPhotos, OReviews and ODescription, not the T prefix of
     * getTireRoads.
     */
    @GET(LEGACY + "ORoads")
    fun getTireNEwRoads(): Single<Roads>

    @GET(LEGACY + "VRoads")
    fun getAignmentsRoads(): Single<Roads>

    @GET(LEGACY + "GetAvailableWasherInfo")
    fun getAvailableWasherInfo(@Query("driver_id") driverId: String): Single<Message>

    @GET(LEGACY + "GetAvailableWashInfo")
    fun getAvailableWashInfo(@Query("driver_id") driverId: String): Single<Message>

    @GET(LEGACY + "GetAvailableStoreInfo")
    fun getAvailableStoreInfo(@Query("driver_id") driverId: String): Single<Message>

    /**
     * Returns the same UnionData model as GetAll, so one model type reads both the full list and
     * the favourites.
     */
    @GET(LEGACY + "GetFav")
    fun getFavourites(@Query("driver_id") driverId: String): Single<UnionData>

    @POST(LEGACY + "GetServiceHistoryNew")
    fun getHistoryServices(@Query("driver_id") driverId: String): Single<HistoryServiceData>

    @POST(LEGACY + "GetReviewsHistory")
    fun getReviews(@Query("driver_id") driverId: String): Single<Reviews>

    /**
     * Each of the six arguments becomes one query field. Long text in hint or contacts is
     * therefore URL-encoded into the request line rather than sent in a body.
     */
    @POST(LEGACY + "OfferPoint")
    fun offerPointService(
        @Query("driver_id") driverId: String, @Query("type") type: String, @Query("name") name: String,
        @Query("road") road: String, @Query("hint") hint: String, @Query("contacts") contacts: String
    ): Single<OfferPointResponse>

    // One point: photos, reviews, services, description, favourites, rating, claims

    @GET(LEGACY + "PPhotos")
    fun getParkingPhotos(@Query("pid") pid: String): Single<Photos>

    @GET(LEGACY + "WPhotos")
    fun getWashPhotos(@Query("wid") wid: String): Single<Photos>

    @GET(LEGACY + "TPhotos")
    fun getTirePhotos(@Query("tid") tid: String): Single<Photos>

    @GET(LEGACY + "RPhotos")
    fun getPTentPhotos(@Query("rid") rid: String): Single<Photos>

    @GET(LEGACY + "SPhotos")
    fun getShopPhotos(@Query("sid") sid: String): Single<Photos>

    @GET(LEGACY + "StorePhotos")
    fun getStorePhotos(@Query("sid") sid: String): Single<Photos>

    /**
     * Mail points take the mid key. Each point kind has its own single-letter id key (pid, wid,
     * tid, rid, sid, mid, oid, vid), and shops and stores both use sid.
     */
    @GET(LEGACY + "MPhotos")
    fun getMailPhotos(@Query("mid") mid: String): Single<Photos>

    @GET(LEGACY + "OPhotos")
    fun getTireNewPhotos(@Query("oid") oid: String): Single<Photos>

    @GET(LEGACY + "VPhotos")
    fun getAlignmentPhotos(@Query("vid") vid: String): Single<Photos>

    /**
     * &cnt=10 is fixed in the annotation after the method name, so only page varies; e.g. page 2
     * yields m=PReviews&cnt=10&pid=<id>&page=2.
     */
    @GET(LEGACY + "PReviews&cnt=10")
    fun getParkingReviews(@Query("pid") pid: String, @Query("page") page: Int): Single<Reviews>

    @GET(LEGACY + "WReviews&cnt=10")
    fun getWashReviews(@Query("wid") wid: String, @Query("page") page: Int): Single<Reviews>

    @GET(LEGACY + "TReviews&cnt=10")
    fun getTireReviews(@Query("tid") tid: String, @Query("page") page: Int): Single<Reviews>

    @GET(LEGACY + "RReviews&cnt=10")
    fun getTentReviews(@Query("rid") rid: String, @Query("page") page: Int): Single<Reviews>

    @GET(LEGACY + "SReviews&cnt=10")
    fun getShopReviews(@Query("sid") sid: String, @Query("page") page: Int): Single<Reviews>

    @GET(LEGACY + "StoreReviews&cnt=10")
    fun getStoreReviews(@Query("sid") sid: String, @Query("page") page: Int): Single<Reviews>

    @GET(LEGACY + "OReviews&cnt=10")
    fun getTireNEwReviews(@Query("oid") oid: String, @Query("page") page: Int): Single<Reviews>

    @GET(LEGACY + "VReviews&cnt=10")
    fun getAlignmentReviews(@Query("vid") vid: String, @Query("page") page: Int): Single<Reviews>

    /**
     * The only per-point services call. Unlike the description and photo calls for a point, it
     * also sends driver_id.
     */
    @POST(LEGACY + "PServices")
    fun getParkingServices(@Query("pid") pid: String, @Query("driver_id") driverId: String): Single<Services>

    @GET(LEGACY + "PDescription")
    fun getParkingDescription(@Query("pid") pid: String): Single<Description>

    @GET(LEGACY + "WDescription")
    fun getWashDescription(@Query("wid") wid: String): Single<Description>

    @GET(LEGACY + "TDescription")
    fun getTireDescription(@Query("tid") tid: String): Single<Description>

    @GET(LEGACY + "RDescription")
    fun getTentDescription(@Query("rid") rid: String): Single<Description>

    @GET(LEGACY + "ODescription")
    fun getTireNEwDescription(@Query("oid") oid: String): Single<Description>

    @GET(LEGACY + "VDescription")
    fun getALignmentDescription(@Query("vid") vid: String): Single<Description>

    /**
     * The HTTP verb differs between kinds: WAddFav and VAddFav are GET and the rest are POST.
     * Copying one annotation to another kind therefore changes that request's method.
     */
    @POST(LEGACY + "PAddFav")
    fun addToFavouriteParking(@Query("pid") pid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @GET(LEGACY + "WAddFav")
    fun addToFavouriteWash(@Query("wid") wid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @POST(LEGACY + "TAddFav")
    fun addToFavouriteTire(@Query("tid") tid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @POST(LEGACY + "RAddFav")
    fun addToFavouriteTent(@Query("rid") rid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @POST(LEGACY + "SAddFav")
    fun addToFavouriteShop(@Query("sid") sid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @POST(LEGACY + "StoreAddFav")
    fun addToFavouriteStore(@Query("sid") sid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @GET(LEGACY + "VAddFav")
    fun addToFavouriteAlignment(@Query("vid") vid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    /**
     * Removal mirrors adding, with DelFav in the name. Here WDelFav, RDelFav and SDelFav are GET
     * and the others POST.
     */
    @POST(LEGACY + "PDelFav")
    fun delToFavouriteParking(@Query("pid") pid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @GET(LEGACY + "WDelFav")
    fun delToFavouriteWash(@Query("wid") wid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @POST(LEGACY + "TDelFav")
    fun delToFavouriteTire(@Query("tid") tid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @GET(LEGACY + "RDelFav")
    fun delToFavouriteTent(@Query("rid") rid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @GET(LEGACY + "SDelFav")
    fun delToFavouriteShop(@Query("sid") sid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @POST(LEGACY + "StoreDelFav")
    fun delToFavouriteStore(@Query("sid") sid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    @POST(LEGACY + "VDelFav")
    fun delToFavouriteAlignment(@Query("vid") vid: String, @Query("driver_id") driverId: String): Single<JsonObject>

    /**
     * driverId is an Int here, unlike the String driver_id elsewhere. Retrofit writes either as
     * text, so driver 15 is sent as driver_id=15 both ways. rate is a String, and the review text
     * travels URL-encoded in the query.
     */
    @POST(LEGACY + "PLeaveReview")
    fun leaveParkingReview(@Query("pid") pid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    @GET(LEGACY + "WLeaveReview")
    fun leaveWashReview(@Query("wid") wid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    @GET(LEGACY + "TLeaveReview")
    fun leaveTireReview(@Query("tid") tid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    @POST(LEGACY + "RLeaveReview")
    fun leaveTentReview(@Query("rid") rid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    @POST(LEGACY + "SLeaveReview")
    fun leaveShopReview(@Query("sid") sid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    @POST(LEGACY + "StoreLeaveReview")
    fun leaveStoreReview(@Query("sid") sid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    @POST(LEGACY + "OLeaveReview")
    fun leaveTireNewReview(@Query("oid") oid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    @POST(LEGACY + "VLeaveReview")
    fun leaveAlignmentReview(@Query("vid") vid: String, @Query("driver_id") driverId: Int, @Query("rate") rate: String, @Query("review") review: String): Single<Result>

    /**
     * claimType is a free String passed through as claim_type next to review_id.
     */
    @POST(LEGACY + "SendClaimOnReview")
    fun sendClaimOnReview(@Query("driver_id") driverId: String, @Query("review_id") reviewId: String, @Query("claim_type") claimType: String): Single<JsonObject>

    // Fleet client: sign-in, profile, company

    @Headers(CLIENT_APP, "App-Platform: android")
    @POST(CLIENT + "users/app/auth_code")
    fun getCode(@Query("phone") phone: String, @Query("type") type: String = "sms"): Single<JsonObject>

    /**
     * Sends phone and sms_code as query fields in a POST with no body. authorizeClientByEmail
     * below instead sends an EmailLogin as its body, serialized by the configured converter.
     */
    @Headers(CLIENT_APP)
    @POST(CLIENT + "users/app/auth")
    fun authorizeClient(@Query("phone") phone: String, @Query("sms_code") smsCode: Int): Single<JsonObject>

    @Headers(CLIENT_APP)
    @POST(CLIENT + "users/app/auth_pass")
    fun authorizeClientByEmail(@Body login: EmailLogin): Single<JsonObject>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "users/current")
    fun getClientProfileData(@Header("Token") token: String): Single<User>

    /**
     * customerId fills the {customer_id} segment. Retrofit writes the Int as text, so 42 yields
     * customers/42.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}")
    fun getCompanyInfo(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<Company>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/orders/unconfirmed/count")
    fun getUnConfirmedCounts(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<UncorfimedResponse>

    /**
     * Sends the Invoice as the request body, and the customer is named in the path.
     */
    @Headers(CLIENT_APP)
    @POST(CLIENT + "customers/{customer_id}/invoices")
    fun postInvoice(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Body invoice: Invoice): Single<InvoiceResponse>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/documents")
    fun getDocs(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<ResultX>

    /**
     * Despite the get prefix, this is a POST that sends a RequestAct body to reconcile_acts and
     * returns raw JSON.
     */
    @Headers(CLIENT_APP)
    @POST(CLIENT + "customers/{customer_id}/reconcile_acts")
    fun getAct(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Body requestAct: RequestAct): Single<JsonObject>

    /**
     * Returns UnionData, the same model as the legacy GetAll and GetFav calls.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/points")
    fun getPoints(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<UnionData>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/mail_addresses")
    fun getMailAddress(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<MailAddressesResponse>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/mailboxes")
    fun getMailBoxes(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<MailBoxesResponse>

    // Fleet client: staff

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/users")
    fun getUsers(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<UserResponseX>

    /**
     * Takes the ongoing.User request model. It is written with its full name because the imported
     * User is the profile response type.
     */
    @Headers(CLIENT_APP)
    @POST(CLIENT + "customers/{customer_id}/users")
    fun addUser(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Body user: com.garvenor.dornet.data.api.model.ongoing.User): Single<JsonObject>

    /**
     * editUser and editProfile send PATCH to the same users/{user_id} path. They differ only in
     * the body model, ongoing.User versus Customer.
     */
    @Headers(CLIENT_APP)
    @PATCH(CLIENT + "customers/{customer_id}/users/{user_id}")
    fun editUser(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("user_id") userId: Int, @Body user: com.garvenor.dornet.data.api.model.ongoing.User): Single<JsonObject>

    @Headers(CLIENT_APP)
    @PATCH(CLIENT + "customers/{customer_id}/users/{user_id}")
    fun editProfile(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("user_id") userId: Int, @Body customer: Customer): Single<JsonObject>

    @Headers(CLIENT_APP)
    @DELETE(CLIENT + "customers/{customer_id}/users/{user_id}")
    fun deleteUser(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("user_id") userId: Int): Single<JsonObject>

    // Fleet client: vehicles and vehicle groups

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/vehicles?limit=15")
    fun getVehicles(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Query("page") page: Int): Single<VehicleResponse>

    /**
     * Same path and fixed limit of 15 as getVehicles, with like added as the search filter.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/vehicles?limit=15")
    fun searchVehicles(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Query("page") page: Int, @Query("like") like: String): Single<VehicleResponse>

    /**
     * A PUT with the vehicle as the body. Accept-language is a per-call header, so the caller
     * supplies its value on each add.
     */
    @Headers(CLIENT_APP)
    @PUT(CLIENT + "customers/{customer_id}/vehicles")
    fun addVehicle(@Header("Token") token: String, @Header("Accept-language") language: String, @Path("customer_id") customerId: Int, @Body vehicle: Vehicle): Single<JsonObject>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "vehicles/{vehicle_id}")
    fun getVehicleById(@Header("Token") token: String, @Path("vehicle_id") vehicleId: Int): Single<VehicleDetailResponse>

    /**
     * The body is a plain String map, so only the keys the caller puts in it are sent. The vehicle
     * is addressed by id alone, with no customer_id.
     */
    @Headers(CLIENT_APP)
    @PATCH(CLIENT + "vehicles/{vehicle_id}")
    fun changeAutoVehGroup(@Header("Token") token: String, @Path("vehicle_id") vehicleId: Int, @Body params: HashMap<String, String>): Single<JsonObject>

    @Headers(CLIENT_APP)
    @DELETE(CLIENT + "vehicles/{vehicle_id}")
    fun removeVehicle(@Header("Token") token: String, @Path("vehicle_id") vehicleId: Int): Single<JsonObject>

    /**
     * Takes only the token: vehicle types are not scoped to a customer in the path.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "vehicle_types")
    fun getVehicleTypes(@Header("Token") token: String): Single<VehicleTypes>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/vehicle_groups")
    fun getVehicleGroups(@Header("Token") token: String, @Path("customer_id") customerId: Int): Single<VehicleGroupsResponse>

    @Headers(CLIENT_APP)
    @POST(CLIENT + "customers/{customer_id}/vehicle_groups")
    fun addVehicleGroup(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Body vehicleGroup: VehicleGroup): Single<JsonObject>

    /**
     * Group edits need both ids in the path. removeVehGroup below uses the same two-id path with
     * DELETE.
     */
    @Headers(CLIENT_APP)
    @PATCH(CLIENT + "customers/{customer_id}/vehicle_groups/{veh_group_id}")
    fun editVehicleGroup(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("veh_group_id") vehicleGroupId: Int, @Body vehicleGroup: VehicleGroup): Single<JsonObject>

    @Headers(CLIENT_APP)
    @DELETE(CLIENT + "customers/{customer_id}/vehicle_groups/{veh_group_id}")
    fun removeVehGroup(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("veh_group_id") vehicleGroupId: Int): Single<JsonObject>

    /**
     * Sends the fixed limit=15 plus page, and each params entry becomes its own query field; e.g.
     * a map {a=b} adds &a=b after page.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/tyres/{tire_id}/services?limit=15")
    fun getTireWorks(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("tire_id") tireId: Int, @Query("page") page: Int, @QueryMap params: HashMap<String, String>): Single<RenleToResponse>

    // Fleet client: orders

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/orders/{type}?limit=15")
    fun getOrders(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("type") type: String, @Query("page") page: Int, @QueryMap params: HashMap<String, String>): Single<Order>

    /**
     * Same path as getOrders, with a fixed status=1 added after limit=15 and no params map, so
     * only the page varies.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/orders/{type}?limit=15&status=1")
    fun getUnConfirmedOrders(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Path("type") type: String, @Query("page") page: Int): Single<Order>

    /**
     * Same orders path, but the type segment is fixed as w instead of being a parameter, and a
     * vehicle_id filter and the params map are added. getTireDetails and getParkDetails do the
     * same with t and p.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/orders/w?limit=15")
    fun getWashDetails(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Query("page") page: Int, @Query("vehicle_id") vehicleId: Int, @QueryMap params: HashMap<String, String>): Single<Order>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/orders/t?limit=15")
    fun getTireDetails(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Query("page") page: Int, @Query("vehicle_id") vehicleId: Int, @QueryMap params: HashMap<String, String>): Single<Order>

    @Headers(CLIENT_APP)
    @GET(CLIENT + "customers/{customer_id}/orders/p?limit=15")
    fun getParkDetails(@Header("Token") token: String, @Path("customer_id") customerId: Int, @Query("page") page: Int, @Query("vehicle_id") vehicleId: Int, @QueryMap params: HashMap<String, String>): Single<Order>

    /**
     * Order detail and the actions below address the order by type and id alone. confirm and
     * reject then send customer_id as a query field instead of a path segment.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "orders/{type}/{order_id}")
    fun getOrderDetail(@Header("Token") token: String, @Path("type") type: String, @Path("order_id") orderId: Int): Single<OrderDetail>

    @Headers(CLIENT_APP)
    @POST(CLIENT + "orders/{type}/{order_id}/confirm")
    fun confirmOrder(@Header("Token") token: String, @Path("type") type: String, @Path("order_id") orderId: Int, @Query("customer_id") customerId: Int): Single<JsonObject>

    @Headers(CLIENT_APP)
    @POST(CLIENT + "orders/{type}/{order_id}/reject")
    fun rejectOrder(@Header("Token") token: String, @Path("type") type: String, @Path("order_id") orderId: Int, @Query("customer_id") customerId: Int): Single<JsonObject>

    @Headers(CLIENT_APP)
    @POST(CLIENT + "orders/{type}/{order_id}/additional_services/confirm")
    fun confirmAddService(@Header("Token") token: String, @Path("type") type: String, @Path("order_id") orderId: Int, @Query("customer_id") customerId: Int): Single<JsonObject>

    /**
     * Takes the same four arguments as confirmAddService, sent to the reject path with GET.
     */
    @Headers(CLIENT_APP)
    @GET(CLIENT + "orders/{type}/{order_id}/additional_services/reject")
    fun rejectAddService(@Header("Token") token: String, @Path("type") type: String, @Path("order_id") orderId: Int, @Query("customer_id") customerId: Int): Single<JsonObject>
}
