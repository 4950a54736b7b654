/*
 * Opens a lottery web page in a WebView after seeding cookies with the token, phone, driver id and
 * giveaway id taken from the intent. A JsBridge registered as "Android" lets page scripts call
 * closeLotteryWebView, which records in SharedPreferences that the lottery was shown and then
 * closes the activity. LotteryWebViewClient attaches page close buttons to that bridge. The back
 * key always finishes the activity, and onDestroy blanks the WebView.
 */
package com.garvenor.dornet.ui.bonus.lottery

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.WebViewBinding

class LotteryFormsActivity : AppCompatActivity() {

    private lateinit var binding: WebViewBinding

    /**
     * Enabled from the start, so back never walks the WebView history and always closes the
     * activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    companion object LotteryUrls {
        val defaultUrl = "https://back.portal.example/app/lottery/"
        /**
         * defaultUrl ends with a slash, so each derived URL is defaultUrl followed by one path
         * segment.
         */
        val archiveUrl = defaultUrl + "archive"
        val winnersVideoUrl = defaultUrl + "winners-video"

        private var logTag = LotteryFormsActivity::class.java.simpleName
    }

    fun handeInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            applyInsetMargins(view, windowInsets)
        }
    }

    private fun applyInsetMargins(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Get the insets of the requested type.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Throws ClassCastException unless the parent gives the view margin-based layout params.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams

        // Apply the insets as margins on every side.
        params.topMargin = insets.top
        params.leftMargin = insets.left
        params.bottomMargin = insets.bottom
        params.rightMargin = insets.right

        v.layoutParams = params

        // The insets are consumed here.
        return WindowInsetsCompat.CONSUMED
    }

    private fun saveLotteryShown() {
        // Only ever writes true here; apply() saves asynchronously, so a reader in the same
        // process sees the new value at once.
        val sharedPref = getSharedPreferences("lottery_prefs", MODE_PRIVATE)
        with (sharedPref.edit()) {
            putBoolean("wasLotteryShown", true)
            apply()
        }
        Log.d(logTag, "Lottery marked as shown in SharedPreferences")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaced by LotteryWebViewClient after loadUrl; loadUrl only starts the load, so the
        // later client is already set when page callbacks arrive.
        binding.webView.webViewClient = WebViewClient()

        with (binding.webView.settings) {
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            javaScriptEnabled = true
        }

        binding.webView.clearCache(true)
        // The name "Android" must match the object the injected scripts call.
        binding.webView.addJavascriptInterface(JsBridge(), "Android")

        val lotteryUrl = intent.getStringExtra("lottery_url") ?: defaultUrl
        // Missing extras become empty strings, so the cookie is still set, e.g. as "dstoken=".
        val token = intent.getStringExtra("token") ?: ""
        val driverId = intent.getStringExtra("driver_id") ?: ""

        val cookieManager = CookieManager.getInstance()
        // Clears earlier cookies first so values from a previous session do not reach the page.
        cookieManager.removeAllCookie()
        binding.webView.clearHistory()

        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        cookieManager.setAcceptCookie(true)

        // Drops any query, so "X?a=1" gives "X"; a URL without "?" is kept whole, and the cookies
        // are scoped to it.
        val lotteryUrlWithParams = lotteryUrl.substringBefore("?")
        cookieManager.setCookie(lotteryUrlWithParams, "dstoken=$token")
        val dsphone = intent.getStringExtra("dsphone") ?: ""
        cookieManager.setCookie(lotteryUrlWithParams, "dsphone=$dsphone")
        cookieManager.setCookie(lotteryUrlWithParams, "driver_id=$driverId")
        val giveawayId = intent.getStringExtra("giveaway_id") ?: ""
        cookieManager.setCookie(lotteryUrlWithParams, "giveaway_id=$giveawayId")

        CookieManager.getInstance().flush() // Force synchronization of cookies

        println("Parameters $dsphone $driverId $giveawayId")

        binding.webView.loadUrl(lotteryUrl)

        println("LOAD $lotteryUrl")

        binding.webView.webViewClient = LotteryWebViewClient()
        onBackPressedDispatcher.addCallback(this, backCallback)

        Log.e("LotteryActivity", "start lottery activity")
    }

    override fun onDestroy() {
        // Blanks the page before destruction so no history, cache or content stays in the WebView.
        binding.webView.apply {
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
        }
        super.onDestroy()
    }

    /**
     * Its methods are called by page JavaScript on the WebView's own thread, not the main thread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun closeLotteryWebView() {
            Log.d(logTag, "closeLotteryWebView")
            saveLotteryShown()
            finish()
        }
    }
}
