package app.presenter

import app.history.HistoryRepository2
import app.listeners.BasePresenter
import app.listeners.ResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The service history screen's presenter (HistoryServiceActivity calls it, nothing wrote it): the driver's visits
 * from HistoryRepository2 go to the screen's onSuccess, a failure to its onError.
 */
class HistoryServicePresenter(private val historyRepository: HistoryRepository2) : BasePresenter() {
    private val disposables = CompositeDisposable()

    fun loadHistory() {
        disposables.add(historyRepository.loadHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getFirstView<ResultCallback>()?.onSuccess(it) }, { getFirstView<ResultCallback>()?.onError(it) }))
    }

    override fun start() {
        super.start()
        disposables.clear()
    }
}
