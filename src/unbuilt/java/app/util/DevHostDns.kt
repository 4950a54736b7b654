package app.util

import Jc.C_2
import Jc.r_2
import java.net.InetAddress

object DevHostDns {

    // Resolves the development host to the emulator's host machine, everything else via the system resolver
    private class EmulatorDns : r_2 {
        override fun a(hostname: String): List<InetAddress> {
            // Any other name falls through to r_2.b.a unchanged.
            if (DevHostDns.isDevHost(hostname)) return listOf(InetAddress.getByName("10.0.2.2"))
            return r_2.b.a(hostname)
        }
    }

    private fun isDevHost(host: String): Boolean {
        // The suffix check needs the leading dot, so "xdevhost.example" does not match.
        return host == "devhost.example" || host.endsWith(".devhost.example")
    }

    fun isEmulator(): Boolean {
        return false
    }

    fun configureClient(builder: C_2.a_2): C_2.a_2 {
        if (!isEmulator()) return builder
        return builder.f(EmulatorDns())
    }

}
