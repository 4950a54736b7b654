/*
 * An activity that serves as the order-list view for the shared order-list presenter, registers as
 * the click callback for both the order list adapter and the confirmation adapter, and shows the
 * activity_order_list layout when created.
 */
package com.garvenor.dornet.ui.client.orders.mail.add

import android.os.Bundle
import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseActivity
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.ui.client.orders.OrderListAdapter
import com.garvenor.dornet.ui.client.orders.OrderListPresenter
import com.garvenor.dornet.ui.client.orders.OrderListView
import com.garvenor.dornet.ui.client.orders.uncomfirmed.OrderConfirmListAdapter

class AddMailAddressActivity : AbstractBaseActivity<OrderListView, OrderListPresenter>(),
    OrderListView, OrderListAdapter.OrderClickListener, OrderConfirmListAdapter.ItemConfirmClick {

    companion object {
        /**
         * A compile-time constant in the companion, reachable as
         * AddMailAddressActivity.REQUEST_CODE without an instance.
         */
        const val REQUEST_CODE = 123
    }


    private var category: String = ""

    override fun showPlaceHolder() {
    }

    override fun onDataLoaded(list: List<OrderX>) {

    }

    override fun onOrderClick2(order: OrderX) {

    }

    override fun onItemConfirmClick(order: OrderX) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
    }
}
