/*
 * Sorts OptionsItem objects in ascending orderNumber order.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import app.options.OptionsItem
import java.util.Comparator

private class ListSortComparator : Comparator<OptionsItem> {
    override fun compare(string1: OptionsItem, string2: OptionsItem): Int {
        // Example: orderNumbers 3 and 1 give a positive result, placing 1 first.
        return compareValues(string1.orderNumber, string2.orderNumber)
    }
}
