/*
 * Checks ParkingFilter on BaseModel rows: matches() for the parks mode and the cafe option, plus
 * how isDefault and countActive treat the chosen options. It uses no Android classes, so it runs
 * as a plain JUnit test.
 */
package app.parkinglist

import com.garvenor.dornet.data.api.model.BaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ParkingFilterTest {
    private fun parking(trals: String?, refs: String?, cafe: String?) = BaseModel("p").apply {
        parksTrals = trals
        parksRefs = refs
        hasCafe = cafe
    }

    @Test
    fun aMissingParkFlagMatchesButAMissingAmenityDoesNot() {
        val trals = ParkingFilter(parksMode = ParkingFilter.ParksMode.TRALS)
        assertTrue(trals.matches(parking(null, null, null)))
        assertTrue(trals.matches(parking("TRUE", "0", null)))
        assertFalse(trals.matches(parking("0", "1", null)))

        val cafe = ParkingFilter(cafe = true)
        // The cafe option accepts only "1"; both null and "yes" fail.
        assertFalse(cafe.matches(parking("1", "1", null)))
        assertFalse(cafe.matches(parking("1", "1", "yes")))
        assertTrue(cafe.matches(parking("1", "1", "1")))
    }

    @Test
    fun eachChosenOptionCountsOnce() {
        assertTrue(ParkingFilter().isDefault())
        assertEquals(0, ParkingFilter().countActive())
        // The REFS mode and the cafe option each count once, giving 2.
        assertEquals(2, ParkingFilter(ParkingFilter.ParksMode.REFS, cafe = true).countActive())
        assertFalse(ParkingFilter(hotel = true).isDefault())
    }
}
