/*
 * Forwards a request submission, with its token, device id and act, straight to the repository's
 * getTransactions call.
 */
package app.request

import app.remote.TransactionRepository
import com.garvenor.dornet.data.api.model.ongoing.RequestAct

class RequestActUseCase(
    private val requestRepository: TransactionRepository
) {

    fun submitRequest(token: String, deviceId: Int, requestAct: RequestAct) =
        requestRepository.getTransactions(token, deviceId, requestAct)

}
