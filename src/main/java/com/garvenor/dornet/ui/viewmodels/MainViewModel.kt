/*
 * Drives the main screen's data by turning interactor requests into Event objects posted to
 * LiveData streams that the UI observes. Each fetch method subscribes to an interactor call on the
 * IO scheduler, handles the result on the Android main thread, and posts either a result event to
 * its own stream or an Error event to the shared errorLiveData. Every subscription is added to one
 * CompositeDisposable, and onCleared disposes it so pending requests stop delivering once the
 * ViewModel is gone. Successful user loads also bind the push registrar to the driver and cache
 * the model in currentUser. Apart from the guard in fetchUserOnce, no call order is enforced, and
 * each fetch can run independently and repeatedly.
 */
package com.garvenor.dornet.ui.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.MenuItem
import com.garvenor.dornet.data.api.model.GenericAvailability
import com.garvenor.dornet.data.api.model.PopupInfo
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.notification.push.PushRegistrar
import interactor.MainInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Both dependencies come from outside. The interactor supplies every request made here, and the
 * push registrar is touched only through registerPushDevice.
 */
class MainViewModel(private val mainInteractor: MainInteractor, private val pushRegistrar: PushRegistrar) : ViewModel() {

    /**
     * Results and failures share this one type, and every stream below is typed
     * MutableLiveData<Event>, so observers must check which concrete subclass they received. The
     * abstract members with protected constructors can only be created through subclasses.
     */
    sealed class Event {
        abstract class Loading protected constructor() : Event()
        abstract class Idle protected constructor() : Event()
        /**
         * from is passed through unchanged from the caller, so observers can tell which request
         * produced the user.
         */
        class UserLoaded(val userModel: UserModel, val from: String) : Event()
        class Error(val message: String?) : Event()
        class UserNotFound(val from: String) : Event()
        class UserRefreshed(val userModel: UserModel, val from: String) : Event()
        /**
         * Null text in both fields is how this class reports a hidden banner, as fetchBanner and
         * closeBanner both do.
         */
        class BannerShown(val bannerText: String?, val buttonText: String?) : Event()
        abstract class Dismissed protected constructor() : Event()
        class PopupsLoaded(val popups: ArrayList<PopupInfo?>) : Event()
        abstract class Empty protected constructor() : Event()
        class AvailabilityLoaded(val available: Boolean): Event()
        class VehicleExists(val vehicleExists: Boolean): Event()
        class VehicleStatus(val vehicleExists: Boolean): Event()
        class BlockStatus(val inBlock: Boolean): Event()
        class PhoneChanged(val number: String): Event()
        class AppConfigLoaded(val defaultLanguage: String, val menuList: List<MenuItem?>) : Event()
    }

    /**
     * Each stream is created on first access through a lazy delegate, which in Kotlin is
     * synchronized by default. A fragment and the fetch that posts to it therefore share one
     * instance, whichever touches it first.
     */
    val errorLiveData: MutableLiveData<Event> by lazy { createErrorLiveData() }
    val appConfigLiveData: MutableLiveData<Event> by lazy { createAppConfigLiveData() }
    val bannerLiveData: MutableLiveData<Event> by lazy { createBannerLiveData() }
    val extraLiveData: MutableLiveData<Event> by lazy { createExtraLiveData() }
    val popupsLiveData: MutableLiveData<Event> by lazy { createPopupsLiveData() }
    val localLiveData: MutableLiveData<Event> by lazy { createLocalLiveData() }
    val userLiveData: MutableLiveData<Event> by lazy { createUserLiveData() }
    val userLoadedLiveData: MutableLiveData<Event> by lazy { createUserLoadedLiveData() }
    val notFoundLiveData: MutableLiveData<Event> by lazy { createNotFoundLiveData() }
    val vehicleStatusLiveData: MutableLiveData<Event> by lazy { createVehicleStatusLiveData() }
    val phoneChangedLiveData: MutableLiveData<Event> by lazy { createPhoneChangedLiveData() }
    val availabilityLiveData: MutableLiveData<Event> by lazy { createAvailabilityLiveData() }
    val vehicleExistsLiveData: MutableLiveData<Event> by lazy { createVehicleExistsLiveData() }
    val blockStatusLiveData: MutableLiveData<Event> by lazy { createBlockStatusLiveData() }
    val pendingLiveData: MutableLiveData<Event> by lazy { createPendingLiveData() }
    val registerLiveData: MutableLiveData<Event> by lazy { createRegisterLiveData() }
    /**
     * Holds every subscription made below and is disposed in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Last user delivered by any of the three user loads. It is overwritten on each success and
     * left unchanged on error.
     */
    private var currentUser: UserModel? = null
    /**
     * Guard for fetchUserOnce. It is set before the request starts and cleared only in that
     * request's error handler.
     */
    private var userFetchInProgress = false


    /**
     * Read-only outside the class. markPopupSeen is the only writer and only ever sets true, so
     * the flag stays set for the ViewModel's lifetime, which on Android outlasts configuration
     * changes such as rotation.
     */
    var popupSeen: Boolean = false
        private set


    private fun createPhoneChangedLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createNotFoundLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createRegisterLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createErrorLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createVehicleExistsLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createVehicleStatusLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createBlockStatusLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createAppConfigLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createPendingLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createAvailabilityLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createUserLoadedLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createBannerLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createExtraLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createLocalLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createPopupsLiveData(): MutableLiveData<Event> = MutableLiveData()
    private fun createUserLiveData(): MutableLiveData<Event> = MutableLiveData()


    fun fetchOwnerStatus(regNo: String) {
          // Maps the numeric inBlock field to a flag: 1 gives inBlock true, and any other value,
          // such as 0 or 2, gives false.
          mainInteractor.getOwnerStatus(regNo)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  { it?.let { nonNullModel ->
                      blockStatusLiveData.postValue(Event.BlockStatus(inBlock = nonNullModel.inBlock == 1))
                  } ?: run {
                      throw RuntimeException("Ошибка получения статуса начальства")
                  }
                  },
                  {
                      // Posts the throwable's message, which can be null. Most handlers below post
                      // toString instead, which also includes the exception class name.
                      errorLiveData.postValue(Event.Error(it.message))
                  }
              )
              .apply {
                  // Keeping the disposable lets onCleared cancel this request.
                  disposables.add(this)
              }
    }

    fun fetchRegNumStatus(tractorNum: String) {
        // An event is posted only when the model is non-null; a null model produces no event at
        // all.
        mainInteractor.getRegNumStatus(tractorNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model?.let {
                    // getRegNumStatus is also used by fetchVehicleStatus; both post VehicleExists
                    // to vehicleExistsLiveData, which the home's tour and guest tiles read.
                    vehicleExistsLiveData.postValue(Event.VehicleExists(vehicleExists = model.activeVehicleExists))
                }
            }, {
                errorLiveData.postValue(Event.Error(it.toString()))
            })
            .apply {
                disposables.add(this)
            }
    }

    /**
     * Loads the user via getUser and reports to userLoadedLiveData. refreshUserData and
     * fetchUserOnce use getUserData and report to userLiveData, so observers of one stream do not
     * see the others' results.
     */
    fun fetchUser(from: String) {
        mainInteractor.getUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model?.let {
                    it.driverId
                    // bindUser is called before the user is cached and posted, so by the time
                    // observers receive UserLoaded the binding has been requested, provided
                    // driverId is positive.
                    registerPushDevice(it)
                    currentUser = model
                    // postValue hands the value to the main thread asynchronously. If two values
                    // are posted before it runs, observers see only the later one.
                    userLoadedLiveData.postValue(Event.UserLoaded(it, from))
                }
            }, {
                // Room raises EmptyResultSetException when a query expected to return a row finds
                // none. That case becomes UserNotFound, while every other failure becomes a
                // general Error.
                when (it) {
                    is EmptyResultSetException -> {
                        notFoundLiveData.postValue(Event.UserNotFound(from))
                    }

                    else -> {
                        errorLiveData.postValue(Event.Error(it.toString()))
                    }
                }
            })
            .apply {
                disposables.add(this)
            }
    }

    fun onStart() {

    }

    /**
     * Both outcomes post to bannerLiveData, so observers always get a definite state: the texts
     * when show is true, a pair of nulls when it is false.
     */
    fun fetchBanner() {
        mainInteractor.getBanner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.show) {
                    bannerLiveData.postValue(Event.BannerShown(response.bannerText, response.buttonText))
                } else {
                    // Banner should not be visible
                    Log.d(TAG, "Banner is not visible")
                    bannerLiveData.postValue(Event.BannerShown(null, null))
                }
            }, { throwable ->
                // Handle error
                errorLiveData.postValue(Event.Error("An error occurred fetching banner data"))
            })
            .apply {
                disposables.add(this)
            }
    }

    /**
     * Follows the same flow as fetchUser but calls getUserData and posts to userLiveData. Both
     * UserRefreshed and UserNotFound carry an empty from here.
     */
    fun refreshUserData() {
        println("GET USER DATA AGAIN")
       mainInteractor.getUserData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model?.let {
                    println("DATA FETCHED AGAIN ${model}")
                    it.driverId
                    registerPushDevice(it)
                    currentUser = model
                    userLiveData.postValue(Event.UserRefreshed(it, ""))
                }
            }, {
                when (it) {
                    is EmptyResultSetException -> {
                        notFoundLiveData.postValue(Event.UserNotFound(""))
                    }

                    else -> {
                        errorLiveData.postValue(Event.Error(it.toString()))
                    }
                }
            })
            .apply {
                disposables.add(this)
            }
    }

    fun closeBanner() {
        // errorCode 0 counts as success and posts the same null pair that fetchBanner uses for a
        // hidden banner. Any other code, for example 3, becomes an Error event naming that code
        // and leaves the banner state as it was.
        mainInteractor.closeBanner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.errorCode == 0) {
                    // Successfully closed the banner
                    bannerLiveData.postValue(Event.BannerShown(null, null))
                    Log.i(TAG, "Banner closed successfully: ${response.result}")
                } else {
                    // Handle error case
                    errorLiveData.postValue(Event.Error("Failed to close banner: Error code ${response.errorCode}"))
                }
            }, { throwable ->
                // Handle error
                errorLiveData.postValue(Event.Error("Error closing banner"))
                Log.e(TAG, "Error closing banner", throwable)
            })
            .apply {
                disposables.add(this)
            }
    }

    fun resetSession() {
        // Called directly on the caller's thread, with no scheduler and no disposable, unlike the
        // other interactor calls here.
        mainInteractor.resetSession()
    }



    fun fetchAppConfig() {
        Log.d(TAG, "fetchDriverAppConfig()")
        // Flattens the response into the default language and the menu list; observers receive no
        // other config fields.
        mainInteractor.getAppConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                appConfigLiveData.postValue(Event.AppConfigLoaded(response.language.defaultLanguage, response.menu.list))
            }, { throwable ->
                errorLiveData.postValue(Event.Error("Failed to fetch app configuration: ${throwable.message}"))
                Log.e(TAG, "Error fetching app configuration", throwable)
            })
            .apply {
                disposables.add(this)
            }
    }

    /**
     * A second call while the flag is set returns at once. A success leaves the flag set, so later
     * calls on this ViewModel do nothing; only a failure clears it and lets a retry through.
     */
    fun fetchUserOnce(from: String) {
        if (userFetchInProgress) return
        userFetchInProgress = true
        mainInteractor.getUserData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model?.let {
                    it.driverId
                    registerPushDevice(it)
                    currentUser = model
                    // Unlike refreshUserData, this passes the caller's from through to the event.
                    userLiveData.postValue(Event.UserRefreshed(it, from))
                }
            }, {
                userFetchInProgress = false
                when (it) {
                    is EmptyResultSetException -> {
                        notFoundLiveData.postValue(Event.UserNotFound(from))
                    }

                    else -> {
                        errorLiveData.postValue(Event.Error(it.toString()))
                    }
                }
            })
            .apply {
                disposables.add(this)
            }
    }

    fun markPopupSeen() {
        popupSeen = true
    }



    fun dismissPopup(popupId: String) {
        // Any response, whether errorCode is 0 or not, is only logged and nothing is posted; only
        // a failed request reaches errorLiveData.
        mainInteractor.hidePopup(popupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.errorCode == 0) {
                    // Successfully hide popup
                    Log.i(TAG, "Popup hidden successfully: ${response.result}")
                } else {
                    // Handle error case
                    Log.e(TAG, "Failed to hide popup: Error code ${response.errorCode}")
                }
            }, { throwable ->
                // Handle error
                errorLiveData.postValue(Event.Error("Error closing banner"))
                Log.e(TAG, "Error closing banner", throwable)
            })
            .apply {
                disposables.add(this)
            }
    }

    fun requestPhoneChange() {
        mainInteractor.requestPhoneChange()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it?.let { nonNullModel ->
                    phoneChangedLiveData.postValue(Event.PhoneChanged(number = nonNullModel.result))
                } ?: run {
                    throw RuntimeException()
                }
                },
                {
                    errorLiveData.postValue(Event.Error(it.message))
                }
            )
            .apply {
                disposables.add(this)
            }
    }

    /**
     * Disposing the composite cancels every in-flight request, so none posts after the ViewModel
     * is cleared. In RxJava, a disposable added to a composite after it is disposed is disposed
     * immediately.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Makes the same request and targets the same stream as fetchRegNumStatus, so observers cannot
     * tell which of the two produced a VehicleExists event.
     */
    fun fetchVehicleStatus(tractorNum: String) {
       mainInteractor.getRegNumStatus(tractorNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model?.let {
                    vehicleExistsLiveData.postValue(Event.VehicleExists(vehicleExists = model.activeVehicleExists))
                }
            }, {
                errorLiveData.postValue(Event.Error(it.toString()))
            })
            .apply {
                disposables.add(this)
            }
    }

    /**
     * Posts only when the list is non-empty and errorCode is 0. A null or empty list, or a
     * non-zero code, posts nothing, so observers keep whatever they last received.
     */
    fun fetchPopups() {
        mainInteractor.getPopups()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!response.result.isNullOrEmpty() && response.errorCode == 0) {
                    popupsLiveData.postValue(Event.PopupsLoaded(response.result as ArrayList<PopupInfo?>))
                } else {
                    Log.d(TAG, "Popups are empty")
                }
            }, { throwable ->
                if (throwable is IllegalStateException) {
                    // Any failure yields an empty PopupsLoaded so observers can carry on. Both
                    // branches post the same event; they differ only in that exceptions other than
                    // IllegalStateException are also logged.
                    popupsLiveData.postValue(Event.PopupsLoaded(arrayListOf()))
                } else {
                    Log.e(TAG, "An error occurred fetching popup data: ${throwable?.message}")
                    popupsLiveData.postValue(Event.PopupsLoaded(arrayListOf()))
                }
            })
            .apply {
                disposables.add(this)
            }
    }

    fun fetchAvailability() {

       mainInteractor.getAvailability()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model.let { availability ->
                    handleAvailability(availability)
                }
            }, { throwable ->
                // Handle error
                availabilityLiveData.postValue(Event.AvailabilityLoaded(false))
                // Availability is posted as false before the error, so the UI falls back to
                // unavailable as well as receiving the error message.
                errorLiveData.postValue(Event.Error(throwable.message))
            })
            .apply {
                disposables.add(this)
            }
    }

    private fun registerPushDevice(model: UserModel) {
        // Binding is skipped when driverId is 0 or negative. A driverId of 42 binds user type
        // driver with id 42L and the model's identity token.
        if (model.driverId <= 0) return
        pushRegistrar.bindUser(userType = "driver", userId = model.driverId.toLong(), identityToken = model.identityToken)
    }

    companion object {
        /**
         * Uses the simple class name, so log lines are tagged MainViewModel.
         */
        private val TAG = MainViewModel::class.java.simpleName
    }

    private fun handleAvailability(model: GenericAvailability){
        // Forwards only isAvailable; the availability model's other fields are dropped.
        availabilityLiveData.postValue(Event.AvailabilityLoaded(model.isAvailable))
    }
}
