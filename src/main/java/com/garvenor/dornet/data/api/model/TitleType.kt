package com.garvenor.dornet.data.api.model

import items.ListItem
import java.io.Serializable

data class TitleType(var title: String) : Serializable, ListItem {
    /**
     * Always returns 0 as the list item type for every title.
     */
    override fun getType(): Int {
        return 0
    }
}
