/*
 * Computes the day's sunrise and sunset in epoch milliseconds for an instant and position, using a
 * solar model counted in days from J2000, and sets state to day or night. Results are kept in
 * mutable fields, so each calculate call overwrites the previous one. The companion keeps one
 * shared instance, created lazily, that callers can also replace or clear.
 */
package app.util

import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

class TwilightCalculator {

    // 0 = day, 1 = night
    var state: Int = 0
        private set
    private var sunset: Long = 0
    private var sunrise: Long = 0

    /**
     * Calculates the twilight state.
     *
     * @param time time in milliseconds.
     * @param latiude latitude.
     * @param longitude longitude.
     */
    fun calculate(time: Long, latiude: Double, longitude: Double) {
        // J2000.0
        val daysSince2000 = (time - 946728000000L) / 86400000f

        // mean anomaly
        val meanAnomaly = 6.24006f + daysSince2000 * 0.01720197f

        // ecliptic longitude
        val eclipticLongitude = 0.0334196f * sin(meanAnomaly.toDouble()) + meanAnomaly +
                0.000349066f * sin((2 * meanAnomaly).toDouble()) +
                0.000005236f * sin((3 * meanAnomaly).toDouble()) + 1.796593063 + Math.PI

        // solar transit
        val longitudeFraction = -longitude / 360
        // Rounding to a whole day count picks the solar transit nearest the given time, so sunrise
        // and sunset belong to that transit.
        val solarTransit = Math.round(daysSince2000 - 0.0009f - longitudeFraction) + 0.0009f + longitudeFraction +
                sin(meanAnomaly.toDouble()) * 0.0053 + sin(2 * eclipticLongitude) * -0.0069

        // ecliptic declination
        val eclipticDeclination = asin(sin(eclipticLongitude) * sin(0.4092797040939331))

        // hour angle
        val latRad: Double = 0.017453292f * latiude
        // A value at or beyond plus or minus 1 means the sun never crosses the threshold altitude
        // that day, so acos below only ever receives values strictly inside that range.
        val cosHourAngle = (sin(-0.10471975803375244) - sin(latRad) * sin(eclipticDeclination)) /
                (cos(latRad) * cos(eclipticDeclination))

        // the sun never rises (night) or never sets (day) on this date
        if (cosHourAngle >= 1.0) {
            // The sun never rises here, so the state is night whatever the time.
            state = 1
            sunset = -1
            sunrise = -1
            return
        }
        if (cosHourAngle <= -1.0) {
            state = 0
            sunset = -1
            sunrise = -1
            return
        }
        val hangleFraction = (acos(cosHourAngle) / (2 * Math.PI)).toFloat().toDouble()

        // sunrise & sunset
        sunset = Math.round((solarTransit + hangleFraction) * 86400000L) + 946728000000L
        sunrise = Math.round((solarTransit - hangleFraction) * 86400000L) + 946728000000L
        // It is day only strictly between sunrise and sunset; at either exact instant the state is
        // night.
        state = if (sunrise < time && sunset > time) 0 else 1
    }

    companion object {
        private var instance: TwilightCalculator? = null

        /**
         * Creates and stores a calculator on first use, or after setInstance(null), then returns
         * the stored one.
         */
        fun getInstance(): TwilightCalculator {
            if (peekInstance() == null) setInstance(TwilightCalculator())
            return peekInstance() as TwilightCalculator
        }

        fun peekInstance(): TwilightCalculator? {
            return instance
        }

        fun setInstance(twilightCalculator: TwilightCalculator?) {
            instance = twilightCalculator
        }
    }
}
