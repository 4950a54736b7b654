package com.garvenor.dornet.ui.profile.favourites

import android.os.Looper
import app.roads.PointsBackend
import app.ui.binding.ListScreenBinding8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFavouritesActivityTest {
    // the screen's answers come through the main looper, as on a device
    private val backend = PointsBackend().also { it.signIn(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theDriversFavouritesAreListed() {
        val controller = Robolectric.buildActivity(MyFavouritesActivity::class.java)
        val activity = controller.setup().get()
        val list = ListScreenBinding8.bind(activity.getRootView()).recyclerView
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // the driver's two favourites, a parking and a wash
        assertEquals(2, list.adapter!!.itemCount)
    }
}
