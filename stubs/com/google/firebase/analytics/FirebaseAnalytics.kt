// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here), an analytics service: a
// plain stand-in that keeps the events logged in this run, so that a run can read them back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    object Param {
        const val ITEM_NAME = "item_name"
    }

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Each logged event: its name and its parameters. */
        @JvmStatic
        val loggedEvents = ArrayList<Pair<String, Bundle?>>()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
