/*
 * Orders OptionsItem values from lowest to highest orderNumber.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import app.options.OptionsItem
import java.util.Comparator

private class ItemSortComparator : Comparator<OptionsItem> {
    override fun compare(string1: OptionsItem, string2: OptionsItem): Int {
        // If orderNumber is nullable, compareValues ranks null before any value.
        return compareValues(string1.orderNumber, string2.orderNumber)
    }
}
