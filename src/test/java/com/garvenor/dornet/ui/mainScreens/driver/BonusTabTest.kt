package com.garvenor.dornet.ui.mainScreens.driver

import android.view.View
import android.widget.TextView
import app.resources.ResourceIds
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bonus tab of the driver home, for a signed-in driver, against the road-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class BonusTabTest {
    private val home = DriverHome().apply { signIn() }

    @After
    fun tearDown() = home.close()

    @Test
    fun theBonusTabShowsTheDriversBalanceFromTheServer() {
        val activity = home.open(MainScreenActivity::class.java)
        activity.findViewById<View>(ResourceIds.navItemSix).performClick()
        DriverHome.until { activity.findViewById<TextView>(ResourceIds.captionText)?.text?.toString() == "1200" }
    }
}
