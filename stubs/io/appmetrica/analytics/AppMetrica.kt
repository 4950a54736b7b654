// Stands in for AppMetrica (io.appmetrica.analytics:analytics, not served here), an analytics service: a plain
// stand-in that keeps the events reported in this run, so that a run can read them back.
package io.appmetrica.analytics

import android.content.Context

object AppMetrica {
    var config: AppMetricaConfig? = null
        private set

    /** Each reported event: its name and its attributes (empty when it has none). */
    val reportedEvents = ArrayList<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun reportEvent(eventName: String) = reportEvent(eventName, emptyMap())

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>) {
        reportedEvents.add(eventName to attributes)
    }
}
