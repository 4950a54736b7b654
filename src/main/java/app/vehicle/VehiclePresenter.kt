/*
 * Presenter that sends vehicle, vehicle-group and order-list requests through CarInteractor and
 * passes the results to the first attached CarDetailView. Most methods read the token, and often
 * the customer id, from Paper storage. Each builds an Rx chain that works on the io scheduler and
 * delivers on the main thread, then adds the subscription to one shared CompositeDisposable that
 * start() clears. Failures are split three ways: some HTTP errors show the server's message,
 * EmptyResultSetException is dropped silently, and anything else reaches onError.
 * loadVehicleDetail chains into the three order-list loads once the detail has arrived.
 */
package app.vehicle

import android.util.Log
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.domain.car.CarInteractor
import app.listeners.BasePresenter
import app.resources.ResourceIdsFifth
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.paperdb.Paper
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Holds no reference to a view; every callback looks the view up again with getFirstView, so a
 * result that arrives while no view is attached is simply not shown.
 */
internal class VehiclePresenter(private val carInteractor: CarInteractor) :
    BasePresenter() {

    // Keeps track of running requests
    private val disposables = CompositeDisposable()

    /**
     * super.start() runs first, then the clear. Any request still in flight at that point loses
     * its callbacks, so the view never receives a late result from before the restart.
     */
    override fun start() {
        super.start()
        // Cancels all requests that are still running
        disposables.clear()
    }

    /**
     * Sends the name through addVehicleGroup. A non-null response only makes the view call
     * showEmpty; the response content is logged but never shown.
     */
    fun searchByName(name: String) {
        // Paper returns null for a key that was never written. The fallbacks mean the request is
        // still sent with an empty token and customer id 0, not skipped.
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables.add(
            carInteractor.addVehicleGroup(token, customerId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { docsResponse ->
                        if (docsResponse != null) {
                            Log.i("docsResponse: ", docsResponse.toString())

                            // A null from getFirstView stays null through the nullable cast, so
                            // the safe call does nothing; a non-null view of another type would
                            // throw ClassCastException inside the callback.
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showEmpty()
                        }
                    },
                    { throwable ->
                        // Show an error message
                        if (throwable is HttpException) {
                            // response() can be null, which is why every step after it uses safe
                            // calls.
                            val response = throwable.response()
                            // A 400 with an error body shows the server message. Any other HTTP
                            // status, and a 400 with no error body, goes to onError.
                            val body = response?.errorBody()
                            if (response?.code() == 400 && body != null) {
                                    // Gson maps the error JSON onto ErrorBody. body.string()
                                    // consumes the response stream, so the body can be read only
                                    // once.
                                    val gson = Gson()
                                    val errorMessage = gson.fromJson(
                                        body.string(),
                                        ErrorBody::class.java
                                    )
                                    val carDetailView = getFirstView() as CarDetailView?
                                    if(carDetailView != null){
                                        // When the JSON has no "message" key, Gson leaves the
                                        // field null and the view is given the empty string
                                        // instead.
                                        carDetailView.showMessage(errorMessage.message ?: "")
                                    }
                            } else {
                                val carDetailView = getFirstView() as CarDetailView?
                                carDetailView?.onError(throwable)
                            }
                        } else if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }
                    }
                )
        )
    }

    /**
     * Sends groupId and the new name through editVehicleGroup; success shows showEmpty, as in
     * searchByName. Its error handler has no HTTP branch, so the server's error body is never read
     * and every failure except EmptyResultSetException reaches onError.
     */
    fun loadCount(name: String, groupId: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables.add(
            carInteractor.editVehicleGroup(token, customerId, groupId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { docsResponse ->
                        if (docsResponse != null) {
                            Log.i("docsResponse: ", docsResponse.toString())
                            val carDetailView = getFirstView() as CarDetailView?

                            carDetailView?.showEmpty()
                        }
                    },
                    { throwable ->
                        // Show an error message
                        if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }

                    }
                )
        )
    }

    /**
     * Calls getWashDetails and passes the result's orders and count to showOrders with the tag
     * "w". Note that rows is passed before start in the interactor call, the reverse of this
     * method's parameters.
     */
    fun loadOrders(
        start: Int,
        rows: Int,
        params: HashMap<String, String>
    ) {
        // Unlike the vehicle methods, a missing token here falls back to the literal
        // "YOUR_API_TOKEN" rather than the empty string.
        val token: String =
            Paper.book().read<String>("token") ?: "YOUR_API_TOKEN"
        val customerId = Paper.book().read<Int>("customerId") ?: 0

        disposables.add(
            carInteractor.getWashDetails(token, customerId, rows, start, params)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { order ->

                        if (order != null){
                            Log.i("docsResponse: ", order.toString())

                            // The tag is the only thing telling the view which of the three order
                            // lists this is. The three lists share one view method and can arrive
                            // in any order.
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showOrders(
                                "w",
                                order.orders, order.count
                            )
                        }



                    },
                    { throwable ->

                        if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }

                    }
                )
        )
    }

    /**
     * Same as loadOrders, except that it calls getParkDetails and tags the result "p".
     */
    fun loadOrdersPage(
        start: Int,
        rows: Int,
        params: HashMap<String, String>
    ) {
        val token: String =
            Paper.book().read<String>("token") ?: "YOUR_API_TOKEN"
        val customerId = Paper.book().read<Int>("customerId") ?: 0

        disposables.add(
            carInteractor.getParkDetails(token, customerId, rows, start, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { order ->

                        if (order != null){
                            Log.i("docsResponse: ", order.toString())

                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showOrders(
                                "p",
                                order.orders, order.count
                            )
                        }



                    },
                    { throwable ->

                        if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }

                    }
                )
        )
    }

    /**
     * Same as loadOrders, except that it calls getTireDetails and tags the result "t".
     */
    fun loadFilteredOrders(
        start: Int,
        rows: Int,
        params: HashMap<String, String>
    ) {
        val token: String =
            Paper.book().read<String>("token") ?: "YOUR_API_TOKEN"
        val customerId = Paper.book().read<Int>("customerId") ?: 0

        disposables.add(
            carInteractor.getTireDetails(token, customerId, rows, start, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { order ->

                        if (order != null){
                            Log.i("docsResponse: ", order.toString())

                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showOrders(
                                "t",
                                order.orders, order.count
                            )
                        }



                    },
                    { throwable ->

                        if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }

                    }
                )
        )
    }

    /**
     * Sends only the token, start and params through changeAutoVehGroup; no customer id is read. A
     * non-null response makes the view call showGroupChanged.
     */
    fun loadByParams(
        start: Int,params: HashMap<String, String>
    ) {
        val token: String =
            Paper.book().read<String>("token") ?: ""

        disposables.add(
            carInteractor.changeAutoVehGroup(token, start,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { docsResponse ->
                        if (docsResponse != null) {
                            Log.i("chagneGroup: ", docsResponse.toString())

                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showGroupChanged()
                        }
                     },
                    { throwable ->

                        // Show an error message
                        if (throwable is HttpException) {
                            val response =
                                (throwable as HttpException).response()
                            // msg is null when there is no response or no error body; string()
                            // consumes the body, so it is read only this once.
                            val msg = response?.errorBody()?.string()
                            // With no error body, a body that is not JSON, or no "message" key,
                            // msgg is null.
                            val msgg = messageOf(msg)
                            // The server's message text goes to onSuccess. An HTTP error without
                            // a readable message reaches onError.
                            val carDetailView = getFirstView() as CarDetailView?
                            if (msgg != null) carDetailView?.onSuccess(msgg) else carDetailView?.onError(throwable)
                        }else if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }
                    }
                )
        )
    }

    /**
     * Calls removeVehicleGroup with the stored customer id and the given id. Success shows the
     * success_message resource instead of any response content.
     */
    fun selectVehicle(id:Int) {
        val token: String = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0

        disposables.add(
            carInteractor.removeVehicleGroup(token,customerId,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { docsResponse ->
                        if (docsResponse != null) {
                            Log.i("removeGOOOOD: ", docsResponse.toString())

                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showMessage(ResourceIdsFifth.success_message)
                        }
                    },
                    { throwable ->

                        // Show an error message
                        if (throwable is HttpException) {
                            val response =
                                (throwable as HttpException).response()
                            val msg = response?.errorBody()?.string()
                            // messageOf turns the raw body into the server's message text, or null
                            // when it can't, and that null decides whether onSuccess or onError is
                            // called.
                            val msgg = messageOf(msg)
                            // As in loadByParams, HTTP failures show the server message through
                            // onSuccess. Other failures reach onError.
                            val carDetailView = getFirstView() as CarDetailView?
                            if (msgg != null) carDetailView?.onSuccess(msgg) else carDetailView?.onError(throwable)
                        }else if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }

                    }
                )
        )



    }


    /**
     * Sends only the token and the vehicle id through removeVehicle; no customer id is read.
     * Success shows success_message, as in selectVehicle.
     */
    fun removeVehicle(id:Int) {
        val token: String = Paper.book().read<String>("token") ?: ""

        disposables.add(
            carInteractor.removeVehicle(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { docsResponse ->
                        if (docsResponse != null) {
                            Log.i("removeGOOOOD: ", docsResponse.toString())

                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showMessage(ResourceIdsFifth.success_message)
                        }
                    },
                    { throwable ->

                                // Show an error message
                                if (throwable is HttpException) {
                                    val response =
                                        (throwable as HttpException).response()
                                    val msg = response?.errorBody()?.string()
                                    val msgg = messageOf(msg)
                                    // As in loadByParams, HTTP failures show the server message
                                    // through onSuccess. Other failures reach onError.
                                    val carDetailView = getFirstView() as CarDetailView?
                                    if (msgg != null) carDetailView?.onSuccess(msgg) else carDetailView?.onError(throwable)
                                }else if (throwable !is EmptyResultSetException){
                                    val carDetailView = getFirstView() as CarDetailView?
                                    carDetailView?.onError(throwable)
                                }

                    }
                )
        )



    }

    /**
     * Searches the vehicles of groupId for the like text. Results go to showVehicles, the same
     * view method loadVehicles uses, so the view cannot tell which call a list came from.
     */
    fun searchVehicles(groupId: Int, like: String) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0

        disposables.add(
            carInteractor.searchVehicles(token, customerId, groupId, like)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { docsResponse ->
                        if (docsResponse != null){
                            Log.i("docsResponse: ", docsResponse.toString())

                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.showVehicles(
                                docsResponse.vehicles, docsResponse.count
                            )
                        }


                    },
                    { throwable ->

                        if (throwable !is EmptyResultSetException){
                            val carDetailView = getFirstView() as CarDetailView?
                            carDetailView?.onError(throwable)
                        }

                    }
                )
        )




    }

    /**
     * Passes id as the third argument of getVehicles, after the token and the customer id. The
     * vehicles and count are shown the same way as a search result.
     */
    fun loadVehicles(id: Int) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0

            disposables.add(
                carInteractor.getVehicles(token,customerId,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { docsResponse ->
                            if (docsResponse != null) {
                                Log.i("docsResponse: ", docsResponse.toString())

                                val carDetailView = getFirstView() as CarDetailView?
                                carDetailView?.showVehicles(
                                    docsResponse.vehicles, docsResponse.count
                                )
                            }

                    },
                        { throwable ->

                            if (throwable !is EmptyResultSetException){
                                val carDetailView = getFirstView() as CarDetailView?
                                carDetailView?.onError(throwable)
                            }


                        }
                    )
            )




    }



    /**
     * Shows only vehGroups from the response; unlike the vehicle lists, no count is passed on.
     */
    fun loadVehicleGroups() {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0

        disposables.add(
        carInteractor.getVehicleGroups(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { docsResponse ->
                    if (docsResponse != null) {
                        Log.i("docsResponse: ", docsResponse.toString())
                    val carDetailView = getFirstView() as CarDetailView?
                    carDetailView?.showVehicleGroups(docsResponse.vehGroups)

                }
                },
                { throwable ->

                    if (throwable !is EmptyResultSetException){
                        val carDetailView = getFirstView() as CarDetailView?
                        carDetailView?.onError(throwable)
                    }


                }
            )
            )
        }


    /**
     * Calls getVehicleById with the id before the token, the reverse of the other interactor
     * calls. The order lists are requested only after a non-null detail has been shown, so a
     * failed detail request sends none of them.
     */
    fun loadVehicleDetail(id: Int) {
        val token = Paper.book().read<String>("token") ?: ""

        disposables.add(
        carInteractor.getVehicleById(id, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { carDetailResponse ->
                    if (carDetailResponse != null) {
                        Log.i("docsResponse: ", carDetailResponse.toString())

                        val carDetailView = getFirstView() as CarDetailView?

                        carDetailView?.showVehicleDetail(carDetailResponse)

                        // After the detail, load the vehicle's three order lists
                        val h = java.util.HashMap<String, String>()
                        // One map object is passed to all three order loads below, so each request
                        // carries the same sort_type=desc parameter.
                        h["sort_type"] = "desc"
                        // The vehicle id goes in as start and rows is 1. For vehicle 12, the three
                        // requests each get start 12, rows 1 and {sort_type=desc}. They run in
                        // parallel, each is added to disposables, and the "w", "t" and "p" tags
                        // tell their responses apart.
                        loadOrders(
                            id,
                            1,
                            h
                        )

                        loadFilteredOrders(
                            id,
                            1,
                            h
                        )

                        loadOrdersPage(
                            id,
                            1,
                            h
                        )
                    }
                },
                { throwable ->
                    // Show an error message
                    if (throwable !is EmptyResultSetException){
                        val carDetailView = getFirstView() as CarDetailView?
                        carDetailView?.onError(throwable)
                    }
                }
            )
            )
    }

    /**
     * A null body becomes "", which the JSONObject constructor rejects with a JSONException, so
     * the result is null. For example, {"message":"Group exists"} gives "Group exists", while
     * {"error":"x"} fails in getString and gives null, and so does any body that is not JSON.
     */
    private fun messageOf(body: String?): String? =
        try {
            JSONObject(body ?: "").getString("message")
        } catch (e: JSONException) {
            null
        }

    /**
     * Target type for the Gson parse in searchByName. The null default leaves message null when
     * the JSON has no such key.
     */
    private class ErrorBody(val message: String? = null)

    private companion object
}
