/*
 * Starts network loads through ListInteractor and turns each result into a UiEvent posted on its
 * own LiveData stream, while also holding UI state such as the selected map item and the filter.
 * Each Rx load builds a Single from the interactor, runs it on the io scheduler, observes on the
 * main thread, posts success to a dedicated stream and failures to errorLiveData. Those
 * subscriptions collect in one CompositeDisposable that onCleared disposes. loadData2 instead uses
 * a RoadRepository callback and is not tracked there.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.ui.list.mapfragment.MapItem
import app.parkinglist.ParkingFilter
import app.roads.RoadRepository
import app.interactor.ListInteractor
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Road

class ListViewModel(private val listInteractor: ListInteractor) : ViewModel() {

    /**
     * Holds every subscription made by the Rx load methods so onCleared can cancel them together;
     * anything added after dispose() is disposed at once.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Events
        sealed class UiEvent
        // Star-projected types accept any list and map, so observers must cast the contents
        // themselves.
        class RoadsLoaded(val roads: ArrayList<*>, val hashMap: ConcurrentHashMap<*, *>) : UiEvent()
        class DriverDataLoaded(val data: DriverServiceResponse) : UiEvent()
        // code is private, so observers cannot read it; the LiveData the event arrives on is what
        // tells them the status.
        class StatusLoaded(private val code: Int, val available: Int, val description: String?) : UiEvent()
        class ErrorOccurred(val message: String?) : UiEvent()
        class MessageReceived(val message: Message) : UiEvent()
        class AlertReceived(val message: Message) : UiEvent()
    }

    /**
     * Each lazy delegate creates its LiveData on first access, so observers and posts made later
     * still share one instance.
     */
    val roadsLiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    val driverDataLiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    val status202LiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    val status200LiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    val status201LiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    val messageLiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    val alertLiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    val errorLiveData: MutableLiveData<UiEvent> by lazy { MutableLiveData<UiEvent>() }
    /**
     * Seeded with a default ParkingFilter, so the filter getter falls back only if null is later
     * set.
     */
    val filterLiveData: MutableLiveData<ParkingFilter> by lazy { MutableLiveData<ParkingFilter>(ParkingFilter()) }



    // Selected map item
    var selectedMapItem: MapItem? = null
        /**
         * Changed only through selectMapItem and clearSelectedMapItem.
         */
        private set

    fun selectMapItem(mapItem: MapItem) {
        selectedMapItem = mapItem
    }

    fun clearSelectedMapItem() {
        selectedMapItem = null
    }

    // Filter
    val filter: ParkingFilter get() = filterLiveData.value ?: ParkingFilter()

    // Pomocné stavové premenné
    var isLoading: Boolean = false

    var category: String? = null

    var searchText: String? = null

    var subfilters = arrayListOf<Any?>()

    // Load driver data
    fun loadRoads(lat:Int, lon:Int) {
        // The result is posted as DriverDataLoaded on driverDataLiveData; roadsLiveData is fed
        // only by loadData2.
        val single = listInteractor.getDriverService(lat, lon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // A null wrapper or null data is dropped silently and no event is posted.
        val onSuccess: (DriverServiceWrappper?) -> Unit = { wrapper ->
            if (wrapper != null && wrapper.data != null) {
                // postValue hands the value to the main thread; several posts before it runs
                // deliver only the last.
                driverDataLiveData.postValue(DriverDataLoaded(wrapper.data))
            }
        }
        // Every error is reported here, including UnknownHostException, unlike the message, alert,
        // notice and road loads.
        val onError: (Throwable?) -> Unit = {
            errorLiveData.postValue(ErrorOccurred(it?.message))
        }
        // The Consumer wrappers adapt the Kotlin lambdas to the RxJava functional interface.
        val subscription = single.subscribe(Consumer { onSuccess(it) }, Consumer { onError(it) })
        disposables.add(subscription)
    }
    // Load status
   fun loadStatus(statusCode:Int, stateId:Int) {
        // Uses the same interactor call as loadRoads, passing statusCode and stateId as its two
        // arguments.
        val single = listInteractor.getDriverService(statusCode, stateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val onSuccess: (DriverServiceWrappper?) -> Unit = { wrapper ->
            if (wrapper != null && wrapper.data != null) {
                // Routes by the requested code: loadStatus(201, 5) posts to status201LiveData,
                // while an unlisted code such as 404 still runs the request but posts nothing.
                when(statusCode) {
                    202 -> status202LiveData.postValue(StatusLoaded(statusCode, wrapper.data.available, wrapper.data.description))
                    200 -> status200LiveData.postValue(StatusLoaded(statusCode, wrapper.data.available, wrapper.data.description))
                    201 -> status201LiveData.postValue(StatusLoaded(statusCode, wrapper.data.available, wrapper.data.description))
                }
            }
        }
        val onError: (Throwable?) -> Unit = {
            errorLiveData.postValue(ErrorOccurred(it?.message))
        }
        val subscription = single.subscribe(Consumer { onSuccess(it) }, Consumer { onError(it) })
        disposables.add(subscription)
    }

    // Messages
    fun loadMessage() {
        val single = listInteractor.getMessage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val onSuccess: (Message?) -> Unit = { message ->
            message?.let { messageLiveData.postValue(MessageReceived(it)) }
        }
        // UnknownHostException is swallowed, so a lookup failure while offline produces no error
        // event.
        val onError: (Throwable?) -> Unit = { error ->
            if (error !is UnknownHostException) { errorLiveData.postValue(ErrorOccurred(error?.message)) }
        }
        val subscription = single.subscribe(Consumer { onSuccess(it) }, Consumer { onError(it) })
        disposables.add(subscription)
    }

    // Alerts
    fun loadAlert() {
        val single = listInteractor.getAlert()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val onSuccess: (Message?) -> Unit = { message ->
            message?.let { alertLiveData.postValue(AlertReceived(it)) }
        }
        val onError: (Throwable?) -> Unit = { error ->
            if(error !is UnknownHostException){ errorLiveData.postValue(ErrorOccurred(error?.message)) }
        }
        val subscription = single
            .subscribe(Consumer { onSuccess(it) }, Consumer { onError(it) })
        disposables.add(subscription)
    }

    // Load notices
    fun loadNotice() {
        val single = listInteractor.getNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val onSuccess: (Message?) -> Unit = { message ->
            message?.let {
                // Notices go to messageLiveData, the same stream loadMessage uses, so observers
                // cannot tell the two apart.
                messageLiveData.postValue(MessageReceived(message = it))
            }
        }
        val onError: (Throwable?) -> Unit = { error ->
            if (error !is UnknownHostException) { errorLiveData.postValue(ErrorOccurred(error?.message)) }
        }

        val subscription = single
            .subscribe(Consumer { onSuccess(it) }, Consumer { onError(it) })

        disposables.add(subscription)
    }

    // Load roads by category
    fun loadData2(category: String, search: String?, basket: Int, bound: Boolean) {
        Log.i("ListViewModel", "loadData(${category})")

        // Callback-based and not added to disposables, so onCleared does not stop this load.
        listInteractor.loadRoadsByCategory(
            category, search, basket,
            object : RoadRepository.ResultCallback {
                override fun onResult(roads: ArrayList<Road>, hashMap: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>) {
                    // postValue may be called from any thread, which suits a callback whose
                    // calling thread is not fixed here.
                    roadsLiveData.postValue(RoadsLoaded(roads, hashMap))
                }

                override fun onError(error: Throwable) {
                    Log.i("ListViewModel", "onError ${error?.message}")
                    // Same filtering as the Rx loads: host lookup failures are only logged.
                    if (error !is UnknownHostException) {
                        errorLiveData.postValue(ErrorOccurred(error?.message))
                    }
                }
            }, bound
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending subscriptions so their callbacks no longer post once the ViewModel is
        // cleared.
        disposables.dispose()
    }
}
