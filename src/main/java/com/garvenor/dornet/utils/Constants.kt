/*
 * Regex and maximum-length constants for RU, KZ and BY plate strings.
 */
package com.garvenor.dornet.utils

object Constants {
    const val RU_PATTERN =
        "^([АВЕКМНОРСТУХ]{1}\\d{3}[АВЕКМНОРСТУХ]{2}\\d{2,3})|([АВЕКМНОРСТУХ]{2}\\d{4}\\d{2,3})$"

    /**
     * Region suffix is 0 to 16 with an optional leading zero, so 123ABC07 and 123ABC7 both match.
     */
    const val KZ_PATTERN_1 = "^\\d{3}[ABCDEFGHIJKLMNOPQRSTUVWXYZ]{3}(?:1[0-6]|0?[0-9])$"
    const val KZ_PATTERN_2 = "^\\d{2}[ABCDEFGHIJKLMNOPQRSTUVWXYZ]{3}(?:1[0-6]|0?[0-9])$"
    const val KZ_PATTERN_3 = "^[ABCDEFGHIJKLMNOPQRSTUVWXYZ]{3}\\d{2}(?:1[0-6]|0?[0-9])$"

    const val BY_PATTERN_1 = "^[АВЕIКМНОРСТХ]{2}\\d{5}\$"
    const val BY_PATTERN_2 = "^[АВЕIКМНОРСТХ]{1}\\d{4}[АВЕIКМНОРСТХ]{1}\\d{1}\$"
    const val BY_PATTERN_3 = "^\\d{4}[АВЕIКМНОРСТХ]{2}\\d{1}\$"

    /**
     * Each maximum is the longest string its patterns accept: RU is 1+3+2+3 = 9.
     */
    const val RU_PLATE_MAX_LENGTH = 9
    const val KZ_PLATE_MAX_LENGTH = 8
    const val BY_PLATE_MAX_LENGTH = 7

    const val OTHER = 4
}
