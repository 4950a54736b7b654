package app.banner

import android.util.Log
import app.async.disposal.DisposableGroup
import app.async.schedulers.WorkerSchedulers
import app.async.ui.UiSchedulers
import app.listeners.BasePresenter
import app.main.MainInteractor
import com.google.gson.JsonObject
import com.garvenor.dornet.data.api.model.CloseBannerResponse
import com.garvenor.dornet.notification.push.PushRegistrar

class BannerPresenter(
    private val mainInteractor: MainInteractor,
    private val pushRegistrar: PushRegistrar
) : BasePresenter<BannerView>() {
    private val disposables = DisposableGroup()

    fun requestCloseBanner() {
        // The request runs on the background scheduler; callbacks are delivered on main so they
        // can touch the view.
        val disposable = mainInteractor.closeBanner()
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(UiSchedulers.main())
            .subscribe(
                { response -> onCloseResponse(response) },
                { error -> onCloseError(error) }
            )
        disposables.add(disposable)
    }

    fun stop() {
        mainInteractor.stop()
    }

    fun loadMessage() {
        // Results arrive on the main thread; a null body shows nothing.
        val disposable = mainInteractor.fetchMessage()
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(UiSchedulers.main())
            .subscribe(
                { response -> onMessageResponse(response) },
                { error -> onMessageError(error) }
            )
        disposables.add(disposable)
    }

    fun reset() {
        mainInteractor.reset()
    }

    private fun onCloseResponse(response: CloseBannerResponse) {
        // Only errorCode 0 counts as closed. The view is nullable, so callbacks arriving after
        // detach are skipped.
        if (response.errorCode == 0) {
            view?.onBannerClosed()
            Log.i(TAG, "Banner closed successfully: ${response.result}")
        } else {
            view?.onSuccess("Failed to close banner: Error code ${response.errorCode}")
        }
    }

    private fun onCloseError(e: Throwable) {
        // The view is notified first; the log keeps the throwable for its stack trace.
        view?.onError(e)
        Log.e(TAG, "Error closing banner", e)
    }

    private fun onMessageResponse(response: JsonObject?) { // Handle JsonObject and null response
        response?.let { json -> // Safe call with let
            view?.showMessage(json.get("message").asString)
        }
    }

    private fun onMessageError(e: Throwable) {
        view?.onError(e)
    }

    private companion object {
        private var TAG: String = BannerPresenter::class.java.simpleName
    }
}
