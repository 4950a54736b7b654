/*
 * An activity that loads a portal withdrawal page in a WebView, with prize and driver details
 * passed as cookies and a query parameter. onCreate turns on JavaScript, disables caching, exposes
 * JsBridge as "Android" and wipes existing cookies and history. If the target URL has the same
 * scheme and host as withdrawalUrl, it then writes five cookies. The loaded URL always gets a
 * prize_id query parameter added. PageCloseWebViewClient injects a script that makes known close
 * buttons call closeLotteryWebView, and Back also finishes the activity.
 */
package com.garvenor.dornet.ui.webview

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.WebViewBinding

class PrizeWebView : AppCompatActivity() {
    companion object {
        private var TAG = EvacuationWebView::class.java.simpleName
        /**
         * This is the default target and also the reference URL that isPortalUrl compares against.
         */
        val withdrawalUrl = "https://api.example/app/portal/withdrawal"
        val qrCodeUrl = "https://api.example/app/portal/qr-code"
    }
    private lateinit var binding: WebViewBinding
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { finish() }
    }
    /**
     * Page JavaScript reaches this object as "Android", and the injected close-button listeners
     * call closeLotteryWebView.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun closeLotteryWebView() {
            Log.d(TAG, "closeLotteryWebView")
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.apply {
            webViewClient = WebViewClient()
            settings.apply {
                cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            clearCache(true)
            addJavascriptInterface(JsBridge(), "Android")
        }
        val targetUrl = intent.getStringExtra("extra_url") ?: withdrawalUrl
        val driverPhone = intent.getStringExtra("driver_phone")
        val prizeId = intent.getStringExtra("extra_prize_id")
        val driverId = intent.getStringExtra("driver_id")
        // A missing giveaway id becomes an empty string, which is written as "giveaway_id=".
        val giveawayId = intent.getStringExtra("extra_giveaway_id") ?: ""
        val cookieManager = android.webkit.CookieManager.getInstance()
        // Clears cookies from any earlier session before the new ones are written, so only this
        // launch's values reach the portal.
        cookieManager.removeAllCookie()
        binding.webView.clearHistory()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        cookieManager.setAcceptCookie(true)
        // Cookies are keyed by the target URL with its query removed.
        val cookieDomain = targetUrl.substringBefore("?")
        // Set all given cookies
        if (isPortalUrl(targetUrl)) {
            cookieManager.setCookie(cookieDomain, "dstoken=DS_TOKEN_PLACEHOLDER")
            cookieManager.setCookie(cookieDomain, "dsphone=$driverPhone")
            // The driver phone is sent under two cookie names, dsphone and phone.
            cookieManager.setCookie(cookieDomain, "phone=$driverPhone")
            cookieManager.setCookie(cookieDomain, "driver_id=$driverId")
            cookieManager.setCookie(cookieDomain, "giveaway_id=$giveawayId")
        }
        android.webkit.CookieManager.getInstance().flush()
        // Adds prize_id while keeping any existing query and encoding the value. With
        // withdrawalUrl and id 42 this gives ".../withdrawal?prize_id=42". With no id it gives
        // ".../withdrawal?prize_id=".
        binding.webView.loadUrl(Uri.parse(targetUrl).buildUpon().appendQueryParameter("prize_id", prizeId ?: "").build().toString())
        // Replaces the default client set earlier, so that the close-button script gets injected.
        binding.webView.webViewClient = PageCloseWebViewClient()
        onBackPressedDispatcher.addCallback(this, backCallback)
        Log.e("LotteryActivity", "start lottery activity")
    }
    /**
     * Both hooks run the same script, which attaches Android.closeLotteryWebView to clicks on six
     * element ids, first as resources load and again once the page finishes.
     */
    class PageCloseWebViewClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            if (url == null || view == null) return
            val js = """javascript:(function() {var ids = ['header_webview_close','prev_webview_close', 'webview_close_save', 'webview_close_reject', 'close_lottery_popup_button', 'close_lottery_popup'];ids.forEach(function(id) {    var el = document.getElementById(id);    if (el) {        el.addEventListener('click', function() {            Android.closeLotteryWebView();        });    }});})()"""
            view.loadUrl(js)
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val js = """javascript:(function() {var ids = ['header_webview_close','prev_webview_close', 'webview_close_save', 'webview_close_reject', 'close_lottery_popup_button', 'close_lottery_popup'];ids.forEach(function(id) {    var el = document.getElementById(id);    if (el) {        el.addEventListener('click', function() {            Android.closeLotteryWebView();        });    }});})()"""
            view.loadUrl(js)
        }
    }
    /**
     * Compares only scheme and host with withdrawalUrl, ignoring case, and returns false for URLs
     * that have no host.
     */
    private fun isPortalUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val portal = Uri.parse(withdrawalUrl)
        val host = uri.host ?: return false
        return uri.scheme.equals(portal.scheme, ignoreCase = true) &&
            host.equals(portal.host, ignoreCase = true)
    }
    /**
     * Clears history and cache and loads about:blank before super.onDestroy.
     */
    override fun onDestroy() {
        binding.webView.apply {
            clearHistory()
                clearCache(true)
                loadUrl("about:blank")
        }
        super.onDestroy()
    }
}
