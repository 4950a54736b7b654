/*
 * Keeps the first-launch and rating flags in a private SharedPreferences file named after the
 * package; writes use apply, so they persist asynchronously and report no failure.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class RatePreferences(context: Context, private val gson: Gson) {

    private val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Returns app_was_never_rated until a status is saved; saving null removes the key, so the
     * default comes back.
     */
    val rateStatus: String?
        get() = prefs.getString(
            PREF_RATE_FIRST_TIME_LAUNCH,
            APP_WAS_NEVER_RATED
        )

    /**
     * Check if app is first time lunch, after saving shared preference
     * is_first = false.
     *
     * @return app is first launching.
     */
    fun checkFirstLaunch(): Boolean {
        // Returns true only once: the first call stores false, so every later call returns false,
        // as do calls made after markNotFirstLaunch.
        val isFirstLaunch = prefs.getBoolean(PREF_IS_FIRST, true)
        return if (isFirstLaunch) {
            prefs.edit().putBoolean(PREF_IS_FIRST, false).apply()
            true
        } else false
    }

    fun markNotFirstLaunch() {
        prefs.edit().putBoolean(PREF_IS_FIRST, false).apply()
    }

    fun setRateStatus(rateStatus: String?) {
        prefs.edit().putString(PREF_RATE_FIRST_TIME_LAUNCH, rateStatus).apply()
    }

    private companion object {

        const val APP_WAS_NEVER_RATED = "app_was_never_rated"

        const val PREF_IS_FIRST = "is_first"
        const val PREF_RATE_FIRST_TIME_LAUNCH = "rate_first_time_launch"
    }
}
