/*
 * Extension properties list the capability and transport codes a NetworkRequest holds: from API 31
 * they read them directly through NetworkRequestReader, and below that they test each code in a
 * fixed list through NetworkRequestHelper and keep the ones present.
 */
package app.network

import android.net.NetworkRequest

internal val NetworkRequest.capabilityCodes: IntArray
    get() = if (android.os.Build.VERSION.SDK_INT >= 31) {
        NetworkRequestReader.getCapabilities(this)
    } else {
        // Below API 31, probe each known capability
        val allCapabilities: IntArray =
            intArrayOf(
                17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14, 16,
                6, 9,
            )

        // The result follows the fixed list's order, not ascending order, and on older API levels
        // a code missing from the list is never reported.
        NetworkRequestHelper.run {
            allCapabilities
                .filter {
                    hasCapability(
                        this@capabilityCodes,
                        it,
                    )
                }
                .toIntArray()
        }
    }

internal val NetworkRequest.transportCodes: IntArray
    get() = if (android.os.Build.VERSION.SDK_INT >= 31) {
        NetworkRequestReader.getTransportTypes(this)
    } else {
        // Below API 31, probe each known transport
        val allTransports: IntArray =
            intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)

        NetworkRequestHelper.run {
            allTransports
                .filter {
                    hasTransport(
                        this@transportCodes,
                        it,
                    )
                }
                .toIntArray()
        }
    }
