/*
 * An activity that shows a portal page in a WebView and closes itself when the page asks it to or
 * when Back is pressed. onCreate turns on JavaScript, disables caching and exposes JsBridge to the
 * page as "Android". If the target URL has the same scheme and host as defaultUrl, it also writes
 * phone and customer-id cookies before loading the page. File inputs on the page go through the
 * WebChromeClient, which stores the page's callback in fileCallback until fileChooserLauncher
 * returns the picked URIs. PageCloseWebViewClient injects a script that makes known close buttons
 * call JsBridge.closeLotteryWebView.
 */
package com.garvenor.dornet.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.WebViewBinding
import io.paperdb.Paper

class EvacuationWebView : AppCompatActivity() {
    companion object {
        private var TAG = EvacuationWebView::class.java.simpleName
        private val defaultUrl = "https://api.example/app/portal/evacuation/tow-order"
    }
    private lateinit var binding: WebViewBinding
    /**
     * Holds the page's pending file callback from onShowFileChooser until the picker result
     * arrives, and is set back to null before the callback is answered.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    /**
     * Back always finishes the activity and never steps back through the WebView history.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() { finish() }
}
    /**
     * Page JavaScript reaches this object as "Android". The click listeners injected by
     * PageCloseWebViewClient call closeLotteryWebView, which ends the activity.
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
            // PageCloseWebViewClient replaces this client further down in onCreate.
            webViewClient = WebViewClient()
            settings.apply {
                cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            // Together with LOAD_NO_CACHE, this makes every page load come from the network.
            clearCache(true)
            addJavascriptInterface(JsBridge(), "Android")
        }
        val targetUrl = intent.getStringExtra("extra_url") ?: defaultUrl
        val clientPhone = intent.getStringExtra("client_phone")
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        cookieManager.setAcceptCookie(true)
        val cookieDomain = targetUrl.substringBefore("?")
        if (isPortalUrl(targetUrl)) {
            cookieManager.setCookie(cookieDomain, "phone=$clientPhone")
            // If Paper's default book has no "customerId", the cookie is written as client_id=0.
            cookieManager.setCookie(cookieDomain, "client_id=${Paper.book().read<Int>("customerId") ?: 0}")
        }
        // Flushes the cookies so they are stored before the page request starts.
        android.webkit.CookieManager.getInstance().flush()
        binding.webView.loadUrl(targetUrl.toString())
        // Register file chooser launcher
        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val callback = fileCallback
            fileCallback = null
            // If the picker was cancelled or no callback is pending, the page gets null, which
            // tells the WebView that no file was chosen.
            if (result.resultCode == Activity.RESULT_OK && callback != null) {
                result.data?.let { data ->
                    val clipData = data.clipData
                    // A multi-select result arrives in clipData, and items without a URI are
                    // dropped, so three items with one missing a URI give two URIs. A single pick
                    // arrives in data.data.
                    val uris: Array<Uri>? = if (clipData != null) {
                        Array(clipData.itemCount) { clipData.getItemAt(it).uri }.filterNotNull().toTypedArray()
                    } else {
                        data.data?.let { arrayOf(it) }
                    }
                    callback.onReceiveValue(uris)
                } ?: callback.onReceiveValue(null)
            } else {
                callback?.onReceiveValue(null)
            }
        }
        // Set WebChromeClient for file chooser support
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView that this activity now owns the callback and
                // will answer it once.
                fileCallback = filePathCallback
                return try {
                    val intent = fileChooserParams?.createIntent()
                    if (intent != null) {
                        fileChooserLauncher.launch(intent)
                    }
                    true
                } catch (e: Exception) {
                    filePathCallback?.onReceiveValue(null)
                    false
                }
            }
        }
        // Must be set for the close-button script to be injected.
        binding.webView.webViewClient = PageCloseWebViewClient()
        onBackPressedDispatcher.addCallback(this, backCallback)
        Log.e("LotteryActivity", "start lottery activity")
    }
    /**
     * Both hooks run the same script. For each of six element ids, it attaches a click listener
     * that calls Android.closeLotteryWebView. onLoadResource catches elements as resources arrive,
     * and onPageFinished catches them once the page has loaded.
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
    private fun isPortalUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val portal = Uri.parse(defaultUrl)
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
