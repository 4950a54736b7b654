package actrequest

import androidx.room.EmptyResultSetException
import app.listeners.BasePresenter
import com.garvenor.dornet.data.api.model.ongoing.RequestAct
import com.garvenor.dornet.domain.request.RequestInteractor
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The presenter of RequestActActivity: sends the stored client's request for a reconciliation act
 * of a contract over a period, to be mailed to the given address.
 */
class RequestPresenter(private val requestInteractor: RequestInteractor) : BasePresenter() {

    private val disposables = CompositeDisposable()

    override fun start() {
        super.start()
        disposables.clear()
    }

    fun submit(contractId: Int, start: String, end: String, email: String) {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        disposables.add(
            requestInteractor.sendRequest(token, customerId, RequestAct(customerId, contractId, start, end, email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { getFirstView<ContractSelectionListener>()?.onSuccess("Акт сверки будет отправлен\nна $email") },
                    { if (it !is EmptyResultSetException) getFirstView<ContractSelectionListener>()?.onError(it) }
                )
        )
    }
}
