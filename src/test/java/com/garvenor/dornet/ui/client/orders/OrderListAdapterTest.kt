/*
 * Robolectric tests for OrderListAdapter that show one order per list through row(). row() parses
 * the order from JSON with the given status, binds it in a themed RecyclerView set as the
 * activity's content, runs the main looper so the row lays out, and taps the row's second card
 * before returning its holder. The two click listeners write every tap into the shared tapped
 * list, so a test can build several rows and then check the taps in order.
 */
package com.garvenor.dornet.ui.client.orders

import android.view.ContextThemeWrapper
import android.view.View
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.OrderX
import com.google.gson.Gson
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.widget.TextView
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order list's status rules: what a row shows of an order's status and where a tap on it goes, per category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderListAdapterTest {
    /**
     * Paper is initialised on the application when the test instance is created, before row()
     * builds any adapter.
     */
    private val context = RuntimeEnvironment.getApplication().also { Paper.init(it) }
    /**
     * Holds entries such as "order 3001" or "parking 3001", in tap order, for the current test
     * instance only.
     */
    private val tapped = ArrayList<String>()
    private val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    /** What [text] reads, once it is seen. */
    private fun read(text: TextView): String = text.text.toString().also { assertSeen(text) }

    private fun row(type: String, status: Int): OrderListAdapter.OrderViewHolder {
        // The id 3001 is what the tap entries carry; only the status changes between calls.
        val order = Gson().fromJson("""{"order_id":3001,"status":$status,"csum":"4500","psum":"300","reg_no":"А123ВС77","has_photo":false}""", OrderX::class.java)
        val adapter = OrderListAdapter(object : OrderListAdapter.OrderClickListener {
            override fun onOrderClick2(item: OrderX) { tapped.add("order ${item.orderId}") }
        }, type, object : OrderListAdapter.ParkClickListener {
            override fun onParkClick(item: OrderX) { tapped.add("parking ${item.orderId}") }
        })
        adapter.setItems(listOf(order))
        // The wrapper makes the rows inflate under R.style.AppTheme.
        val list = RecyclerView(ContextThemeWrapper(screen, R.style.AppTheme)).also { it.layoutManager = LinearLayoutManager(screen); it.adapter = adapter }
        screen.setContentView(list) // the row as the list shows it
        // Running the main looper lays out the list, so position 0 has a bound holder before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val holder = list.findViewHolderForAdapterPosition(0) as OrderListAdapter.OrderViewHolder
        // Every row is tapped once, in every test, but only the tap test reads tapped.
        tap(holder.binding.secondCard)
        return holder
    }

    @Test
    fun evacuationStatusesShowTheirLabelAndUnknownOnesHideTheChip() {
        assertEquals(context.getString(R.string.evacuation_status_2), read(row("e", 2).binding.thirteenthText))
        // Category "e" has no label for status 9, so its chip must be gone rather than empty.
        assertEquals(View.GONE, row("e", 9).binding.thirdCard.visibility)
    }

    @Test
    fun mailStatusesWithoutTheirOwnTextFallBackToWaiting() {
        assertEquals(context.getString(R.string.mail_status_7), read(row("m", 7).binding.firstText))
        // Mail status 4 has no text of its own and must show the status-0 text.
        assertEquals(context.getString(R.string.mail_status_0), read(row("m", 4).binding.firstText))
    }

    /** A row the list binds again to another order shows that order's price and photo icon, none of the last one's. */
    @Test
    fun aRowBoundAgainShowsOnlyTheNewOrder() {
        for (type in listOf("e", "w", "p", "t")) {
            val holder = row(type, 1)
            val list = holder.itemView.parent as RecyclerView
            (list.adapter as OrderListAdapter).setItems(listOf(Gson().fromJson("""{"order_id":3002,"status":1,"reg_no":"В456ОР77","has_photo":true}""", OrderX::class.java)))
            shadowOf(Looper.getMainLooper()).idle()
            val again = list.findViewHolderForAdapterPosition(0) as OrderListAdapter.OrderViewHolder
            // The same holder comes back, so it was bound again, and any value left over from
            // order 3001 would still show.
            assertSame(holder, again)
            // Order 3002 has no csum or psum, so its price text must be empty.
            assertEquals("", again.binding.fourthText.text.toString())
            assertEquals(View.VISIBLE, again.binding.imageView.visibility)
        }
    }

    @Test
    fun tapsOpenTheOrderOrTheParkingAndMailRowsStayStill() {
        row("w", 1); row("p", 1); row("m", 1)
        // The "w" tap opens the order, the "p" tap the parking, and the "m" row adds nothing.
        assertEquals(listOf("order 3001", "parking 3001"), tapped)
    }
}
