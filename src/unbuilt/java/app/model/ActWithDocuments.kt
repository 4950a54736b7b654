package app.model

/**
 * Documents are typed Any, so each element's type must be checked before use.
 */
data class ActWithDocuments(
    val act: ActEntity,
    val documents: List<Any>
)
