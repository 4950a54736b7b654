/*
 * Watches Internet-capable networks through a ConnectivityManager callback registered at
 * construction, and reports to the supplied callback whether any known network still offers
 * Internet each time a network appears or is lost. isConnected answers the same question on demand
 * by polling every network. shutdown unregisters the callback and stops further reports.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Tracks Internet availability across all known networks.
 */
class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val callback: NetworkMonitor.Callback
) : NetworkMonitor {
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = dispatchNetworkChange(network, isAvailable = true)

        override fun onLost(network: Network) = dispatchNetworkChange(network, isAvailable = false)
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    override val isConnected: Boolean
        get() = connectivityManager.allNetworks.any(::hasInternetCapability)

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun dispatchNetworkChange(network: Network, isAvailable: Boolean) {
        // The network named in the event is judged by isAvailable, not by its capabilities, so a
        // network reported lost counts as disconnected even while still listed; with Wi-Fi lost
        // and mobile data up, the result is still true.
        val isCurrentlyConnected = connectivityManager.allNetworks.any { connectedNetwork ->
            if (connectedNetwork == network) isAvailable else hasInternetCapability(connectedNetwork)
        }
        callback.onStateChanged(isCurrentlyConnected)
    }

    /**
     * Capabilities come back null for a network that is no longer known, and the == true
     * comparison turns that into false.
     */
    private fun hasInternetCapability(network: Network): Boolean =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
