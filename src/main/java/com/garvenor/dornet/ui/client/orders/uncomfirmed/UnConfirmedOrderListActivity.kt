/*
 * Shows one category's unconfirmed orders as a paged list. Each onResume clears the gathered
 * orders, sets the page counter back to 2 and asks the presenter for page 1. The presenter answers
 * through showOrders, which appends the page, rebuilds the adapter and arms a scroll listener that
 * asks for the next page when the list rests at its end. The loading flag blocks a second request
 * until the next showOrders. Tapping an order opens its detail screen, and back opens
 * OrderListActivity with the same category.
 */
package com.garvenor.dornet.ui.client.orders.uncomfirmed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import app.ui.binding.ListBinding
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.OrderX
import com.garvenor.dornet.ui.client.orders.OrderListActivity
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail
import com.garvenor.dornet.ui.client.orders.filter.FilterActivity
import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity
import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity
import app.presenter.ErrorListener
import app.order2.OrderListView as TokenMasker

class UnConfirmedOrderListActivity : UnConfirmedOrderListActivityBase() , TokenMasker,
    UnConfirmedOrderAdapter.OrderClickListener {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListBinding
    private var category:String = ""
    /**
     * Last visible row when the next page was requested, so that the rebuilt list can jump back to
     * it.
     */
    private var scrollPosition = 0
    private var loading = false
    /**
     * Next page to request; onResume loads page 1, so paging continues with 2, 3 and so on through
     * the post-increment.
     */
    private var page = 2
    override fun getRootView(): View {
        return binding.root
    }

    override fun onOrderClick(order: OrderX) {
        Intent(
            this,
            OrderDetail::class.java
        ).apply {
            putExtra(EXTRA_CATEGORY,category)
            putExtra("order_id",order.orderId)
            putExtra("is_confirm",true)
            this@UnConfirmedOrderListActivity.startActivity(this)
        }
    }


    override fun showOrders(list: List<OrderX>) {
        binding.primaryProgress.visibility = View.GONE
        binding.secondaryProgress.visibility = View.GONE
        loading = false
        // The empty view shows only when nothing has been gathered and the new page is empty; an
        // empty later page keeps the rows already shown.
        if(orders.isEmpty()&&list.isEmpty()){
            binding.orderConfirmList.setGone()
            binding.nodata.setVisible()
        }else{
            orders.addAll(list)
            binding.nodata.setGone()
            binding.orderConfirmList.setVisible()
            // A new adapter is built for each page and given all gathered orders, which puts the
            // list back at its top, hence the scroll at the end.
            val adapter = UnConfirmedOrderAdapter(this,this.category)
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.orderConfirmList.layoutManager = layoutManager
            binding.orderConfirmList.adapter = adapter
            adapter.setOrders(orders)
            // Loads the next page once the list is scrolled to its end
            binding.orderConfirmList.clearOnScrollListeners()
            binding.orderConfirmList.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false at the bottom, and paging needs at least 15
                    // gathered orders, so a short first page never asks for more.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && orders.size >= 15) {
                        if (!loading) {
                            scrollPosition = layoutManager.findLastVisibleItemPosition()
                            binding.orderConfirmList.setPadding(0, 0, 0, 40)
                            binding.secondaryProgress.visibility = View.VISIBLE
                            // Stays true until showOrders clears it.
                            loading = true
                            (presenter as ErrorListener).loadOrders(page++, category)
                        }

                    }
                }
            })
            // Position 0 is the top the new adapter already shows, so no scroll is needed.
            if (scrollPosition != 0) layoutManager.scrollToPosition(scrollPosition)
        }
    }

    /**
     * Orders gathered from every page since the last onResume.
     */
    private var orders: ArrayList<OrderX> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starting this screen without the category extra ends in a NullPointerException.
        category = intent.getStringExtra(EXTRA_CATEGORY)!!
        binding.imgFilter.setGone()
        binding.titleText.text =getString(ResourceIdsFifth.unconfirmedOrdersTitle)
        if(category == "e") {
            binding.buttonEvacuationMakeOrder.setVisible()
            binding.buttonEvacuationMakeOrder.setOnClickListener {

            }
        }
        binding.secondImage.setOnClickListener { onBackPressed() }
        binding.secondCard.setOnClickListener {
            Intent(
                this,
                MailBoxesActvity::class.java
            ).apply {
                this@UnConfirmedOrderListActivity.startActivity(this)
            }
        }
        binding.firstCard.setOnClickListener {
            Intent(
                this,
                MailAddressActivity::class.java
            ).apply {
                this@UnConfirmedOrderListActivity.startActivity(this)
            }
        }
        binding.imgFilter.setOnClickListener {
            Intent(
                this,
                FilterActivity::class.java
            ).apply {
                putExtra(EXTRA_CATEGORY, category)
                this@UnConfirmedOrderListActivity.startActivityForResult(this, 123)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On RESULT_OK the method returns without calling super; other result codes go on to
        // super.
        when (resultCode) {
            RESULT_OK -> {
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Returning from any screen reloads from page 1, so the list is never appended to stale
        // rows.
        orders.clear()
        page = 2
        (presenter as ErrorListener).loadOrders(1, category)
    }

    override fun onBackPressed() {
        // After the default back handling, OrderListActivity is started with the same category.
        super.onBackPressed()
        Intent(
            this,
            OrderListActivity::class.java
        ).apply {
            putExtra(EXTRA_CATEGORY, category)
            startActivity(this)
        }
    }

    companion object {
        private const val EXTRA_CATEGORY = "extra-category"
    }
}
