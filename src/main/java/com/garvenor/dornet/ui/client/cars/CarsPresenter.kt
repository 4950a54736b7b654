/*
 * Presenter that loads, searches, adds, edits and removes vehicles and vehicle groups through
 * CarInteractor, and loads each vehicle's wash, tire and parking histories. Each method reads the
 * token, and usually the customerId, from Paper's default book, runs the call on the io scheduler
 * and delivers the result to the view on the Android main thread. Failures of type
 * EmptyResultSetException are dropped, and every other failure reaches view.onError. The add,
 * remove and change methods first try to show the server's own error message. getVehicleById is
 * the one method that starts other requests: once the detail is shown, it starts the three history
 * loads.
 */
package com.garvenor.dornet.ui.client.cars

import android.util.Log

import androidx.room.EmptyResultSetException

import com.zensalio.retailnavigator.di.activity.ActivityScope
import com.google.gson.JsonObject
import com.garvenor.dornet.base.AbstractBasePresenter
import com.garvenor.dornet.data.api.model.Order
import com.garvenor.dornet.data.api.model.VehicleDetailResponse
import com.garvenor.dornet.data.api.model.VehicleGroupsResponse
import com.garvenor.dornet.data.api.model.VehicleTypes
import com.garvenor.dornet.data.api.model.ongoing.Vehicle
import com.garvenor.dornet.domain.car.CarInteractor

import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import javax.inject.Inject

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Built by injection with its CarInteractor. The view it reports to comes from
 * AbstractBasePresenter and may be null, which is why callbacks use view?. or view!!.
 */
@ActivityScope
class CarsPresenter @Inject constructor(val carInteractor: CarInteractor) :
        AbstractBasePresenter<CarsView>() {

    /**
     * Loads one page of the customer's vehicles. The token and customerId are read synchronously
     * with !! before the subscription, so a missing value throws on the caller's thread rather
     * than reaching onError.
     */
    fun getVegicles(page: Int) {
        carInteractor.getVehicles(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                page = page
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    Log.i("docsResponse: ", response.toString())
                    // If the view has been detached by the time the response arrives, view?. drops
                    // the page silently.
                    view?.onDataLoaded(response.vehicles, response.count)
                }) {

                    // An EmptyResultSetException means no rows, not a failure. The view gets no
                    // callback at all, neither data nor error.
                    if (it !is EmptyResultSetException) view?.onError(it)

                }
    }

    /**
     * Same flow as getVegicles with an extra like filter. Results go to the same onDataLoaded, so
     * the view receives search pages and plain pages through one callback.
     */
    fun searchVehicles(page: Int, like: String) {
        carInteractor.searchVehicles(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                page = page,
                like = like
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    Log.i("docsResponse: ", response.toString())
                    view?.onDataLoaded(response.vehicles, response.count)
                }) {

                    if (it !is EmptyResultSetException) view?.onError(it)

                }
    }

    /**
     * Needs only the token. Unlike the view?. calls elsewhere, view!! requires the view to be
     * attached when the types arrive, and throws otherwise.
     */
    fun getVehicleTypes() {
        carInteractor.getVehicleTypes(
                token = Paper.book().read("token")!!
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ types: VehicleTypes ->
                    view!!.initVehicleTypes(types)
                }) {

                    if (it !is EmptyResultSetException) view?.onError(it)

                }
    }


    /**
     * Fetches one vehicle's detail. A null response ends the chain with no view callback and no
     * history loads.
     */
    fun getVehicleById(vehicleid: Int) {
        carInteractor.getVehicleById(
                vehileId = vehicleid,
                token = Paper.book().read("token")!!
        )
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: VehicleDetailResponse? ->
                    if (response != null) {
                        Log.i("docsResponse: ", response.toString())
                        view!!.showCarDetail(response)
                        // One map with sort_type=desc is passed to all three history requests
                        // below, and each asks for page 1.
                        var params = HashMap<String, String>()
                        params.put("sort_type", "desc")
                        // The three requests run independently, so their results can reach the
                        // view in any order. Each result is labelled by the tag letter it passes
                        // to showDetailServices.
                        getWashDetails(vehicleid, 1, params)
                        getTireDetails(vehicleid, 1, params)
                        getParkDetails(vehicleid, 1, params)
                    }
                },
                        {

                            if (it !is EmptyResultSetException) view?.onError(it)

                        })
    }

    /**
     * Needs both the token and the customerId. Delivers only the vehGroups list from the response.
     */
    fun getVehicleGroups() {
        carInteractor.getVehicleGroups(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: VehicleGroupsResponse ->
                    Log.i("docsResponse: ", response.toString())
                    view!!.showVehicleGroups(response.vehGroups)
                },
                        {

                            if (it !is EmptyResultSetException) view?.onError(it)

                        })
    }

    /**
     * The JSON body of a successful response is logged but not inspected, so any success leads to
     * vehicleGroupAdded.
     */
    fun addVehicleGroup(name: String) {
        carInteractor.addVehicleGroup(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                name = name
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: JsonObject ->
                    Log.i("docsResponse: ", response.toString())
                    view!!.vehicleGroupAdded()
                },
                        {

                            if (it !is EmptyResultSetException) view?.onError(it)

                        })
    }

    /**
     * Reports completion through vehicleGroupAdded, the same callback as addVehicleGroup, so the
     * view handles add and edit completion identically.
     */
    fun editVehicleGroup(name: String, vehicleGroupId: Int) {
        carInteractor.editVehicleGroup(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                vehicleGroupId = vehicleGroupId,
                name = name
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: JsonObject ->
                    Log.i("docsResponse: ", response.toString())
                    view!!.vehicleGroupAdded()
                },
                        {

                            if (it !is EmptyResultSetException) view?.onError(it)

                        })
    }

    /**
     * Callable with any page and params. getVehicleById uses it for page 1 with descending sort,
     * and results are tagged "w".
     */
    fun getWashDetails(vehicleid: Int, page: Int, params: HashMap<String, String>) {
        carInteractor.getWashDetails(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                vehicleid = vehicleid,
                page = page,
                params = params
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ order: Order ->
                    Log.i("docsResponse: ", order.toString())
                    view?.showDetailServices("w", order.orders)
                },
                        {

                            if (it !is EmptyResultSetException) view?.onError(it)

                        })
    }

    /**
     * Same flow as getWashDetails, with results tagged "t".
     */
    fun getTireDetails(vehicleid: Int, page: Int, params: HashMap<String, String>) {
        carInteractor.getTireDetails(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                vehicleid = vehicleid,
                page = page,
                params = params
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ order: Order ->
                    Log.i("docsResponse: ", order.toString())
                    view?.showDetailServices("t", order.orders)
                },
                        {

                            if (it !is EmptyResultSetException) view?.onError(it)

                        })
    }

    /**
     * Same flow as getWashDetails, with results tagged "p".
     */
    fun getParkDetails(vehicleid: Int, page: Int, params: HashMap<String, String>) {
        carInteractor.getParkDetails(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                vehicleid = vehicleid,
                page = page,
                params = params
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ order: Order ->
                    Log.i("docsResponse: ", order.toString())
                    view?.showDetailServices("p", order.orders)
                },
                        {

                            if (it !is EmptyResultSetException) view?.onError(it)

                        })
    }

    /**
     * Sends the new vehicle for the stored customer. On success the view receives a fixed
     * confirmation text through successAdded.
     */
    fun addVehicle(vehicle: Vehicle) {
        carInteractor.addVehicle(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                vehicle = vehicle
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: JsonObject ->
                    Log.i("AddvehResponse: ", response.toString())
                    view!!.successAdded("Автомобиль добавлен")
                },
                        {
                            if (it !is EmptyResultSetException) {
                                // For HTTP errors the user sees the server's text rather than the
                                // exception, when the error body is a JSON object with a string
                                // "message" field, for example {"message": "..."}; otherwise the
                                // exception is shown. Other failures
                                // are passed to the view unchanged.
                                if (it is HttpException) {
                                    val responseBody = (it as HttpException).response()?.errorBody()
                                    // responseBody!! throws when there is no error body, and
                                    // JSONObject throws on a non-JSON body. The catch turns both
                                    // cases into null. string() reads and closes the body, so it
                                    // can be read only once.
                                    val s = try { JSONObject(responseBody!!.string()).getString("message") } catch (e: Exception) { null }
                                    if (s != null) view?.onError(s) else view?.onError(it)
                                } else {
                                    view?.onError(it)
                                }
                            }

                        })
    }

    /**
     * Reports success through successAdded, using the same text that removeVehicle uses.
     */
    fun removeVehicleGroup(vehGroupId: Int) {
        carInteractor.removeVehicleGroup(
                token = Paper.book().read("token")!!,
                customerId = Paper.book().read<Int>("customerId")!!,
                vehGroupId = vehGroupId
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: JsonObject ->
                    Log.i("removeGOOOOD: ", response.toString())
                    view!!.successAdded("Автомобиль удален")
                },
                        {
                            if (it !is EmptyResultSetException) {
                                // Same HTTP error-message extraction as in addVehicle.
                                if (it is HttpException) {
                                    val responseBody = (it as HttpException).response()?.errorBody()
                                    val s = try { JSONObject(responseBody!!.string()).getString("message") } catch (e: Exception) { null }
                                    if (s != null) view?.onError(s) else view?.onError(it)
                                } else {
                                    view?.onError(it)
                                }
                            }

                        })
    }

    /**
     * Needs only the token and the vehicle id, with no customerId. The error handling matches
     * addVehicle.
     */
    fun removeVehicle(vehId: Int) {
        carInteractor.removeVehicle(
                token = Paper.book().read("token")!!,
                vehileId = vehId
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: JsonObject ->
                    Log.i("removeGOOOOD: ", response.toString())
                    view!!.successAdded("Автомобиль удален")
                },
                        {
                            if (it !is EmptyResultSetException) {
                                if (it is HttpException) {
                                    val responseBody = (it as HttpException).response()?.errorBody()
                                    val s = try { JSONObject(responseBody!!.string()).getString("message") } catch (e: Exception) { null }
                                    if (s != null) view?.onError(s) else view?.onError(it)
                                } else {
                                    view?.onError(it)
                                }
                            }
                        })
    }

    /**
     * The caller's params are passed through to the interactor unchanged, and a success calls
     * successChangedGroup.
     */
    fun changeAutoVehGroup(vehicleid: Int, params: HashMap<String, String>) {
        carInteractor.changeAutoVehGroup(
                token = Paper.book().read("token")!!,
                vehileId = vehicleid,
                params = params
        )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: JsonObject ->
                    Log.i("chagneGroup: ", response.toString())
                    view!!.successChangedGroup()
                },
                        {
                            if (it !is EmptyResultSetException) {
                                if (it is HttpException) {
                                    val responseBody = (it as HttpException).response()?.errorBody()
                                    // Error body {"message":"x"} gives onError("x"). A body with
                                    // no "message" key makes getString throw, which yields null,
                                    // so the HttpException itself is shown.
                                    val s = try { JSONObject(responseBody!!.string()).getString("message") } catch (e: Exception) { null }
                                    if (s != null) view?.onError(s) else view?.onError(it)
                                } else {
                                    view?.onError(it)
                                }
                            }
                        })
    }

}
