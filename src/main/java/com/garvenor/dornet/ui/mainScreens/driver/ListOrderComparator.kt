/*
 * Compares OptionsItem entries by orderNumber, smallest first.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import app.options.OptionsItem
import java.util.Comparator

private class ListOrderComparator : Comparator<OptionsItem> {
    override fun compare(string1: OptionsItem, string2: OptionsItem): Int {
        // Ties return 0, so a stable sort leaves tied items in place.
        return compareValues(string1.orderNumber, string2.orderNumber)
    }
}
