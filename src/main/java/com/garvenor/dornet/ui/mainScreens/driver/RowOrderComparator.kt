/*
 * Ranks OptionsItem entries by orderNumber, lowest first.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import app.options.OptionsItem
import java.util.Comparator

private class RowOrderComparator : Comparator<OptionsItem> {
    override fun compare(string1: OptionsItem, string2: OptionsItem): Int {
        // A negative result means string1 belongs before string2.
        return compareValues(string1.orderNumber, string2.orderNumber)
    }
}
