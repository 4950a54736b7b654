package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The dates the history and review lists show, and the day count the rate prompt waits on. */
class DateFormatterTest {

    @Test
    fun serverDatesShowAsDayMonthYearAndTime() {
        assertEquals("05.03.2024", DateFormatter.formatIsoToDotted("2024-03-05 10:20:30"))
        assertEquals("10:20", DateFormatter.formatToTime("2024-03-05 10:20:30"))
        assertEquals("05.03.2024", DateFormatter.formatDashedToDotted("05-03-2024 10:20:30"))
        assertEquals("", DateFormatter.formatIsoToDotted(null))
        assertEquals("", DateFormatter.formatDashedToDotted(""))
        // a date the server sends without its time shows no time rather than crash the list
        assertEquals("", DateFormatter.formatToTime("2024-03-05"))
    }

    @Test
    fun daysBetweenCountsWholeDaysAndRefusesBadDates() {
        assertEquals(3, DateFormatter.daysBetween("01/03/2024", "04/03/2024"))
        assertEquals(-1, DateFormatter.daysBetween("not a date", "04/03/2024"))
    }
}
