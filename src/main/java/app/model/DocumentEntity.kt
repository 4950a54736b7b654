/*
 * Links a document URL and an optional name to an act id; only the name may be null.
 */
package app.model

data class DocumentEntity(
    val id: Int,
    val actId: Int,
    val name: String?,
    val url: String
)
