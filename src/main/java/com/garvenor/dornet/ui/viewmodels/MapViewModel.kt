/*
 * Loads map points through the MapClientFacade and publishes them as PointsState values on one
 * shared points LiveData, while any failure goes to onError as ErrorState2. Each public loader
 * reads the token from the Paper book, and two of them also read the customerId, using a default
 * when the entry is missing. Each loader then subscribes on the IO scheduler, observes on the main
 * thread and adds its subscription to one CompositeDisposable that onCleared disposes. All loaders
 * post to the same points LiveData, so the reply that arrives last decides what observers see. Two
 * loaders also write back through the facade afterwards: loadPoints saves and loadRecent removes.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.ViewModel
import app.map.MapClientFacade
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.UnionData
import com.garvenor.dornet.data.api.model.Wash
import io.paperdb.Paper

class MapViewModel (private val mapClientInteractor: MapClientFacade): ViewModel() {

    // Fields
    private val disposables = CompositeDisposable()

    //LiveData
    val onError : androidx.lifecycle.MutableLiveData<ViewState> by lazy {
        androidx.lifecycle.MutableLiveData<ViewState>()
    }

    var subfilter = ArrayList<String>()
    var active: Boolean = false

    val points: androidx.lifecycle.MutableLiveData<ViewState> by lazy {
        createPointsLiveData()
    }

    /**
     * Fetches the full map. A non-empty reply is both shown and saved through the facade.
     */
    fun loadPoints() {
        val token = Paper.book().read<String>("token") ?: ""
        disposables.add(
            mapClientInteractor.fetchMap(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> publishPoints(result) },
                    { error -> postFetchError(error) }
                ))
    }

    /**
     * A null or empty list posts nothing and skips saveAll, so the previous points value stays
     * visible. The list is copied into a new ArrayList before it is wrapped in a PointsState.
     */
    private fun publishPoints(result: List<BaseModel>?) {
        result?.let {
            if (it.isNotEmpty()) {
                points.postValue(MapState.PointsState(ArrayList<BaseModel>(it)))
                // This callback runs on the main thread because of observeOn, so saveAll is called
                // there, after the points are posted.
                mapClientInteractor.saveAll(it)
            }
        }
    }

    /**
     * This is the only error handler here that also prints the stack trace.
     */
    private fun postFetchError(error: Throwable?) {
        onError.postValue(MapState.ErrorState2(error?.message))
        error?.printStackTrace()
    }

    /**
     * The summary reply is shown as it is, with nothing saved or removed.
     */
    fun loadReturnedPoints() {
        val token = Paper.book().read<String>("token") ?: ""
        disposables.add(
            mapClientInteractor.fetchSummary(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> publishReturned(result) }, { error -> postReturnedError(error) }))
    }

    private fun publishReturned(result: List<BaseModel>?) {
        result?.let {
            if (it.isNotEmpty()) {
                println("RETURNED $it")
                points.postValue(MapState.PointsState(ArrayList<BaseModel>(it)))
            }
        }
    }

    private fun postReturnedError(error: Throwable?) {
        onError.postValue(MapState.ErrorState2(error?.message))
    }

    /**
     * Tags each group with a category code and then appends it, in a fixed order: parkings "p",
     * washes "w", tireServices "t", tents "r", shops "s", stores "store", mailpoints "m". A null
     * group is skipped. For example, two parkings and one wash give a three-item list with
     * categories p, p, w. The tags are written onto the model objects themselves, so the caller's
     * objects are changed.
     */
    private fun flattenPoints(result: UnionData): ArrayList<BaseModel> {
        println("MapPresenter getPoints result: $result")
        val list: ArrayList<BaseModel> = ArrayList()
        result?.parkings?.forEach { it.category = "p" }
        result?.parkings?.let { list.addAll(it) }
        result?.washes?.forEach { it.category = "w" }
        result?.washes?.let { list.addAll(it) }
        result?.tireServices?.forEach { it.category = "t" }
        result?.tireServices?.let { list.addAll(it) }
        result?.tents?.forEach { it.category = "r" }
        result?.tents?.let { list.addAll(it) }
        result?.shops?.forEach { it.category = "s" }
        result?.shops?.let { list.addAll(it) }
        // stores come back untyped; only a list is taken
        (result?.stores as? List<Store>)?.forEach { it.category = "store" }
        (result?.stores as? List<Store>)?.let { list.addAll(it) }
        // Mailpoints come last, so they end up at the tail of the flattened list.
        result?.mailpoints?.forEach { it.category = "m" }
        result?.mailpoints?.let { list.addAll(it) }
        return list
    }

    /**
     * The map step comes after observeOn, so flattenPoints runs on the main thread before
     * publishFiltered keeps only one category.
     */
    fun loadPointsByType(type: String) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables.add(
            mapClientInteractor.fetchPage(token, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { flattenPoints(it) }
                .subscribe(
                    { data -> publishFiltered(type, data) },
                    { error -> postTypedError(error) }
                ))
    }

    /**
     * Keeps the items whose category equals type exactly, so type must be one of the codes set in
     * flattenPoints: "w" shows only washes. Unlike the other publishers, this one posts even when
     * nothing matches, so an unknown type such as "x" clears the points with an empty PointsState.
     */
    private fun publishFiltered(type: String, data: ArrayList<BaseModel>) {
        val filtered = ArrayList<BaseModel>()
        data.forEach { if (it.category == type) filtered.add(it) }
        points.postValue(MapState.PointsState(ArrayList<BaseModel>(filtered)))
    }

    private fun postTypedError(error: Throwable?) {
        onError.postValue(MapState.ErrorState2(error?.message))
    }

    /**
     * The fetchPageFor reply is published without flattening or filtering.
     */
    fun loadStores() {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables.add(
            mapClientInteractor.fetchPageFor(token, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> publishStores(result) },
                    { error -> postStoresError(error) }
                ))
    }


    private fun postStoresError(error: Throwable?) {
        onError.postValue(MapState.ErrorState2(error?.message))
    }

    private fun publishStores(result: List<BaseModel>?) {
        result?.let {
            if (it.isNotEmpty()) {
                points.postValue(MapState.PointsState(ArrayList<BaseModel>(it)))
            }
        }
    }

    /**
     * Handles loadFavorites replies. Null or empty lists are ignored, as in the other publishers.
     */
    private fun publishSaved(result: List<BaseModel>?) {
        result?.let {
            if (it.isNotEmpty()) {
                points.postValue(MapState.PointsState(ArrayList<BaseModel>(it)))
            }
        }
    }

    private fun postSavedError(error: Throwable?) {
        onError.postValue(MapState.ErrorState2(error?.message))
    }

    fun loadFavorites() {
        val token = Paper.book().read<String>("token") ?: ""
        disposables.add(
            mapClientInteractor.fetchDetails(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> publishSaved(result) },
                    { error -> postSavedError(error) }))
    }

    fun loadRecent() {
        val token = Paper.book().read<String>("token") ?: ""
        disposables.add(
            mapClientInteractor.fetchRoutes(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> publishUpdated(result) },
                    { error -> postUpdatedError(error) }))
    }

    /**
     * Posts the list first and then removes the same items through the facade, both on the main
     * thread.
     */
    private fun publishUpdated(result: List<BaseModel>?) {
        result?.let {
            if (it.isNotEmpty()) {
                points.postValue(MapState.PointsState(ArrayList<BaseModel>(it)))
                mapClientInteractor.removeAll(it)
            }
        }
    }

    private fun postUpdatedError(error: Throwable?) {
        onError.postValue(MapState.ErrorState2(error?.message))
    }

    fun loadWashes() {
        val token = Paper.book().read<String>("token") ?: ""
        disposables.add(
            mapClientInteractor.fetchTraffic(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> publishWash(result) },
                    { error -> postWashError(error) }))
    }

    /**
     * The raw reply is printed before the null and empty checks, so a null reply is logged too.
     */
    private fun publishWash(result: List<BaseModel>?) {
        println("WASH LOADED $result")
        result?.let {
            if (it.isNotEmpty()) {
                points.postValue(MapState.PointsState(ArrayList<BaseModel>(it)))
            }
        }
    }

    private fun postWashError(error: Throwable?) {
        onError.postValue(MapState.ErrorState2(error?.message))
    }

    private fun createPointsLiveData(): androidx.lifecycle.MutableLiveData<ViewState> {
        return androidx.lifecycle.MutableLiveData<ViewState>()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every loader still in flight, so no callback posts to the LiveData
        // after the ViewModel is cleared.
        disposables.dispose()
    }

    /**
     * Both map states are nested in the named companion and are referred to as
     * MapViewModel.MapState.PointsState and MapViewModel.MapState.ErrorState2.
     */
    companion object MapState {
        class PointsState(val points: ArrayList<BaseModel>) : ViewState()
        class ErrorState2(val message: String?) : ViewState()
    }
}
