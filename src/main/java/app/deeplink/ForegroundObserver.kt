/*
 * Tracks whether the observed lifecycle is between start and stop; the other callbacks only defer
 * to the defaults.
 */
package app.deeplink

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object ForegroundObserver : DefaultLifecycleObserver {

    /**
     * Only this observer sets it, and it reads false until the first onStart.
     */
    var foreground = false
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        foreground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground = false
    }
}
