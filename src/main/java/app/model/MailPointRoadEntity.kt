/*
 * Holds a road's id and name with an integer sorting value; every field is mutable and non-null.
 */
package app.model

data class MailPointRoadEntity(
    var id: String,
    var name: String,
    var sorting: Int
)
