/*
 * Thin pass-throughs to NetworkRequest's capability and transport getters, used by the extension
 * properties on API 31 and above.
 */
package app.network

import android.net.NetworkRequest

internal object NetworkRequestReader {
    fun getCapabilities(request: NetworkRequest): IntArray {
        return request.getCapabilities()
    }

    fun getTransportTypes(request: NetworkRequest): IntArray {
        return request.getTransportTypes()
    }
}
