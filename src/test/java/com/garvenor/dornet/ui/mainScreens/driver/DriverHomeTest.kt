package com.garvenor.dornet.ui.mainScreens.driver

import android.view.View
import android.widget.TextView
import app.resources.ResourceIds
import com.garvenor.dornet.ui.bonus.lottery.PopupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The driver home (UserFragment in MainScreenActivity) as the launcher opens it for a signed-in driver. */
@RunWith(RobolectricTestRunner::class)
class DriverHomeTest {
    private val home = DriverHome().apply { signIn() }

    @After
    fun tearDown() = home.close()

    @Test
    fun theHomeShowsTheServersDriverAndHisBannerUntilHeClosesIt() {
        val activity = home.open(MainScreenActivity::class.java)
        val plate = activity.findViewById<TextView>(ResourceIds.subtitle_text)
        val banner = activity.findViewById<View>(ResourceIds.layout_first)
        // the stored driver first, then the server's (its plate А123ВС77)
        DriverHome.until { plate.text.toString() == "А123ВС" && banner.visibility == View.VISIBLE }
        assertEquals("Иван Петров", activity.findViewById<TextView>(ResourceIds.title_text).text.toString())

        activity.findViewById<View>(ResourceIds.middle_card).performClick()
        DriverHome.until { banner.visibility == View.GONE && 58922 in home.server.state.closedBanners }
    }

    @Test
    fun theServersPopupOpensOnceAndIsNotShownAgain() {
        val activity = home.open(MainScreenActivity::class.java)
        val started = mutableListOf<android.content.Intent>()
        DriverHome.until {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == PopupActivity::class.java.name } && ("58922" to 1) in home.server.state.hiddenPopups
        }
        assertEquals(listOf("https://road-service.example/giveaway"),
            started.filter { it.component?.className == PopupActivity::class.java.name }.map { it.getStringExtra("WEBVIEW_URLS") })
    }
}
