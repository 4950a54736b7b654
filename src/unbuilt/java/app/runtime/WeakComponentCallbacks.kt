/*
 * Holds a ComponentHost through a weak reference and acts as both a memory and configuration
 * callback and a network callback, refreshing the host and passing trim levels on while it tracks
 * online state. Any callback that finds the host already collected calls release. isEnabled
 * creates the monitor on its first call, register attaches to the host's context once, and release
 * detaches from both. Every method is synchronized on the instance.
 */
package app.runtime

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import app.network2.NetworkMonitor
import app.network2.NetworkMonitorFactory
import app.network2.NoOpNetworkMonitor
import app.host.ComponentHost
import java.lang.ref.WeakReference

class WeakComponentCallbacks(host: ComponentHost) :
    ComponentCallbacks2, NetworkMonitor.Callback {
    private val ref = WeakReference(host)
    private var monitor: NetworkMonitor? = null
    private var enabled = true
    private var appContext: Context? = null
    private var closed = false

    @Synchronized
    private fun ensureMonitor() {
        val host = ref.get() ?: return run { release() }
        if (monitor == null) {
            // When network awareness is off, the no-op monitor is used and enabled takes its
            // isOnline value.
            monitor = if (host.settings().networkAware()) {
                val context = host.context()
                host.refresh()
                NetworkMonitorFactory.create(context, this, null)
            } else {
                NoOpNetworkMonitor()
            }
            enabled = monitor!!.isOnline
        }
    }

    @Synchronized
    override fun onNetworkChanged(connected: Boolean) {
        val host = ref.get() ?: return run { release() }
        host.refresh()
        enabled = connected
    }

    @Synchronized
    fun isEnabled(): Boolean {
        ensureMonitor()
        return enabled
    }

    @Synchronized
    fun register() {
        val host = ref.get() ?: return run { release() }
        if (appContext == null) {
            appContext = host.context()
            appContext!!.registerComponentCallbacks(this)
        }
    }

    @Synchronized
    fun release() {
        // The closed flag turns repeat calls into no-ops, so callbacks that call release after the
        // host is gone do not unregister or shut down twice.
        if (closed) return
        closed = true
        appContext?.unregisterComponentCallbacks(this)
        monitor?.shutdown()
        ref.clear()
    }

    // ===== ComponentCallbacks =====
    @Synchronized
    override fun onConfigurationChanged(configuration: Configuration) {
        if (ref.get() == null) release()
    }

    @Synchronized
    override fun onLowMemory() {
        // Low memory is handled as the strongest trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val host = ref.get()
        if (host == null) {
            release(); return
        }
        host.refresh()
        host.trimMemory(level)
    }
}
