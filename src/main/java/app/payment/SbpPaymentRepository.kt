package app.payment

import io.reactivex.Single

import app.api.ApiClient
import com.garvenor.dornet.data.api.model.SbpResponse
import kotlinx.coroutines.rx2.rxSingle

/**
 * Repository responsible for SBP payment operations.
 */
class SbpPaymentRepository(
    val ktorApi: ApiClient,
) {

    /**
     * Initiates an SBP payment.
     *
     * @return a single emitting [SbpResponse], or an empty response on error
     */
    fun requestSbpPayment(userId: Int, sum: String, token: String): Single<SbpResponse> {
        // A failure, including one rethrown by getOrThrow, is printed and replaced by an
        // SbpResponse built from two empty strings.
        return rxSingle {
            ktorApi.fastPayment(userId.toString(), sum, token)
        }
            .map { it.getOrThrow() }
            .onErrorResumeNext {
                it.printStackTrace()
                Single.just(SbpResponse("", ""))
            }
    }
}
