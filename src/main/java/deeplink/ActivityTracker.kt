package deeplink

import android.app.Activity

/**
 * The activity in the foreground: set on resume, cleared by the same activity when it goes.
 */
object ActivityTracker {
    var current: Activity? = null

    fun isAppInForeground(): Activity? = current
}
