/*
 * Runs the driver home's bonus tab under Robolectric for signed-in driver 58922, each test opening
 * MainScreenActivity through DriverHome and first tapping the sixth bottom-navigation item. Server
 * answers land asynchronously, so the tests poll with DriverHome.until, which idles the main
 * looper until a condition holds or fails after 10 s. Screens the tab starts are found by draining
 * the activity's started intents, then built from the captured intent so their web pages, cookies
 * and JS bridge can be checked.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardSummaryBinding
import app.resources.ResourceIds
import com.garvenor.dornet.R
import com.garvenor.dornet.assertSeen
import com.garvenor.dornet.tap
import com.garvenor.dornet.ui.bonus.lottery.LotteryFormsActivity
import com.garvenor.dornet.ui.webview.PrizeWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bonus tab of the driver home, for a signed-in driver, against the road-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class BonusTabTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own server, database and
     * signed-in driver.
     */
    private val home = DriverHome().apply { signIn() }

    /**
     * Closes the opened screens and stops the server, so no live screen from this test takes
     * answers meant for the next one.
     */
    @After
    fun tearDown() = home.close()

    @Test
    fun theBonusTabShowsTheBalanceAndOnceTheNetworkIsUpTheGiveawayWithTheDriversTickets() {
        val activity = home.open(MainScreenActivity::class.java)
        tap(activity.findViewById(ResourceIds.navItemSix))
        // Returns null while the view is not yet inflated, so it can be polled inside until
        // without throwing.
        fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()
        // The balance comes from the server; until fails the test if it does not read "1200"
        // within 10 s.
        DriverHome.until { text(ResourceIds.captionText) == "1200" }
        assertSeen(activity.findViewById(ResourceIds.captionText))
        // the agreement and the car's profile show with their names (a tap only reports it)
        assertEquals(listOf(R.string.bonus_agreement, R.string.bonus_car_profile).map(activity::getString), listOf(ResourceIds.primaryButton, ResourceIds.fifthCard)
            .map { id -> activity.findViewById<View>(id).allViews.filterIsInstance<TextView>().first().also(::assertSeen).text.toString().also { tap(activity.findViewById(id)) } })

        // Checked before any network callback fires, so the card is hidden only because no
        // giveaway has loaded yet.
        assertFalse(activity.findViewById<View>(ResourceIds.secondCard).isShown) // no giveaway yet, no empty giveaway card
        // the tab loads the giveaways when the default network comes up: the host reports it to the callbacks it registered
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Robolectric does not announce a network on its own, so the test calls onAvailable on
        // every callback the app registered, passing the active network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val buy = activity.findViewById<View>(ResourceIds.quaternaryButton)
        // The click listener is awaited as well, since a tap before it is attached would start no
        // activity.
        DriverHome.until { text(ResourceIds.secondFooterText) == "Зимний розыгрыш" && text(ResourceIds.titleText) == "2" && shadowOf(buy).onClickListener != null }
        listOf(ResourceIds.secondFooterText, ResourceIds.titleText).forEach { assertSeen(activity.findViewById(it)) }

        tap(buy)
        // Pulls started intents until the lottery form's intent appears; first throws if the
        // sequence runs out at null without one.
        val form = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == LotteryFormsActivity::class.java.name }
        // Both extras are compared in one pair: giveaway 5 and the offer URL built from its id.
        assertEquals("5" to "https://road-service.example/giveaway/5/oferta", form.getStringExtra("giveaway_id") to form.getStringExtra("lottery_url"))

        // the form opens the offer for the driver; the page's close call closes it, remembered as shown
        val page = Robolectric.buildActivity(LotteryFormsActivity::class.java, form).setup().get()
        val web = page.findViewById<WebView>(R.id.web_view)
        // The form must load exactly the URL it was handed in the intent.
        assertEquals(form.getStringExtra("lottery_url"), shadowOf(web).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie(form.getStringExtra("lottery_url"))
        // The cookie string is the failure message, so a miss shows what was actually set for the
        // offer URL.
        assertTrue(cookies, "driver_id=58922" in cookies && "giveaway_id=5" in cookies)
        (shadowOf(web).getJavascriptInterface("Android") as LotteryFormsActivity.JsBridge).closeLotteryWebView()
        // Calling the bridge's close method must finish the form and store wasLotteryShown in
        // lottery_prefs.
        assertTrue(page.isFinishing)
        assertTrue(page.getSharedPreferences("lottery_prefs", Context.MODE_PRIVATE).getBoolean("wasLotteryShown", false))
    }

    @Test
    fun theDriversWonPrizeOpensThePrizePortalWithHisCookies() {
        val activity = home.open(MainScreenActivity::class.java)
        tap(activity.findViewById(ResourceIds.navItemSix))
        fun prizes() = activity.findViewById<RecyclerView>(ResourceIds.primaryRecycler)
        // the prizes and the driver come apart: the row opens the portal once the tab has its driver (his promo card listens)
        DriverHome.until { prizes()?.adapter?.itemCount == 1 && shadowOf(activity.findViewById<View>(ResourceIds.actionsLayout)).onClickListener != null }
        // One more idle lets the RecyclerView lay out the row; findViewHolderForAdapterPosition
        // returns null for a row not laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val row = prizes().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Комплект шин", row.findViewById<TextView>(ResourceIds.profileName).also(::assertSeen).text.toString())
        tap(row)
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == PrizeWebView::class.java.name }

        val page = Robolectric.buildActivity(PrizeWebView::class.java, intent).setup().get()
        // The portal URL is withdrawalUrl with the prize's id 41 as a query parameter.
        assertEquals(PrizeWebView.withdrawalUrl + "?prize_id=41", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie(PrizeWebView.withdrawalUrl)
        // The cookies carry the prize's giveaway 4, not the offer's giveaway 5 from the other
        // test.
        assertTrue(cookies, "driver_id=58922" in cookies && "phone=79001234567" in cookies && "giveaway_id=4" in cookies)
    }

    @Test
    fun thePromoCodeShowsTheDriversCodeAndTheRefusalAsksFirst() {
        val activity = home.open(MainScreenActivity::class.java)
        tap(activity.findViewById(ResourceIds.navItemSix))
        val promo = activity.findViewById<View>(ResourceIds.actionsLayout)
        // The promo card gets its listener only once the tab has the driver, so tapping earlier
        // would do nothing.
        DriverHome.until { shadowOf(promo).onClickListener != null }
        tap(promo)
        // Dialogs sit in the child fragment managers of the activity's fragments; last takes the
        // newest and is re-read on every call, so it follows whichever dialog opened most
        // recently.
        fun dialog() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().last().requireView()
        assertEquals(listOf(activity.getString(R.string.bonus_promocode), "4417", activity.getString(R.string.button_share)),
            listOf(ResourceIds.frame_card_title, ResourceIds.frame_card_rating, ResourceIds.frame_card_footer).map { dialog().findViewById<TextView>(it).also(::assertSeen).text.toString() })
        // Dismissing the promo dialog first keeps dialog() from returning it once the refusal
        // dialog opens.
        tap(dialog().findViewById(ResourceIds.frame_card_name)) // "Закрыть"

        // the refusal asks before it tells the driver he is out
        tap(activity.findViewById(ResourceIds.secondaryButton))
        assertEquals(activity.getString(R.string.refusal_dialog_title), dialog().findViewById<TextView>(R.id.textConfirmation).also(::assertSeen).text.toString())
        tap(dialog().findViewById(R.id.yesButton))
        // After yes, the confirmation gives way to a notice whose title sits in the
        // CardSummaryBinding name view.
        assertEquals(activity.getString(R.string.refusal_notice_title), CardSummaryBinding.bind(dialog()).name.also(::assertSeen).text.toString())
    }

    @Test
    fun theMapOfBonusPointsStepsThroughItsThreePagesAndGoesBack() {
        val activity = home.open(MainScreenActivity::class.java)
        tap(activity.findViewById(ResourceIds.navItemSix))
        tap(activity.findViewById(ResourceIds.badgeImage))
        // Takes the very next started intent, so the badge tap must start MapInfoActivity before
        // anything else.
        val map = Robolectric.buildActivity(MapInfoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertSeen(map.findViewById(ResourceIds.stepImage)) // the way back
        // Reads the visible title, then taps the action button; three rounds collect three titles,
        // and the third tap ends the screen.
        val titles = (1..3).map { map.findViewById<TextView>(ResourceIds.stepTitleText).also(::assertSeen).text.toString().also { tap(map.findViewById(ResourceIds.actionButton)) } }
        assertEquals(listOf(R.string.titleBonus1, R.string.titleBonus2, R.string.titleBonus3).map(map::getString), titles)
        assertTrue(map.isFinishing)
    }

    @Test
    fun theRulesScreenShowsTheThreeRulesAndClosesBackToTheTab() {
        val activity = home.open(MainScreenActivity::class.java)
        tap(activity.findViewById(ResourceIds.navItemSix))
        tap(activity.findViewById(ResourceIds.tertiaryButton))
        // Each option card's first TextView holds its rule title.
        val rules = listOf(ResourceIds.firstOptionCard, ResourceIds.secondOptionCard, ResourceIds.thirdOptionCard).map { id ->
            activity.findViewById<ViewGroup>(id).allViews.filterIsInstance<TextView>().first().also(::assertSeen).text.toString()
        }
        assertEquals(listOf(R.string.titleBonus1, R.string.titleBonus2, R.string.titleBonus3).map(activity::getString), rules)
        // Closing the rules returns to the tab, which must show the balance again.
        tap(activity.findViewById(ResourceIds.optionsActionButton))
        DriverHome.until { activity.findViewById<TextView>(ResourceIds.captionText).text.toString() == "1200" } // the server's balance
        assertSeen(activity.findViewById(ResourceIds.captionText))
    }
}
