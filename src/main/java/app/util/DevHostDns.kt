package app.util

import okhttp3.Dns
import okhttp3.OkHttpClient
import java.net.InetAddress

object DevHostDns {

    // Resolves the development host to the emulator's host machine, everything else via the system resolver
    private class EmulatorDns : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            // Any other name falls through to the system resolver unchanged.
            if (DevHostDns.isDevHost(hostname)) return listOf(InetAddress.getByName("10.0.2.2"))
            return Dns.SYSTEM.lookup(hostname)
        }
    }

    private fun isDevHost(host: String): Boolean {
        // The suffix check needs the leading dot, so "xdevhost.example" does not match.
        return host == "devhost.example" || host.endsWith(".devhost.example")
    }

    fun isEmulator(): Boolean {
        return false
    }

    fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (!isEmulator()) return builder
        return builder.dns(EmulatorDns())
    }

}
