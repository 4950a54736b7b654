/*
 * Converts dates to and between string formats with SimpleDateFormat, and every call builds a new
 * formatter. Each method handles its own parse or format errors and returns a marker value instead
 * of throwing: null from convertDateToString, -1 from getDifferenceInDays, and "" from the history
 * and review formatters. The formatters stay lenient, so an out-of-range field such as month 13
 * rolls over into the next year instead of failing.
 */
package com.garvenor.dornet.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public static String convertDateToString(Date date) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Output uses a fixed GMT+9 zone rather than the device zone, so near midnight the
            // printed day can differ from the local day.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getDifferenceInDays(String oldDate, String newDate) {
        try {
            // Both strings are parsed in the default time zone. convert truncates the millisecond
            // gap to whole days, so inputs one day apart give 1, the same inputs in reverse order
            // give -1, and a gap shorter than 24 hours gives 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date oldDateObj = simpleDateFormat.parse(oldDate);
            Date newDateObj = simpleDateFormat.parse(newDate);
            long diff = newDateObj.getTime() - oldDateObj.getTime();
            TimeUnit timeUnit = TimeUnit.DAYS;
            return timeUnit.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Any exception ends here, including an unparsable string.
            return -1;
        }
    }

    /**
     * Converts yyyy-MM-dd HH:mm:ss into dd.MM.yyyy. A null or unparsable input gives "".
     */
    public static String getFormattedDateHistory(String receivedDate) {
        String newFormattedData = "";
        if (receivedDate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date oldFormat = null;
            try {
                oldFormat = simpleDateFormat.parse(receivedDate);
            } catch (ParseException e) {
                // A parse failure is only logged, so oldFormat stays null and the null check below
                // leaves the result as "".
                e.printStackTrace();
            }
            SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("dd.MM.yyyy");
            if (oldFormat != null) {
                newFormattedData = simpleDateFormatNew.format(oldFormat);
            }
        }
        return newFormattedData;
    }

    /**
     * Parses the same yyyy-MM-dd HH:mm:ss input as getFormattedDateHistory but keeps only the
     * 24-hour time. For example, "… 14:05:30" gives "14:05". Null or unparsable input gives "".
     */
    public static String getFormattedTimeHistory(String receivedDate) {
        String newFormattedData = "";
        if (receivedDate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date oldFormat = null;
            try {
                oldFormat = simpleDateFormat.parse(receivedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("HH:mm");
            if (oldFormat != null) {
                newFormattedData = simpleDateFormatNew.format(oldFormat);
            }
        }
        return newFormattedData;
    }

    /**
     * This input uses dashes with the day first, dd-MM-yyyy HH:mm:ss. Null, empty or unparsable
     * input gives "".
     */
    public static String getFormattedDateReviews(String reviewDate) {
        String newFormatDate = "";
        if (reviewDate != null && !reviewDate.isEmpty()) {
            SimpleDateFormat receivedSdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date oldFormat = null;
            try {
                oldFormat = receivedSdf.parse(reviewDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat newSdf = new SimpleDateFormat("dd.MM.yyyy");
            if (oldFormat != null) {
                newFormatDate = newSdf.format(oldFormat);
            }
        }
        return newFormatDate;
    }

}
