/*
 * Builds string keys for Uri resources. An android.resource URI gets the current resource
 * configuration's fingerprint appended; every other URI is keyed by its plain string.
 */
package app.resourcekey

import android.net.Uri
import app.request.ErrorListener
import app.runtime.RuntimeConfigs

internal class ResourceUriKeyer : ErrorMessages<Uri> {
    override fun keyOf(resource: Uri, errorListenerr: ErrorListener): String {
        return resource.resourceUriKey(errorListenerr)
    }

    private fun Uri.resourceUriKey(errorListenerr: ErrorListener): String {
        if (scheme != "android.resource") return toString()
        val resolvedResources = errorListenerr.context.resources
        val config = resolvedResources.configuration
        // So one android.resource URI yields different keys under different configurations.
        return "$this-${RuntimeConfigs.fingerprint(config)}"
    }
}
