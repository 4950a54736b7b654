/*
 * Runs repository calls from DetailRepositoryFacade on the io scheduler and hands their results to
 * the first attached ServiceDetailView on the Android main thread. Each public loader pairs one
 * facade call with a private success handler and a private error handler. Most error handlers sort
 * the throwable the same way: EmptyResultSetException is only logged, the four network-type
 * exceptions go to reportError or are dropped, and anything else reaches the view's onError with
 * its message. Some loaders put their subscription into the shared disposables composite, which
 * start() clears. The others return their Disposable, so the caller must dispose it.
 */
package app.servicedetail

import app.detail.DetailRepositoryFacade
import app.util.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.resources.ResourceIdsFifth
import app.listeners.BasePresenter
import io.reactivex.schedulers.Schedulers
import android.util.Log
import androidx.room.EmptyResultSetException
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceWrappper
import com.garvenor.dornet.data.api.model.DriverServices
import com.garvenor.dornet.data.api.model.Photos
import com.garvenor.dornet.data.api.model.Reviews
import com.garvenor.dornet.data.api.model.Services
import com.garvenor.dornet.data.api.model.UserModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * Keeps no view reference of its own. Every callback looks the view up again through getFirstView,
 * and the safe call skips the update when that lookup yields null.
 */
class ServiceDetailPresenter(private val detailInteractor: DetailRepositoryFacade) : BasePresenter() {

    /**
     * Holds the subscriptions from loadReviews, loadServiceInfo, loadServiceDetail, loadUserModel,
     * loadDriverWrapper and loadModelData. Within this class only start() clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The returned Disposable is not added to disposables, so start() does not cancel this
     * request; the caller has to dispose it.
     */
    fun loadPhotos(model: BaseModel, type: String): Disposable {
        return detailInteractor.fetchModelByType(model, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handlePhotosResult(it) },
                { handlePhotosError(it) }
            )
    }

    fun loadReviews(model: BaseModel, page: Int, type: String) {
        // Writes to standard output, not to the Android log.
        println("Load reviews for $model page $page and $type")
        // The page number is captured for the success handler: page 1 replaces the shown reviews,
        // and any other page appends to them.
        val subscribe = detailInteractor.fetchModelAt(model, page, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleReviewsResult(page, it) },
                { handleReviewsError(it) }
            )

        disposables.add(subscribe)
    }

    fun loadDriverList(model: BaseModel): Disposable {
        // getCount() is read on the calling thread before subscription, and its Int is sent as
        // text; a count of 3 is passed as "3".
        return detailInteractor.fetchAssignedToDriver(model.id, getCount().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleServicesList(it) },
                { handleServicesError(it) }
            )
    }

    /**
     * Results arrive in handleServicesData, which always hands the view a list, empty when
     * driverServices is null.
     */
    fun loadServicesData(model: BaseModel): Disposable {
        return detailInteractor.fetchByName(model.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleServicesData(it) },
                { handleServicesDataError(it) }
            )
    }

    // Removes the point of the given type from the favorites
    fun loadServiceInfo(id: String, type: String, isFavorite: Boolean) {
        // The when yields a nullable Disposable, and each known type maps to its own facade call
        // and error handler. This method accepts openShop and openStore, while loadServiceDetail
        // accepts openShoprepairs and openStorerepairs instead. Every success handler here
        // discards the JSON, so only failures reach the view. The isFavorite argument is not read.
        val subscribe = when (type) {
            "openAlignments" -> detailInteractor.fetchVehicleInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreTentRepairJson(it) },
                    { handleRemoveAlignmentsError(it) }
                )
            "openRenleto" -> detailInteractor.fetchTripInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreTentRepairJson(it) },
                    { handleRemoveRenleToError(it) }
                )
            "openParking" -> detailInteractor.fetchProductInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreTentRepairJson(it) },
                    { handleRemoveParkingError(it) }
                )
            "openShop" -> detailInteractor.fetchServiceInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreTentRepairJson(it) },
                    { handleShopError(it) }
                )
            "openWash" -> detailInteractor.fetchWishInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreTentRepairJson(it) },
                    { handleRemoveWashError(it) }
                )
            "openTentRepair" -> detailInteractor.fetchReviewInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreTentRepairInfoJson(it) },
                    { handleRemoveTentRepairError(it) }
                )
            "openStore" -> detailInteractor.fetchStoreInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreShopJson(it) },
                    { handleRemoveStoreError(it) }
                )
            else -> {
                // An unrecognised type starts no request, and the null result keeps anything from
                // being added to disposables.
                null
            }
        }
        // Only a real subscription is tracked. It stays in disposables until start() clears it.
        subscribe?.let {
            disposables.add(subscribe)
        }
    }

    // Adds the point of the given type to the favorites
    fun loadServiceDetail(id: String, type: String, isFavorite: Boolean) {
        // Works the same way as loadServiceInfo but with the non-Info facade calls. Only the
        // openParking branch tells the view about success, through onAddedToFavorites. Every other
        // branch discards the JSON response.
        val subscribe = when (type) {
            "openAlignments" -> detailInteractor.fetchVehicle(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreShopJson(it) },
                    { handleAddAlignmentsError(it) }
                )
            "openShoprepairs" -> {
                detailInteractor.fetchService(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { ignoreTentRepairJson(it) },
                        { handleShoprepairsError(it) }
                    )
            }
            "openRenleto" -> {
                detailInteractor.fetchTrip(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { ignoreShopJson(it) },
                        { handleRenletoError(it) }
                    )
            }
            "openParking" -> {
                // On success the view is told through handleParkingOpened, whatever the response
                // contains.
                detailInteractor.fetchProduct(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleParkingOpened(it) },
                        { handleAddParkingError(it) }
                    )
            }
            "openStorerepairs" -> {
                detailInteractor.fetchStore(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { ignoreTentRepairJson(it) },
                        { handleStorerepairsError(it) }
                    )
            }
            "openWash" -> detailInteractor.fetchWish(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ignoreShopJson(it) },
                    { handleAddWashError(it) }
                )
            "openTentRepair" -> {
                detailInteractor.fetchReview(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { ignoreTentRepairJson(it) },
                        { handleAddTentRepairError(it) }
                    )
            }
            else -> {
                null
            }
        }
        subscribe?.let {
            disposables.add(subscribe)
        }
    }

    /**
     * The rating comes from the caller and is only shown once fetchLatest succeeds. The fetched
     * UserModel itself is not passed on to the view.
     */
    fun loadUserModel(rating: Float) {
        val subscribe = detailInteractor.fetchLatest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateUserRating(rating, it) },
                { handleUserModelError(it) }
            )
        disposables.add(subscribe)
    }

    fun loadDriverWrapper(serviceId: Int) {
        // serviceId is captured so the view receives it together with the fetched data.
        val c = detailInteractor.fetchByIndex(serviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleDriverWrapperResult(serviceId, it) },
                { handleDriverWrapperError(it) }
            )
        disposables.add(c)
    }

    /**
     * Shows the rating given to loadUserModel. The user argument only tells this method that the
     * fetch succeeded.
     */
    private fun updateUserRating(rating: Float, user: UserModel?) {
        getFirstView<ServiceDetailView>()?.showRating(rating)
    }

    /**
     * An empty query result becomes onUserNotFound. The four network exceptions are dropped
     * without calling reportError, unlike most handlers here. Any other error, including null,
     * goes to onError.
     */
    private fun handleUserModelError(error: Throwable?) {
        if (error is EmptyResultSetException) {
            getFirstView<ServiceDetailView>()?.onUserNotFound()
        } else if (error !is UnknownHostException && error !is TimeoutException &&
            error !is SocketTimeoutException && error !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(error?.message)
        }
    }

    private fun handleDriverWrapperError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            // A missing row is only logged under the QUERY tag with the exception and presenter
            // class names, so the view stays unchanged.
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            // The tag does not contain loadReviews, so reportError shows the no-network resource.
            reportError("getServiceData")
        }
    }

    private fun handleDriverWrapperResult(wrapper: Int, it: DriverServiceWrappper?) {
        // Both the wrapper and its data must be non-null, or the view is left as it is.
        if (it != null && it.data != null) {
            getFirstView<ServiceDetailView>()?.showServiceData(it.data, wrapper)
        }
    }

    fun loadModelData(id: String, type: String) {
        // Tracked in disposables, so a start() after this call cancels the request.
        val disposable = detailInteractor.fetchByIdAndType(id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleModelDataResult(it) },
                { handleModelDataError(it) }
            )
        disposables.add(disposable)
    }

    private fun handleModelDataError(it: Throwable?) {
        // Network failures are checked first and produce nothing at all. An empty result is
        // logged, and every other error calls onDetailError rather than onError.
        if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            if (it is EmptyResultSetException) {
                Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
            } else {
                println("ERROR IS ${it?.message}")
                getFirstView<ServiceDetailView>()?.onDetailError()
            }
        }
    }

    private fun handleModelDataResult(it: BaseModel?) {
        // A null model shows nothing, and no error is reported.
        it?.let {
            getFirstView<ServiceDetailView>()?.showDetail(it)
        }
    }

    fun loadModelServices(model: BaseModel): Disposable {
        // Like loadPhotos, the caller owns the returned Disposable.
        return detailInteractor.fetchById(model.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleModelServicesList(it) },
                { handleModelServicesError(it) }
            )

    }

    fun getCount(): Int {
        // Runs synchronously on the caller's thread. loadDriverList and loadLocalServices call it
        // before their request is built.
        return detailInteractor.getCount()
    }

    override fun start() {
        super.start()
        // Clearing cancels the subscriptions tracked so far but keeps the composite usable, so
        // loaders that add to disposables after start() still deliver their results. The
        // loaders that return their Disposable are not affected.
        disposables.clear()
    }

    private fun handleServicesList(list: ArrayList<*>?) {
        // The list is passed through unchanged, and an empty list is still shown.
        list?.let {
            getFirstView<ServiceDetailView>()?.showServices(it)
        }
    }

    private fun handleServicesError(it: Throwable?) {
        // A null throwable is ignored. Otherwise it is sorted as usual, with network errors
        // reported under the loadServices tag.
        if (it != null) {
            val message = it.message ?: it.javaClass.name
            // A throwable with a null message is handled and logged under its class name.
            if (message != null) {
                if (it is EmptyResultSetException) {
                    Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
                } else if (it !is UnknownHostException && it !is TimeoutException &&
                    it !is SocketTimeoutException && it !is SSLHandshakeException) {
                    getFirstView<ServiceDetailView>()?.onError(it.message)
                } else {
                    reportError("loadServices")
                }
                // Runs after whichever branch was taken, so every non-null error is also logged at
                // info level.
                Log.i("error: ", message)
            }
        }
    }

    /**
     * Has no network branch. Network failures reach neither the view nor reportError and are only
     * logged through Log.i.
     */
    private fun handleServicesDataError(it: Throwable?) {
        if (it != null) {
            val message = it.message ?: it.javaClass.name
            if (message != null) {
                if (it is EmptyResultSetException) {
                    Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
                } else if (it !is UnknownHostException && it !is TimeoutException &&
                    it !is SocketTimeoutException && it !is SSLHandshakeException) {
                    getFirstView<ServiceDetailView>()?.onError(it.message)
                }
                Log.i("error: ", message)
            }
        }
    }

    private fun handleServicesData(services: Services?) {
        // A null Services shows nothing. A null driverServices becomes an empty list, and
        // otherwise the entries are copied with toList.
        services?.let {
            getFirstView<ServiceDetailView>()?.let { driverServicesView ->
                var list: List<DriverServices> = listOf()
                services.driverServices?.let {
                    list = it.toList()
                }
                driverServicesView.showDriverServices(list)
            }
        }
    }

    private fun handleModelServicesList(list: ArrayList<*>?) {
        // Feeds the same view method as handleServicesData, but passes the raw list without
        // copying it.
        list?.let {
            getFirstView<ServiceDetailView>()?.showDriverServices(it)
        }
    }

    /**
     * Error path for the openShop branch of loadServiceInfo.
     */
    private fun handleShopError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("delPointFromFav-Shoprepairs")
        }
    }

    /**
     * Error path for the openStore branch of loadServiceInfo.
     */
    private fun handleRemoveStoreError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("delPointFromFav-Storerepairs")
        }
    }

    private fun handleModelServicesError(it: Throwable?) {
        // Unlike handleServicesError, a throwable with a null message skips the whole body,
        // including the Log.i call.
        if (it != null) {
            val message = it.message
            if (message != null) {
                if (it is EmptyResultSetException) {
                    Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
                } else if (it !is UnknownHostException && it !is TimeoutException &&
                    it !is SocketTimeoutException && it !is SSLHandshakeException) {
                    getFirstView<ServiceDetailView>()?.onError(it.message)
                }
                Log.i("error: ", message)
            }
        }
    }

    private fun handleReviewsResult(page: Int, it: Reviews?) {
        // For example, page 1 calls showReviews, while page 2, and likewise 0 or a negative page,
        // calls addReviews.
        it?.let {
            if (page == 1) {
                if (it != null) {
                    getFirstView<ServiceDetailView>()?.showReviews(it)
                }
            } else {
                if (it != null) {
                    getFirstView<ServiceDetailView>()?.addReviews(it)
                }
            }
        }
    }

    private fun handleReviewsError(it: Throwable?) {
        // An error whose message equals this exact text is treated as having no reviews, and an
        // empty Reviews is shown. Other errors are sorted as usual. A network failure goes to
        // reportError("loadReviews"), which shows the no-reviews resource instead of the
        // no-network one.
        when (it?.message) {
            "Attempt to invoke virtual method 'int java.util.ArrayList.size()' on a null object reference" -> getFirstView<ServiceDetailView>()?.showReviews(Reviews(arrayListOf()))
            else ->  if (it is EmptyResultSetException) {
                Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
            } else {
                if (it !is UnknownHostException && it !is TimeoutException &&
                    it !is SocketTimeoutException && it !is SSLHandshakeException){
                    getFirstView<ServiceDetailView>()?.onError(it?.message)
                }else{
                    reportError("loadReviews")
                }
            }
        }
    }

    private fun handlePhotosResult(it: Photos?) {
        // A null Photos shows nothing.
        it?.let {
            getFirstView<ServiceDetailView>()?.showPhotos(it)
        }
    }

    private fun handlePhotosError(it: Throwable?) {
        // Network failures are checked first and dropped silently. Otherwise an empty result is
        // logged and any other error goes to onError.
        if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            if (it is EmptyResultSetException) {
                Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
            } else {
                getFirstView<ServiceDetailView>()?.onError(it?.message)
            }
        }
    }

    /**
     * Success handler for most favourite calls. The response body is discarded.
     */
    private fun ignoreTentRepairJson(it: JsonObject?) {

    }

    /**
     * Success handler for the openTentRepair branch of loadServiceInfo. It discards the response.
     */
    private fun ignoreTentRepairInfoJson(it: JsonObject?) {

    }

    /**
     * Success handler that discards the response. It is used by openStore in loadServiceInfo and
     * by several branches of loadServiceDetail.
     */
    private fun ignoreShopJson(it: JsonObject?) {

    }

    /**
     * Error path for openAlignments in loadServiceInfo. The tag passed to reportError only shows
     * up in its log line.
     */
    private fun handleRemoveAlignmentsError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("delPointFromFav-OpenAlignments")
        }
    }

    /**
     * Error path for openAlignments in loadServiceDetail.
     */
    private fun handleAddAlignmentsError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("addPointToFav-openAlignments")
        }
    }

    /**
     * Error path for openWash in loadServiceInfo.
     */
    private fun handleRemoveWashError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("delPointFromFav-openWash")
        }
    }

    /**
     * Error path for openWash in loadServiceDetail.
     */
    private fun handleAddWashError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("addPointToFav-openWash")
        }
    }

    private fun handleParkingOpened(it: JsonObject?) {
        // Signals success without reading the JSON, so even a null body counts as added.
        getFirstView<ServiceDetailView>()?.onAddedToFavorites()
    }

    /**
     * Error path for openParking in loadServiceInfo.
     */
    private fun handleRemoveParkingError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("delPointFromFav-openParking")
        }
    }

    /**
     * Error path for openStorerepairs in loadServiceDetail.
     */
    private fun handleStorerepairsError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("addPointToFav-openStorerepairs")
        }
    }

    /**
     * Error path for openParking in loadServiceDetail.
     */
    private fun handleAddParkingError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("addPointToFav-openParking")
        }
    }

    private fun handleRemoveTentRepairError(it: Throwable?) {
        // Has the same outcomes as the if-chains above, written as a when. A null throwable
        // matches no type and reaches onError with a null message.
        when (it) {
            is EmptyResultSetException -> {
                Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
            }
            is UnknownHostException -> {
                reportError("delPointFromFav-openTentrepairs")
            }
            is TimeoutException -> {
                reportError("delPointFromFav-openTentrepairs")
            }
            is SSLHandshakeException -> {
                reportError("delPointFromFav-openTentrepairs")
            }
            is SocketTimeoutException -> {
                reportError("delPointFromFav-openTentrepairs")
            }
            else -> {
                getFirstView<ServiceDetailView>()?.onError(it?.message)
            }
        }
    }

    private fun handleAddTentRepairError(it: Throwable?) {
        // Only UnknownHostException goes to reportError. An empty result, a timeout or an SSL
        // failure all reach onError with their message.
        if (it is UnknownHostException) {
            reportError("addPointToFav-openTentRepairs")
        } else {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        }
    }

    /**
     * Error path for openShoprepairs in loadServiceDetail.
     */
    private fun handleShoprepairsError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("addPointToFav-openShopRepairs")
        }
    }

    /**
     * Error path for openRenleto in loadServiceDetail.
     */
    private fun handleRenletoError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("addPointToFav-openRenleto")
        }
    }

    /**
     * Error path for openRenleto in loadServiceInfo.
     */
    private fun handleRemoveRenleToError(it: Throwable?) {
        if (it is EmptyResultSetException) {
            Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
        } else if (it !is UnknownHostException && it !is TimeoutException &&
            it !is SocketTimeoutException && it !is SSLHandshakeException) {
            getFirstView<ServiceDetailView>()?.onError(it?.message)
        } else {
            reportError("delPointFromFav-openRenleto")
        }
    }

    fun loadLocalServices(model: BaseModel): Disposable {
        // Sends the same count argument as loadDriverList but calls fetchDriverRoute. Its results
        // go to the same showServices view method.
        val disposable = detailInteractor.fetchDriverRoute(model.id, getCount().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleLocalServicesList(it) },
                { handleLocalServicesError(it) }
            )
        return disposable
    }

    private fun handleLocalServicesError(it: Throwable?) {
        if (it != null) {
            // Handled the same way as handleServicesError, including the shared loadServices tag
            // for network failures.
            val message = it.message ?: it.javaClass.name
            // A null message is replaced by the class name, as in handleServicesError.
            if (message != null) {
                if (it is EmptyResultSetException) {
                    Logger.logError("QUERY", "${it.javaClass.name} in ${javaClass.name}")
                } else if (it !is UnknownHostException && it !is TimeoutException &&
                    it !is SocketTimeoutException && it !is SSLHandshakeException) {
                    getFirstView<ServiceDetailView>()?.onError(it.message)
                } else {
                    reportError("loadServices")
                }
                Log.i("error: ", message)
            }
        }
    }

    private fun handleLocalServicesList(list: ArrayList<*>?) {
        list?.let {
            // Writes to standard output before the list reaches the view.
            println("Services loaded locally")
            getFirstView<ServiceDetailView>()?.showServices(it)
        }
    }

    /**
     * Public so callers outside this class can trigger the same view message. The tag is tested by
     * substring. The log line embeds both the tag and the test result, so
     * reportError("loadReviews") logs "UnknownHostException from loadReviews + true" and the view
     * gets ups_no_reviews. Any other tag, such as "getServiceData", logs false and the view gets
     * ups_no_net.
     */
    fun reportError(from: String) {
        Log.e(ServiceDetailPresenter::class.java.name, "UnknownHostException from $from + ${from.contains("loadReviews")}")
        if (from.contains("loadReviews")) {
            getFirstView<ServiceDetailView>()?.onError(ResourceIdsFifth.ups_no_reviews)
        } else {
            getFirstView<ServiceDetailView>()?.onError(ResourceIdsFifth.ups_no_net)
        }
    }

}
