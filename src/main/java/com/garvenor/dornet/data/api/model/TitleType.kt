/*
 * Serializable list item that holds a title string and always reports item type 0.
 */
package com.garvenor.dornet.data.api.model

import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem
import java.io.Serializable

data class TitleType(var title: String) : Serializable, ListFragmentItem {
    override val type: Int
        get() = 0
}
