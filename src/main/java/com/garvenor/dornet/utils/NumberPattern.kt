/*
 * Plate regexes for RU, KZ and BY strings; unlike Constants, KZ regions here must be two digits,
 * 01 to 16.
 */
package com.garvenor.dornet.utils

object NumberPattern {

    const val RU_PATTERN = "^([АВЕКМНОРСТУХ]{1}\\d{3}[АВЕКМНОРСТУХ]{2}\\d{2,3})|([АВЕКМНОРСТУХ]{2}\\d{4}\\d{2,3})$"

    const val KZ_PATTERN_1 = "^\\d{3}[A-Z]{3}(0[1-9]|1[0-6])$"
    const val KZ_PATTERN_2 = "^\\d{3}[A-Z]{2}(0[1-9]|1[0-6])$"
    const val KZ_PATTERN_3 = "^\\d{2}[A-Z]{3}(0[1-9]|1[0-6])$"

    const val BY_PATTERN = "^([АВЕIКМНОРСТХ]{2}\\d{5})|([АВЕIКМНОРСТХ]{1}\\d{4}[АВЕIКМНОРСТХ]{1}\\d{1})$"

}
