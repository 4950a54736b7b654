/*
 * Sends a named event to AppMetrica and attaches the attribute map only when one is given.
 */
package app.util

import io.appmetrica.analytics.AppMetrica

fun reportEvent(event: String, attrs: Map<String, Any?>? = null): Unit {
    if (attrs == null) {
        AppMetrica.reportEvent(event)
    } else {
        AppMetrica.reportEvent(event, attrs)
    }
}
