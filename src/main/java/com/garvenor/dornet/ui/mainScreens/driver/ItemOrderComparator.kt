/*
 * Sorts OptionsItem entries by ascending orderNumber.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import app.options.OptionsItem
import java.util.Comparator

private class ItemOrderComparator : Comparator<OptionsItem> {
    override fun compare(string1: OptionsItem, string2: OptionsItem): Int {
        // Equal numbers give 0, so a stable sort keeps their earlier order.
        return compareValues(string1.orderNumber, string2.orderNumber)
    }
}
