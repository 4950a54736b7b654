package app.deeplink

/**
 * A screen that opens the target of a deep link; DeepLinkHandler2 hands it the parsed target.
 */
interface DeepLinkHandler {
    fun handleDeepLink(deepLink: DeepLinkTarget)
}
