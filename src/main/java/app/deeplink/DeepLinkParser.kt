/*
 * Turns a link URL into a DeepLinkTarget, or null when the link cannot be used. parse reads the
 * host as the audience and the first path segment as the screen. It then passes both, with the
 * Uri, to the driver or client branch, which reads the query parameters. A missing or non-numeric
 * required parameter gives null.
 */
package app.deeplink

import android.net.Uri

object DeepLinkParser {

    fun parse(url: String): DeepLinkTarget? {
        val uri = Uri.parse(url)
        val scheme = uri.host ?: return null
        val path = uri.pathSegments.firstOrNull() ?: return null

        return when (scheme) {
            "driver" -> parseDriverLink(path, uri)

            "client" -> parseClientLink(path, uri)

            else -> null
        }
    }

    private fun parseDriverLink(path: String, uri: Uri): DeepLinkTarget? {
        return when (path) {
            "profile" -> DeepLinkTarget.ProfileOption
            "bonus" -> DeepLinkTarget.BonusOption
            "profileCar" -> DeepLinkTarget.ProfileCarOption
            "profileHistory" -> {
                // A missing or non-integer order_id, such as order_id=abc, still opens history,
                // with the default id 0, instead of rejecting the link.
                val orderId = uri.getQueryParameter("order_id")?.toIntOrNull()
                if (orderId != null) {
                    DeepLinkTarget.ProfileHistoryOption(orderId)
                } else DeepLinkTarget.ProfileHistoryOption()
            }

            "profileReviews" -> DeepLinkTarget.ProfileReviewsOption
            "profileFavorites" -> DeepLinkTarget.ProfileFavoritesOption
            "details" -> {
                // Both id and type are required; if either is missing, parse returns null.
                val id = uri.getQueryParameter("id")?.toLongOrNull() ?: return null
                val type = uri.getQueryParameter("type") ?: return null
                DeepLinkTarget.DetailsDriver(id, type)
            }
            "giveaway" -> {
                val giveawayId = uri.getQueryParameter("giveaway_id")?.toLongOrNull() ?: return null
                DeepLinkTarget.Giveaway(
                    giveawayId = giveawayId,
                    giveawayStatus = 0,
                )
            }

            else -> null
        }
    }

    private fun parseClientLink(path: String, uri: Uri): DeepLinkTarget? {
        return when (path) {
            "order" -> {
                val id = uri.getQueryParameter("id")?.toLongOrNull() ?: return null
                val category = uri.getQueryParameter("category") ?: return null
                DeepLinkTarget.OrderOption(id, category)
            }

            "docs" -> {
                // type must parse as an Int, so type=2 works and type=two gives null.
                val type = uri.getQueryParameter("type")?.toIntOrNull() ?: return null
                DeepLinkTarget.DocsOption(type)
            }

            "access" -> DeepLinkTarget.AccessOption

            "vehicle" -> {
                val vehicleId = uri.getQueryParameter("vehicle_id")?.toIntOrNull() ?: return null
                DeepLinkTarget.VehicleOption2(vehicleId)
            }

            "option" -> {
                val type = uri.getQueryParameter("type").toString()
                DeepLinkTarget.ClientOption(type)
            }
            "details" -> {
                val id = uri.getQueryParameter("id")?.toLongOrNull() ?: return null
                val type = uri.getQueryParameter("type") ?: return null
                DeepLinkTarget.DetailsClient(id, type)
            }

            else -> null
        }
    }
}
