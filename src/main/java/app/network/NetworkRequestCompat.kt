/*
 * Stores a value as Any? and casts it to NetworkRequest on each read, which fails for any other
 * non-null type; the companion holds the shared log tag.
 */
package app.network

import android.net.NetworkRequest

/**
 * Compat-wrapper for [NetworkRequest].
 */
data class NetworkRequestCompat(
    private val wrapped: Any? = null,
) {

    val networkRequest: NetworkRequest?
        get() = wrapped as NetworkRequest?

    companion object {
        val TAG: String = androidx.work.Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
