/*
 * Pairs a user id, which defaults to 0, with a cached string; equality is by reference, not by
 * value.
 */
package app.model

class UserCacheEntity(
    val userId: Int = 0,
    val cacheUser: String
)
