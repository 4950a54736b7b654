/*
 * Immutable transaction record; val fields mean changes go through copy(), and equality compares
 * every field.
 */
package app.model

data class TransactionEntity(
    val id: Int,
    val customerId: String,
    val amount: Double,
    val docId: String?,
    val dt: String,
    val orgName: String,
    val tType: Int,
    val payViaQr: Boolean,
    val tdate: String,
    val url: String
)
