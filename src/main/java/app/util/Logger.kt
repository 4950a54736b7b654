/*
 * Errors are written to Logcat only, while info messages also go to the Crashlytics log, without
 * their tag.
 */
package app.util

import android.util.Log

object Logger {

	fun logError(tag: String, msg: String) {
		Log.e(tag, msg)
	}

	fun logInfo(tag: String, msg: String) {
		Log.i(tag, msg)
		com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(msg)
	}

}
