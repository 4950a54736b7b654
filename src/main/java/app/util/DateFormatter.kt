/*
 * Stateless date helpers that convert between fixed string patterns and dates; each call creates
 * its own SimpleDateFormat, and unparseable input yields an empty string, null or -1 rather than
 * an exception.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateFormatter {

    fun formatDate(date: Date?): String? {
        return try {
            val df = SimpleDateFormat("dd/MM/yyyy")
            // Output is fixed to GMT+9, so the day shown can differ from the device's date; any
            // exception, including one from a null date, makes the method return null.
            df.timeZone = TimeZone.getTimeZone("GMT+9:00")
            df.format(date)
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Both strings are parsed as dd/MM/yyyy in UTC. Null or unparseable input returns
     * -1, the same value as a real one-day backward gap.
     */
    fun daysBetween(startDate: String?, endDate: String?): Long {
        return try {
            val myFormat = SimpleDateFormat("dd/MM/yyyy")
            myFormat.timeZone = TimeZone.getTimeZone("UTC")
            val d1 = myFormat.parse(startDate)
            val d2 = myFormat.parse(endDate)

            val different = d2.time - d1.time
            // Converting in UTC avoids daylight-saving shifts, and the conversion truncates toward
            // zero, so a 36-hour gap gives 1 and a -36-hour gap gives -1.
            TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            -1
        }

    }

    /**
     * Parses in the default time zone and keeps only day, month and year; null or unparseable
     * input gives an empty string.
     */
    fun formatIsoToDotted(dateString: String?): String {
        var date: Date? = null
        if (dateString != null) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                date = simpleDateFormat.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }

            return SimpleDateFormat("dd.MM.yyyy").format(date)
        } else
            return ""
    }

    fun formatDashedToDotted(dateString: String?): String {
        var date: Date? = null
        // Unlike the neighbouring helpers, this one also treats an empty string as absent, so it
        // returns empty without attempting a parse or printing a stack trace.
        if (dateString != null && dateString.isNotEmpty()) {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            try {
                date = simpleDateFormat.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }

            return SimpleDateFormat("dd.MM.yyyy").format(date)
        } else
            return ""
    }

    fun formatToTime(dateString: String?): String {
        var date: Date? = null
        if (dateString != null) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                date = simpleDateFormat.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }

            // Only the hour and minute are kept, e.g. a time of 14:05:59 gives 14:05.
            return SimpleDateFormat("HH:mm").format(date)
        } else
            return ""
    }


}
