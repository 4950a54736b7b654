/*
 * Pairs a company id, which defaults to 0, with a cached string.
 */
package app.model

/**
 * This is not a data class, so two instances are equal only when they are the same object.
 */
class CompanyCacheEntity(
    val companyId: Int = 0,
    val cacheCompany: String
)
