package com.garvenor.dornet.ui.mainScreens.driver

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.resources.ResourceIds
import com.garvenor.dornet.ui.bonus.lottery.LotteryFormsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bonus tab of the driver home, for a signed-in driver, against the road-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class BonusTabTest {
    private val home = DriverHome().apply { signIn() }

    @After
    fun tearDown() = home.close()

    @Test
    fun theBonusTabShowsTheBalanceAndOnceTheNetworkIsUpTheGiveawayWithTheDriversTickets() {
        val activity = home.open(MainScreenActivity::class.java)
        activity.findViewById<View>(ResourceIds.navItemSix).performClick()
        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        DriverHome.until { text(ResourceIds.captionText) == "1200" }

        // the tab loads the giveaways when the default network comes up: the host reports it to the callbacks it registered
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val buy = activity.findViewById<View>(ResourceIds.quaternaryButton)
        DriverHome.until { text(ResourceIds.secondFooterText) == "Зимний розыгрыш" && text(ResourceIds.titleText) == "2" && shadowOf(buy).onClickListener != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(ResourceIds.secondCard).visibility)

        buy.performClick()
        val form = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == LotteryFormsActivity::class.java.name }
        assertEquals("5" to "https://road-service.example/giveaway/5/oferta", form.getStringExtra("giveaway_id") to form.getStringExtra("lottery_url"))
    }
}
