package com.garvenor.dornet.ui.historyService

import android.os.Looper
import app.roads.PointsBackend
import app.ui.binding.DetailScreenBinding3
import app.ui.binding.OrderItemBinding
import app.ui.binding.RecyclerToolbarBinding
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryDetailActivityTest {
    // the screen's answers come through the main looper, as on a device
    private val backend = PointsBackend().also { it.signIn(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aVisitOpenedFromTheHistoryShowsItsServiceRowAndServices() {
        val history = Robolectric.buildActivity(HistoryServiceActivity::class.java).setup().get()
        val list = RecyclerToolbarBinding.bind(history.getRootView()).recyclerView
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // of the two visits only the wash opens its details
        for (i in 0 until list.adapter!!.itemCount) OrderItemBinding.bind(list.findViewHolderForAdapterPosition(i)!!.itemView).container.performClick()
        val opened = shadowOf(history).nextStartedActivity

        val visit = DetailScreenBinding3.bind(Robolectric.buildActivity(HistoryDetailActivity::class.java, opened).setup().get().getRootView())
        assertEquals(visit.root.context.getString(R.string.service_w), visit.statusText.text.toString())
        assertNotNull(visit.statusText.compoundDrawablesRelative[0])
        assertEquals(1, visit.listServices.adapter!!.itemCount)
    }
}
