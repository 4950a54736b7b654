package app.deeplink

import deeplink.ActivityTracker

/**
 * The resumed activity handles deep links when it is a DeepLinkHandler.
 */
object DeepLinkHandlerProvider {
    fun getHandler(): DeepLinkHandler? = ActivityTracker.current as? DeepLinkHandler
}
