/*
 * Callbacks the unconfirmed-order presenter calls: a loaded list, or a placeholder when the
 * response has no orders.
 */
package com.garvenor.dornet.ui.client.orders.uncomfirmed

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.OrderX

interface UnConfirmedOrderListView: BaseView {

    fun onDataConfirmLoaded(list: List<OrderX>)
    fun showPlaceHolder()
}
