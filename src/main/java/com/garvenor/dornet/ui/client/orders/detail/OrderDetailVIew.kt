/*
 * Callbacks the presenter uses to deliver a loaded order or an action's message.
 */
package com.garvenor.dornet.ui.client.orders.detail

import com.garvenor.dornet.base.BaseView
import com.garvenor.dornet.data.api.model.OrderDetail

interface OrderDetailVIew : BaseView {
    fun showOrderDetail(detail: OrderDetail)
    fun orderUpdated(message: String)
}
