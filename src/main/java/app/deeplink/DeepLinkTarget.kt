/*
 * Lists every screen that a parsed link can open. Objects carry no data, and data classes carry
 * the ids and types read from query parameters.
 */
package app.deeplink

sealed interface DeepLinkTarget {
    data class Giveaway(val giveawayId: Long, val giveawayStatus: Int) : DeepLinkTarget
    data class ClientOption(val type: String) : DeepLinkTarget
    /**
     * The default 0 is what the parser uses when order_id is absent or not an integer.
     */
    data class ProfileHistoryOption(val id: Int = 0) : DeepLinkTarget
    object BonusOption : DeepLinkTarget
    object ProfileOption : DeepLinkTarget
    object ProfileCarOption : DeepLinkTarget
    object ProfileReviewsOption : DeepLinkTarget
    object ProfileFavoritesOption : DeepLinkTarget
    data class DetailsDriver(val id: Long, val type: String) : DeepLinkTarget
    data class DetailsClient(val id: Long, val type: String) : DeepLinkTarget
    data class OrderOption(val id: Long, val category: String) : DeepLinkTarget
    data class VehicleOption2(val vehicleId: Int) : DeepLinkTarget
    data class DocsOption(val type: Int) : DeepLinkTarget
    object AccessOption : DeepLinkTarget
}
