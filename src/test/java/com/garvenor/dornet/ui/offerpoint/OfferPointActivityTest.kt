package com.garvenor.dornet.ui.offerpoint

import android.content.Intent
import app.roads.PointsBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferPointActivityTest {
    // the screen's answers come through the main looper, as on a device
    private val backend = PointsBackend().also { it.signIn(); io.reactivex.android.plugins.RxAndroidPlugins.reset() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theOfferedPointIsSentAndConfirmed() {
        val controller = Robolectric.buildActivity(OfferPointActivity::class.java, Intent().putExtra("type", "w"))
        val activity = controller.setup().get()
        val form = app.ui.binding.FourFieldBinding.bind(activity.getRootView())
        form.firstEditText.setText("+79000000000")
        form.secondEditText.setText("Мойка у моста")
        form.thirdEditText.setText("210 км, справа")
        form.fourthEditText.setText("М-4")
        form.container.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.findFragmentByTag(ActionDialog::class.java.simpleName) == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val offer = backend.server.state.offers.single()
        assertEquals(listOf("58922", "w", "Мойка у моста", "М-4", "210 км, справа", "+79000000000"),
            listOf("driver_id", "type", "name", "road", "hint", "contacts").map { offer[it].asString })
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ActionDialog::class.java.simpleName))
    }
}
