// Stands in for AppMetrica's AppMetricaConfig (io.appmetrica.analytics:analytics, not served here): the settings the
// app activates the analytics service with, of which it gives only the API key.
package io.appmetrica.analytics

class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
