/*
 * Parses a link, then stores the raw URL when isClient is false, or otherwise passes the target
 * on.
 */
package app.deeplink

object DeepLinkHandler2 {

    private fun dispatch(target: DeepLinkTarget) {
        // If no handler is registered, the link is dropped.
        val handler = DeepLinkHandlerProvider.getHandler() ?: return
        handler.handleDeepLink(target)
    }

    fun handleLink(url: String, isClient: Boolean) {
        val target = DeepLinkParser.parse(url) ?: return
        if (!isClient) {
            PendingLinkStore.setPendingLink(url)
            return
        }
        dispatch(target)
    }
}
