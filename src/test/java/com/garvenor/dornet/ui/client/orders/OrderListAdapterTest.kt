package com.garvenor.dornet.ui.client.orders

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.OrderX
import com.google.gson.Gson
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The order list's status rules: what a row shows of an order's status and where a tap on it goes, per category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderListAdapterTest {
    private val context = RuntimeEnvironment.getApplication().also { Paper.init(it) }
    private val tapped = ArrayList<String>()

    private fun row(type: String, status: Int): OrderListAdapter.OrderViewHolder {
        val order = Gson().fromJson("""{"order_id":3001,"status":$status,"csum":"4500","reg_no":"А123ВС77","has_photo":false}""", OrderX::class.java)
        val adapter = OrderListAdapter(object : OrderListAdapter.OrderClickListener {
            override fun onOrderClick2(item: OrderX) { tapped.add("order ${item.orderId}") }
        }, type, object : OrderListAdapter.ParkClickListener {
            override fun onParkClick(item: OrderX) { tapped.add("parking ${item.orderId}") }
        })
        adapter.setItems(listOf(order))
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(context, R.style.AppTheme)), 0)
        adapter.bind(holder, 0)
        holder.binding.secondCard.performClick()
        return holder
    }

    @Test
    fun evacuationStatusesShowTheirLabelAndUnknownOnesHideTheChip() {
        assertEquals(context.getString(R.string.evacuation_status_2), row("e", 2).binding.thirteenthText.text.toString())
        assertEquals(View.GONE, row("e", 9).binding.thirdCard.visibility)
    }

    @Test
    fun mailStatusesWithoutTheirOwnTextFallBackToWaiting() {
        assertEquals(context.getString(R.string.mail_status_7), row("m", 7).binding.firstText.text.toString())
        assertEquals(context.getString(R.string.mail_status_0), row("m", 4).binding.firstText.text.toString())
    }

    @Test
    fun tapsOpenTheOrderOrTheParkingAndMailRowsStayStill() {
        row("w", 1); row("p", 1); row("m", 1)
        assertEquals(listOf("order 3001", "parking 3001"), tapped)
    }
}
