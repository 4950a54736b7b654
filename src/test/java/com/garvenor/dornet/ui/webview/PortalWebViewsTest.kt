package com.garvenor.dornet.ui.webview

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.bonus.lottery.LotteryFormsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The portal web views: the page they open, the cookies the portal reads, and the page's close call. */
@RunWith(RobolectricTestRunner::class)
class PortalWebViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun thePrizePortalOpensThePrizeWithTheDriversCookies() {
        val intent = Intent(context, PrizeWebView::class.java).putExtra("extra_prize_id", "41")
            .putExtra("driver_phone", "79001234567").putExtra("driver_id", "58922").putExtra("extra_giveaway_id", "4")
        val activity = Robolectric.buildActivity(PrizeWebView::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_view)
        assertEquals(PrizeWebView.withdrawalUrl + "?prize_id=41", shadowOf(web).lastLoadedUrl)
        val cookies = CookieManager.getInstance().getCookie(PrizeWebView.withdrawalUrl)
        assertTrue(cookies, cookies.contains("driver_id=58922") && cookies.contains("giveaway_id=4"))
    }

    @Test
    fun theLotteryFormClosesFromThePageAndIsRememberedAsShown() {
        val intent = Intent(context, LotteryFormsActivity::class.java).putExtra("lottery_url", LotteryFormsActivity.archiveUrl)
        val activity = Robolectric.buildActivity(LotteryFormsActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_view)
        assertEquals(LotteryFormsActivity.archiveUrl, shadowOf(web).lastLoadedUrl)
        (shadowOf(web).getJavascriptInterface("Android") as LotteryFormsActivity.JsBridge).closeLotteryWebView()
        assertTrue(activity.isFinishing)
        assertTrue(context.getSharedPreferences("lottery_prefs", Context.MODE_PRIVATE).getBoolean("wasLotteryShown", false))
    }
}
