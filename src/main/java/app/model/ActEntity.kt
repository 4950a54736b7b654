/*
 * Holds one act's id, customer id, raw and formatted date range, and issue date.
 */
package app.model

data class ActEntity(
    val id: Int,
    val customerId: String,
    val dateFrom: String,
    val dateTo: String,
    val formattedFrom: String,
    val formattedTo: String,
    val issueDate: String
)
