/*
 * Loads one page of tire-work services for a tire id through CarQueryService and hands the result
 * to the first attached ItemsView. The request runs on the IO scheduler, and its result or error
 * comes back on the main thread. Each call reads the token and customer id from Paper, falling
 * back to an empty string and 0 when they are missing. Subscriptions collect in a
 * CompositeDisposable, and start() clears it, which disposes any loads still in flight.
 */
package app.renleto

import io.reactivex.schedulers.Schedulers

import android.util.Log
import androidx.room.EmptyResultSetException
import app.cars.CarQueryService
import app.listeners.BasePresenter
import com.garvenor.dornet.data.api.model.RenleToResponse
import io.reactivex.disposables.CompositeDisposable
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers

class RenleToPresenter(
    private val tireInfoInteractor: CarQueryService
) : BasePresenter() {

    private val disposables = CompositeDisposable()

    override fun start() {
        super.start()
        disposables.clear()
    }

    /**
     * Загрузка страниц из API
     */

    fun loadTires(tireId: Int, page: Int) {
        val params: HashMap<String, String> = HashMap()
        params.put("sort_type", "desc")
        val token: String = Paper.book().read("token") ?: ""
        // The nullable cast throws ClassCastException if the stored customerId is not an Int; only
        // a missing key falls back to 0.
        val customerId = Paper.book().read("customerId") as Int? ?: 0
        val disposable = tireInfoInteractor.getTireWorks(token,customerId,tireId,page, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleResponse(response) },
                { error -> handleError(error) }
            )
        // Registering the subscription here is what lets start() dispose it.
        disposables.add(disposable)
    }

    private fun handleResponse(response: RenleToResponse?) {
        // A null response is ignored, and so is one with no view attached. The cast throws if the
        // first view is not an ItemsView.
        if(response != null){
            Log.i("tireResponse: ", response.toString())
            getFirstView<ItemsView>()?.showItems(response.services)
        }

    }

    private fun handleError(e: Throwable) {
        // `is` binds tighter than `!=`, so Room's EmptyResultSetException is dropped silently and
        // every other error reaches the view.
        if (e is EmptyResultSetException != true) {
            getFirstView<ItemsView>()?.onError(e)
        }
    }

}
