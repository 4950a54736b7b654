/*
 * Row contract: the list adapter reads type to choose each row's layout.
 */
package com.garvenor.dornet.ui.list.listfragment

interface ListFragmentItem {
    val type: Int
}
