/*
 * Opens an onboarding page in a WebView, adding the token and driver id as query parameters. The
 * base URL comes from the "onboarding_url" extra, or from the companion's default when that extra
 * is missing. After each page finishes, a script wires the 'toApp' and 'toAppButton' elements to
 * the "Android" bridge. Both bridge methods, like the back button, finish the activity. onDestroy
 * clears the WebView's history and cache and loads a blank page.
 */
package com.garvenor.dornet.ui.bonus.loyalty

import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.WebViewBinding

class LoyaltyFormsActivity : AppCompatActivity() {

    private lateinit var vb: WebViewBinding

    //Кнопка "Назад"
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }


    /**
     * Both methods run on a WebView thread and differ only in their log text.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun closeWebView() {
            Log.d(simpleName, "closeWebView")

            // добавить вызов метода для закрытия веб-вью
            finish()
        }

        @JavascriptInterface
        fun closeWebViewWithSuccess() {
            Log.d(simpleName, "closeWebViewWithSuccess")

            // добавить вызов метода завершения процедуры онбоардинга
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the binding
        vb = WebViewBinding.inflate(layoutInflater)
        // Set the content view to the root of the binding
        setContentView(vb.root)

        // WebViewClient that overrides default url loading behavior
        vb.webView.webViewClient = WebViewClient()

        vb.webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        vb.webView.clearCache(true)
        vb.webView.addJavascriptInterface(JsBridge(), "Android")


        // The local is not yet in scope on the right-hand side, so the fallback there refers to
        // the companion's default.
        val onboardingUrl = intent.getStringExtra("onboarding_url") ?: onboardingUrl
        val token = intent.getStringExtra("token") ?: ""
        val driverId = intent.getStringExtra("driver_id") ?: ""

        // Values are appended unencoded, so token "t1" and driver id "7" give
        // "?token=t1&driver_id=7", and empty extras give "?token=&driver_id=".
        val url = "$onboardingUrl?token=$token&driver_id=$driverId"

        // Load the onboarding URL into the binding's webView
        vb.webView.loadUrl(url)
        vb.webView.webViewClient = LoyaltyWebViewClient()

        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * The blank page replaces the current content, so its scripts stop before the activity is torn
     * down.
     */
    override fun onDestroy() {
        with(vb.webView) {
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
            super.onDestroy()
        }
    }


    /**
     * getElementById returns null for a missing element, and calling addEventListener on null
     * throws inside the script, so if 'toApp' is absent then 'toAppButton' is not wired either.
     */
    class LoyaltyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            view.loadUrl(
                "javascript:(function() {" +
                        "document.getElementById('toApp').addEventListener('click', function() {" +
                        "    Android.closeWebView();" +
                        "});" +
                        "document.getElementById('toAppButton').addEventListener('click', function() {" +
                        "    Android.closeWebViewWithSuccess();" +
                        "});" +
                "})()"
            )
        }
    }

    companion object {

        private val onboardingUrl = "https://back.service.example/app/loyalty/onboarding/"
        /**
         * Used as the log tag by the bridge methods.
         */
        private var simpleName : String = LoyaltyFormsActivity::class.java.simpleName

        /**
         * Returns the same default that onCreate uses when the intent has no "onboarding_url".
         */
        fun getOnboardingUrl(): String {
            return this.onboardingUrl
        }

        /** The key of the extra that carries the driver's token to this screen. */
        fun defaultKey(): String = "token"
    }
}
