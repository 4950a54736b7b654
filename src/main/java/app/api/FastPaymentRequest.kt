package app.api

/**
 * The JSON body of the fast-payment (SBP) request that ApiClient.fastPayment sends.
 */
data class FastPaymentRequest(
    val order_id: Int,
    val amount: Int,
    val description: String
)
