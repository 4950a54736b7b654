// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here), a crash-report
// service: a plain stand-in that keeps the lines logged in this run, so that a run can read them back.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    /** The logged lines, oldest first. */
    val loggedLines = ArrayList<String>()

    fun log(message: String) {
        loggedLines.add(message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
