/*
 * Holds the default API base URL as a companion compile-time constant.
 */
package com.garvenor.dornet.utils

class EndPoint {

    companion object {
        const val DEFAULT_API_HOST = "https://api.roadservice.example"
    }
}
