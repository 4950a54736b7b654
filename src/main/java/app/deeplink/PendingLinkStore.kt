/*
 * Holds one raw link; a later set replaces it, and taking it clears it.
 */
package app.deeplink

object PendingLinkStore {
    private var pendingLink: String? = null

    fun setPendingLink(link: String) {
        pendingLink = link
    }

    fun takePendingLink(): String? = pendingLink.also { pendingLink = null }
}
