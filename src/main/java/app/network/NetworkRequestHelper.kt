/*
 * Builds a NetworkRequest from arrays of capability and transport codes and answers membership
 * queries on a request; wrapRequest passes the built request to NetworkRequestCompat.
 */
package app.network

import android.net.NetworkRequest

internal object NetworkRequestHelper {
    @JvmStatic
    fun buildRequest(capabilities: IntArray, transports: IntArray): NetworkRequest {
        val builder = NetworkRequest.Builder()
        for (cap in capabilities) {
            // A capability the builder rejects with IllegalArgumentException is logged and
            // skipped, so the remaining codes are still applied.
            try {
                builder.addCapability(cap)
            } catch (e: IllegalArgumentException) {
                androidx.work.Logger.get().warning(NetworkRequestCompat.TAG, "Ignoring adding capability '$cap'", e)
            }
        }
        // Transport codes have no such guard, so an exception from addTransportType propagates to
        // the caller.
        for (transport in transports) {
            builder.addTransportType(transport)
        }
        return builder.build()
    }

    fun wrapRequest(capabilities: IntArray, transports: IntArray): NetworkRequestCompat {
        return NetworkRequestCompat(buildRequest(capabilities, transports))
    }

    fun hasCapability(request: NetworkRequest, capability: Int): Boolean {
        return request.hasCapability(capability)
    }

    fun hasTransport(request: NetworkRequest, transport: Int): Boolean {
        return request.hasTransport(transport)
    }
}
