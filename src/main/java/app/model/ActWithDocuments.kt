package app.model

/**
 * An act with the documents whose act_id points at it.
 */
data class ActWithDocuments(
    val act: ActEntity,
    val documents: List<DocumentEntity>
)
