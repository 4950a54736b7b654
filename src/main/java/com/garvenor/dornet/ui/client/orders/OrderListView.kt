/*
 * The view side of the order list: it receives sorted orders or shows an empty-state placeholder.
 */
package com.garvenor.dornet.ui.client.orders

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.OrderX

interface OrderListView : BaseView {
    fun onDataLoaded(list: List<OrderX>)
    fun showPlaceHolder()
}
