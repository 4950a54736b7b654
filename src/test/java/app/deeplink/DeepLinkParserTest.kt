/*
 * Checks that DeepLinkParser.parse maps link strings to DeepLinkTarget values by equality, so each
 * target is either a single object or a value compared by its fields. Each test hands parse a
 * literal link and either compares the result with the expected target or asserts null.
 */
package app.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each driver and client link the app knows maps to its target; broken links map to none (a history and a vehicle link
 * run through DeepLinkActivityTest). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    @Test
    fun driverLinksMapToTheirTargets() {
        assertEquals(DeepLinkTarget.ProfileOption, DeepLinkParser.parse("dornet://driver/profile"))
        assertEquals(DeepLinkTarget.BonusOption, DeepLinkParser.parse("dornet://driver/bonus"))
        assertEquals(DeepLinkTarget.ProfileCarOption, DeepLinkParser.parse("dornet://driver/profileCar"))
        assertEquals(DeepLinkTarget.ProfileReviewsOption, DeepLinkParser.parse("dornet://driver/profileReviews"))
        assertEquals(DeepLinkTarget.ProfileFavoritesOption, DeepLinkParser.parse("dornet://driver/profileFavorites"))
        assertEquals(DeepLinkTarget.ProfileHistoryOption(0), DeepLinkParser.parse("dornet://driver/profileHistory?order_id=x"))
        assertEquals(DeepLinkTarget.DetailsDriver(7, "wash"), DeepLinkParser.parse("dornet://driver/details?id=7&type=wash"))
        // A giveaway link without its second parameter still parses, and that field comes back as
        // 0.
        assertEquals(DeepLinkTarget.Giveaway(5, 0), DeepLinkParser.parse("dornet://driver/giveaway?giveaway_id=5"))
    }

    @Test
    fun clientLinksMapToTheirTargets() {
        assertEquals(DeepLinkTarget.OrderOption(3, "tire"), DeepLinkParser.parse("dornet://client/order?id=3&category=tire"))
        assertEquals(DeepLinkTarget.DocsOption(2), DeepLinkParser.parse("dornet://client/docs?type=2"))
        assertEquals(DeepLinkTarget.AccessOption, DeepLinkParser.parse("dornet://client/access"))
        assertEquals(DeepLinkTarget.ClientOption("cars"), DeepLinkParser.parse("dornet://client/option?type=cars"))
        assertEquals(DeepLinkTarget.DetailsClient(9, "parking"), DeepLinkParser.parse("dornet://client/details?id=9&type=parking"))
    }

    @Test
    fun malformedLinksMapToNone() {
        // The link has a host but no path segment, so there is no target to choose.
        assertNull(DeepLinkParser.parse("dornet://driver"))
        // Only the driver and client hosts are known, so a known path under any other host gives
        // null.
        assertNull(DeepLinkParser.parse("dornet://other/profile"))
        assertNull(DeepLinkParser.parse("dornet://driver/unknown"))
        // A details link needs a numeric id. Here "abc" rejects the link instead of falling back
        // to 0.
        assertNull(DeepLinkParser.parse("dornet://driver/details?id=abc&type=wash"))
        assertNull(DeepLinkParser.parse("dornet://client/order?id=3"))
        // The vehicle path under client has no mapping in parse, so it maps to null.
        assertNull(DeepLinkParser.parse("dornet://client/vehicle"))
    }
}
