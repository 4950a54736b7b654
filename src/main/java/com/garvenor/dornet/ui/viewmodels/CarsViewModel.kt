/*
 * Lets the UI work with vehicles and vehicle groups by calling CarInteractor with credentials read
 * from Paper storage, and publishes each outcome as a UiState on a LiveData field kept for that
 * kind of event. Each public method reads the token, and usually customerId, from the default
 * Paper book. It subscribes to the interactor's stream on the io scheduler, handles results on the
 * main thread, and adds the subscription to compositeDisposable. Successes go to the LiveData for
 * that event and failures go to onError, except EmptyResultSetException, which posts nothing.
 * getVehicleById also starts the wash, tire and park detail loads once the vehicle itself has
 * arrived, and onCleared disposes every pending subscription.
 */
package com.garvenor.dornet.ui.viewmodels

import com.garvenor.dornet.domain.car.CarInteractor
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.google.gson.Gson
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.data.api.model.VehGroup
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.paperdb.Paper
import java.util.HashMap
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Holds no vehicle data of its own: every result goes straight out through a LiveData field, so
 * observers must be attached before or while requests run to see them.
 */
class CarsViewModel(private val carInteractor: CarInteractor) : ViewModel() {

    /**
     * The UiState subclasses are nested in the companion, so the methods below create them by
     * their short names, such as DataLoaded(...).
     */
    companion object {
        // Fallback token used when no token is stored
        private const val TOKEN = "YOUR_API_TOKEN"

        /**
         * Carries one page of vehicles together with the total count, so the UI can tell whether
         * more pages remain; getVehicles and searchVehicles both post it.
         */
        class DataLoaded(val vehicles: List<com.garvenor.dornet.data.api.model.Vehicle>, val count: Int): UiState()
        /**
         * The message may be null, because it is often taken from Throwable.message, which can be
         * null.
         */
        class OnError(val message: String?): UiState()
        class ShowCarDetail(val vehicleDetailResponse: VehicleDetailResponse) : UiState()
        class InitVehicleTypes(val vehicleTypes: VehicleTypes): UiState()
        class ShowVehicleGroups(val vehicleGroups: List<VehGroup>): UiState()
        /**
         * Carries only the response's toString() text, not a parsed object, for both adding and
         * editing a group.
         */
        class VehicleGroupAdded(val groupResponse: String): UiState()
        /**
         * service is a one-letter tag, "w", "t" or "p", that tells the observer which of the three
         * detail loads produced these orders.
         */
        class ShowDetailServices(val service: String, val orders: List<OrderX>): UiState()
        /**
         * Posted for adding a vehicle and also for removing a vehicle or a vehicle group, so
         * observers cannot tell these apart by the LiveData alone.
         */
        class SuccessAdded(val message: String): UiState()
        class SuccessChanged(val message: String): UiState()
    }

    /**
     * Gson fills message from a JSON "message" field; a body without that field leaves it null.
     * Only addVehicleGroup uses this class.
     */
    private data class ErrorResponse(val message: String?)
    /**
     * Collects every subscription made here so onCleared can cancel them all at once.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Each LiveData is created only on first access. postValue hands the value to the main thread,
     * and a value posted before the previous one has been dispatched replaces it.
     */
    val onError by lazy { MutableLiveData<UiState>() }
    val onDataLoaded by lazy { MutableLiveData<UiState>() }
    val onInitVehicleTypes by lazy { MutableLiveData<UiState>()}
    val onShowCarDetail by lazy { MutableLiveData<UiState>() }
    val onShowVehicleGroups by lazy { MutableLiveData<UiState>() }
    val onVehicleGroupAdded by lazy { MutableLiveData<UiState>() }
    /**
     * Shared by the wash, tire and park loads, which tell their results apart by the service tag
     * in ShowDetailServices.
     */
    val onShowDetailServices by lazy { MutableLiveData<UiState>() }
    val onSuccessAdded by lazy { MutableLiveData<UiState>() }
    val onSuccessChanged by lazy { MutableLiveData<UiState>() }

    /**
     * The page number is passed through unchanged. A non-null result posts the vehicles and count
     * to onDataLoaded.
     */
    fun getVehicles(page: Int){
        // A missing token becomes an empty string and a missing customerId becomes 0, so the
        // request is still sent without stored credentials.
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.getVehicles(token, customerId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            // Unlike searchVehicles, which posts to the same LiveData, this
                            // request carries no search text.
                            onDataLoaded.postValue(DataLoaded(result.vehicles, result.count))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            // Any failure other than an empty result, HTTP errors included,
                            // reports only the exception text.
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Loads the customer's vehicle groups and posts only the vehGroups list from the response.
     */
    fun getVehicleGroups(){
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.getVehicleGroups(token, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            onShowVehicleGroups.postValue(ShowVehicleGroups(result.vehGroups))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Creates a group with the given name. Success posts the response text to onVehicleGroupAdded,
     * and HTTP errors get the special 400 handling below.
     */
    fun addVehicleGroup(name: String){
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.addVehicleGroup(token, customerId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            onVehicleGroupAdded.postValue(VehicleGroupAdded(result.toString()))
                        }
                    }, { throwable ->
                        if (throwable is HttpException) {
                            // A 400 response with a body posts the body's "message" when
                            // present; otherwise, and for any other status, the exception text
                            // is used.
                            val response = throwable.response() // Access the error response
                            // The safe call also covers a missing response, which then takes the
                            // else branch with the exception text.
                            if (response?.code() == 400) {
                                val errorBody = response.errorBody()
                                errorBody?.let {
                                    val errorResponse = runCatching {
                                        // string() reads the whole error body, and any parse
                                        // failure becomes null through runCatching. For example,
                                        // {"message":"Name taken"} posts "Name taken", while a
                                        // body that is not JSON posts the exception text.
                                        Gson().fromJson(it.string(), ErrorResponse::class.java)
                                    }.getOrNull()
                                    onError.postValue(
                                        OnError(errorResponse?.message ?: throwable.message.toString())
                                    )
                                }
                            } else {
                                onError.postValue(OnError(throwable.message))
                            }
                        } else if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Renames the group with vehicleGroupId. Success is posted to onVehicleGroupAdded, the same
     * LiveData used by addVehicleGroup, so observers handle both the same way.
     */
    fun editVehicleGroup(name: String, vehicleGroupId: Int){
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.editVehicleGroup(token, customerId, vehicleGroupId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            onVehicleGroupAdded.postValue(VehicleGroupAdded((result.toString())))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Fetches one vehicle. Only a non-null result shows the detail and then starts the three
     * service-history loads for that vehicle.
     */
    fun getVehicleById(vehicleid: Int){
        val token = Paper.book().read<String>("token") ?: ""
        compositeDisposable.add(
            carInteractor.getVehicleById(vehicleid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            // The detail is posted before the service loads start, so the screen
                            // receives the vehicle before any ShowDetailServices values.
                            onShowCarDetail.postValue(ShowCarDetail(result))
                            // One map is shared by all three calls, so each detail request sends
                            // sort_type=desc.
                            val params = HashMap<String, String>()
                            params["sort_type"] = "desc"
                            // All three loads request page 1. For vehicle 42, for example, the
                            // wash, tire and park orders each arrive separately on
                            // onShowDetailServices, tagged "w", "t" and "p".
                            getWashDetails(vehicleid, 1, params)
                            getTireDetails(vehicleid, 1, params)
                            getParkDetails(vehicleid, 1, params)
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )

    }
    /**
     * Moves a vehicle to another group. The params map is passed unchanged to the interactor, and
     * success posts the response text to onSuccessChanged.
     */
    fun changeAutoVehGroup(vehicleid: Int, params: HashMap<String, String> ){
        val token = Paper.book().read<String>("token") ?: ""
        compositeDisposable.add(
            carInteractor.changeAutoVehGroup(token, vehicleid, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("chagneGroup: ", result.toString())
                            onSuccessChanged.postValue(SuccessChanged(result.toString()))
                        }
                    }, { throwable ->
                        if (throwable is HttpException) {
                            // An empty or missing error body becomes "". When the body parses as a
                            // JSON object, its "message" string is what the user sees; otherwise
                            // the exception text is used.
                            val responseBody = throwable.response()?.errorBody()?.string().orEmpty()
                            // runCatching turns an empty or non-JSON body into null instead of an
                            // exception.
                            val mainObject = runCatching { JSONObject(responseBody) }.getOrNull()
                            // If the body is a JSON object without "message", the exception text
                            // is used instead.
                            val message = mainObject?.optString("message", null) ?: throwable.message
                            onError.postValue(OnError(message))
                        } else if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )

    }
    /**
     * Loads one page of wash orders for the vehicle, with params passed as extra query values, and
     * posts them tagged "w".
     */
    fun getWashDetails(vehicleid: Int, page: Int, params: HashMap<String, String>){
        // Unlike most methods here, a missing token falls back to TOKEN rather than an empty
        // string.
        val token = Paper.book().read<String>("token") ?: TOKEN
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.getWashDetails(token, customerId, page, vehicleid, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            // Only result.orders is forwarded; other fields of the response are
                            // dropped.
                            onShowDetailServices.postValue(ShowDetailServices("w", result.orders))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Same flow as getWashDetails, but calls getTireDetails and tags the orders "t".
     */
    fun getTireDetails(vehicleid: Int, page: Int, params: HashMap<String, String>){
        val token = Paper.book().read<String>("token") ?: TOKEN
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.getTireDetails(token, customerId, page, vehicleid, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            // Uses the same LiveData as the wash and park loads, so observers must
                            // branch on the "t" tag.
                            onShowDetailServices.postValue(ShowDetailServices("t", result.orders))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Same flow as getWashDetails, but calls getParkDetails and tags the orders "p".
     */
    fun getParkDetails(vehicleid: Int, page: Int, params: HashMap<String, String>){
        val token = Paper.book().read<String>("token") ?: TOKEN
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.getParkDetails(token, customerId, page, vehicleid, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            // Uses the same LiveData as the wash and tire loads, so observers must
                            // branch on the "p" tag.
                            onShowDetailServices.postValue(ShowDetailServices("p", result.orders))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Submits a new vehicle. A response can fail in two ways: an HTTP error, or a successful
     * response whose body has no "success" key.
     */
    fun addVehicle(vehicle: Vehicle){
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.addVehicle(token, customerId, vehicle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            // Only the presence of the "success" key is checked, not its value, so
                            // {"success":false} still counts as added.
                            if (result.has("success")) {
                                Log.i("AddvehResponse: ", result.toString())
                                onSuccessAdded.postValue(SuccessAdded(result.toString()))
                            } else {
                                // A body without "success" is reported as an error using its
                                // "message" entry, turned into text.
                                val message = result.get("message").toString()
                                onError.postValue(OnError(message))
                            }
                        }
                    }, { throwable ->
                        if (throwable is HttpException) {
                            // Uses the same error-body parsing as changeAutoVehGroup: the body's
                            // "message" if it parses as JSON, otherwise the exception text.
                            val responseBody = throwable.response()?.errorBody()?.string().orEmpty()
                            val mainObject = runCatching { JSONObject(responseBody) }.getOrNull()
                            val message = mainObject?.optString("message", null) ?: throwable.message
                            onError.postValue(OnError(message))
                        } else if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Deletes one vehicle using only the token, with no customerId. Success is posted to
     * onSuccessAdded with the response text.
     */
    fun removeVehicle(vehId: Int){
        val token = Paper.book().read<String>("token") ?: ""
        compositeDisposable.add(
            carInteractor.removeVehicle(token, vehId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("removeGOOOOD: ", result.toString())
                            // Shares onSuccessAdded with addVehicle, so an observer may need the
                            // text to tell a removal from an addition.
                            onSuccessAdded.postValue(SuccessAdded(result.toString()))
                        }
                    }, { throwable ->
                        if (throwable is HttpException) {
                            val responseBody = throwable.response()?.errorBody()?.string().orEmpty()
                            val mainObject = runCatching { JSONObject(responseBody) }.getOrNull()
                            val message = mainObject?.optString("message", null) ?: throwable.message
                            onError.postValue(OnError(message))
                        } else if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Deletes a vehicle group for the stored customer. Success and error handling match
     * removeVehicle.
     */
    fun removeVehicleGroup(vehGroupId: Int){
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.removeVehicleGroup(token, customerId, vehGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("removeGOOOOD: ", result.toString())
                            // This also goes to onSuccessAdded, not to onVehicleGroupAdded.
                            onSuccessAdded.postValue(SuccessAdded(result.toString()))
                        }
                    }, { throwable ->
                        if (throwable is HttpException) {
                            val responseBody = throwable.response()?.errorBody()?.string().orEmpty()
                            val mainObject = runCatching { JSONObject(responseBody) }.getOrNull()
                            val message = mainObject?.optString("message", null) ?: throwable.message
                            onError.postValue(OnError(message))
                        } else if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )

    }
    /**
     * Passes the search text in like together with the page number, and posts matches to
     * onDataLoaded, replacing whatever list getVehicles last posted there.
     */
    fun searchVehicles(page: Int, like: String){
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        compositeDisposable.add(
            carInteractor.searchVehicles(token, customerId, page, like)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            Log.i("docsResponse: ", result.toString())
                            onDataLoaded.postValue(DataLoaded(result.vehicles, result.count))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Loads the vehicle type list, probably for the add-vehicle form. The whole response object is
     * posted with nothing logged.
     */
    fun getVehicleTypes(){
        val token = Paper.book().read<String>("token") ?: ""
        compositeDisposable.add(
            carInteractor.getVehicleTypes(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            onInitVehicleTypes.postValue(InitVehicleTypes(result))
                        }
                    }, { throwable ->
                        if (throwable is EmptyResultSetException) {
                            // An empty result is not reported
                        } else {
                            onError.postValue(OnError(throwable.message))
                        }
                    }
                )
        )
    }
    /**
     * Called when the owning screen's ViewModel scope ends.
     */
    override fun onCleared() {
        super.onCleared()
        // Disposing cancels in-flight requests so their callbacks never post. Any subscription
        // added after this point is disposed as soon as it is added, so calls after clearing do
        // nothing.
        compositeDisposable.dispose()
    }


}
