package app.payment

import app.api.ApiClient
import ca.m_2
import com.garvenor.dornet.data.api.model.SbpResponse
import pc.g_2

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
    fun requestSbpPayment(userId: Int, sum: String, token: String): m_2<SbpResponse> {
        // A failure, including one rethrown by getOrThrow, is printed and replaced by an
        // SbpResponse built from two empty strings.
        return g_2.c(null, {
            ktorApi.fastPayment(userId.toString(), sum, token)
        }, 1, null)
            .k { it.getOrThrow() }
            .m {
                it.printStackTrace()
                m_2.j(SbpResponse("", ""))
            }
    }
}
