/*
 * Runs the banner and driver-profile repository calls off the main thread and reports their
 * results to the first attached view. Each request subscribes on the io scheduler, observes on the
 * main thread and adds its subscription to disposables, which start() clears. stop() and reset()
 * only forward to the repository. Results reach the view through ResultCallback, and banner
 * outcomes also go through FilterState when the view implements it.
 */
package app.banner

import android.util.Log
import app.listeners.BasePresenter
import app.driver.DriverRepository
import app.listeners.ResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.CloseBannerResponse
import com.garvenor.dornet.notification.push.PushRegistrar

class BannerPresenter(
    private val mainInteractor: DriverRepository,
    private val pushRegistrar: PushRegistrar
) : BasePresenter() {
    /**
     * Holds every live subscription, so one clear() in start() disposes all of them together.
     */
    private val disposables = CompositeDisposable()

    /** The screen that shows the banner. */
    private val view: ResultCallback? get() = getFirstView()

    fun requestCloseBanner() {
        val disposable = mainInteractor.closeBanner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onCloseResponse(response) },
                { error -> onCloseError(error) }
            )
        disposables.add(disposable)
    }

    /**
     * Clearing here disposes any request still running from before, so responses from an earlier
     * round never reach the view.
     */
    override fun start() {
        super.start()
        disposables.clear()
    }

    fun stop() {
        mainInteractor.clearSession()
    }

    fun loadMessage() {
        val disposable = mainInteractor.getJsonData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onMessageResponse(response) },
                { error -> onMessageError(error) }
            )
        disposables.add(disposable)
    }

    fun reset() {
        mainInteractor.clearCache()
    }

    /** The stored driver for the profile edit screen, handed to it through onSuccess. */
    fun loadDriver() {
        // view is read again when the result arrives. If no view is present then, the result is
        // dropped.
        disposables.add(
            mainInteractor.getDriverData(saveDriverId = false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.onSuccess(it) }, { view?.onError(it) })
        )
    }

    /** Saves the profile edit screen's fields; the server's answer text is shown through onSuccess. */
    fun changeDriverData(phone: String, firstName: String, secondName: String, patronymicName: String, tractorNum: String, trailerNum: String) {
        disposables.add(
            mainInteractor.changeDriverData(phone, firstName, secondName, patronymicName, tractorNum, trailerNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.onSuccess(it.result) }, { view?.onError(it) })
        )
    }

    private fun onCloseResponse(response: CloseBannerResponse) {
        // An errorCode of 0 means success: it notifies FilterState and is logged. Any other code,
        // say 5, goes to onSuccess as the text "Failed to close banner: Error code 5" rather than
        // to onError.
        if (response.errorCode == 0) {
            (view as? FilterState)?.onBannerClosed()
            Log.i(TAG, "Banner closed successfully: ${response.result}")
        } else {
            view?.onSuccess("Failed to close banner: Error code ${response.errorCode}")
        }
    }

    /**
     * Errors emitted by the closeBanner stream end here, separate from the server error codes
     * handled in onCloseResponse.
     */
    private fun onCloseError(e: Throwable) {
        view?.onError(e)
        Log.e(TAG, "Error closing banner", e)
    }

    private fun onMessageResponse(response: JsonObject?) { // Handle JsonObject and null response
        response?.let { json -> // Safe call with let
            (view as? FilterState)?.showMessage(json.get("message").asString)
        }
    }

    private fun onMessageError(e: Throwable) {
        view?.onError(e)
    }

    private companion object {
        private var TAG: String = BannerPresenter::class.java.simpleName
    }
}
