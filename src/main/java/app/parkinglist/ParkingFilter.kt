/*
 * Holds a serializable filter over parking points: one parking mode and three amenity flags.
 * isDefault and countActive summarize the filter. matches tests a BaseModel whose string fields
 * are parsed as flags. A point with no mode field passes the mode check, but a point with no
 * amenity field fails any amenity the filter asks for.
 */
package app.parkinglist

import com.garvenor.dornet.data.api.model.BaseModel
import java.io.Serializable

data class ParkingFilter(
    val parksMode: ParksMode = ParksMode.ALL,
    val cafe: Boolean = false,
    val shower: Boolean = false,
    val hotel: Boolean = false
) : Serializable {

    enum class ParksMode { ALL, TRALS, REFS }

    fun isDefault(): Boolean {
        return parksMode == ParksMode.ALL &&
                !cafe && !shower && !hotel
    }

    /**
     * Counts a non-ALL mode plus each set amenity, so TRALS with cafe gives 2, and the result is
     * at most 4.
     */
    fun countActive(): Int {
        var count = 0
        if (parksMode != ParksMode.ALL) count++
        if (cafe) count++
        if (shower) count++
        if (hotel) count++
        return count
    }
    /**
     * The mode is checked first, then only the amenities the filter asks for; amenities it does
     * not ask for are ignored.
     */
    fun matches(point: BaseModel): Boolean {
        when (parksMode) {
            ParksMode.TRALS -> {
                val v = parseFlag(point.parksTrals, true)
                if (!v) return false
            }
            ParksMode.REFS -> {
                val v = parseFlag(point.parksRefs, true)
                if (!v) return false
            }
            ParksMode.ALL -> {  }
        }

        if (cafe && !parseFlag(point.hasCafe, false)) return false
        if (shower && !parseFlag(point.hasShower, false)) return false
        if (hotel && !parseFlag(point.hasHotel, false)) return false

        return true
    }

    /**
     * A null value gives defaultValue, "1" or "true" in any case gives true, and any other text,
     * such as "0", gives false.
     */
    private fun parseFlag(value: String?, defaultValue: Boolean): Boolean {
        if (value == null) return defaultValue
        if (value == "1") return true
        if (value.equals("true", ignoreCase = true)) return true
        return false
    }
}
