/*
 * Shows a web page in a WebView and passes the caller's token, phone, popup id and driver id to it
 * as cookies. The cookies are scoped to the page URL with its query removed. Each time a resource
 * loads, and again when the page finishes, a script attaches click handlers to a fixed list of
 * element ids. A click calls the JsBridge exposed as "Android", which records in SharedPreferences
 * that the popup was shown and then closes the activity. The back button closes it without
 * recording anything.
 */
package com.garvenor.dornet.ui.bonus.lottery

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.WebViewBinding

class PopupActivity : AppCompatActivity() {

    private lateinit var vb: WebViewBinding

    //Кнопка "Назад"
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * later reads of "wasLotteryShown" from "lottery_prefs" return true.
     */
    private fun savePopupShown() {
        val prefs = getSharedPreferences("lottery_prefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean("wasLotteryShown", true)
        editor.apply()
        Log.d("PopUp Activity", "Popup marked as shown in SharedPreferences")
    }

    inner class JsBridge {
        @JavascriptInterface
        fun closeLotteryWebView() {
            Log.d("PopUp Activity", "closeLotteryWebView")
            // The flag is saved only on this path, so closing with the back button leaves the
            // popup unmarked.
            savePopupShown()

            // добавить вызов метода для закрытия веб-вью
            finish()
        }
    }

    /**
     * Each system bar inset becomes a margin on the view, so a 24px status bar gives topMargin 24.
     * Returning CONSUMED keeps child views from applying the same insets again. The cast requires
     * the root's layout params to be MarginLayoutParams.
     */
    fun handeInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val marginLayout = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayout.topMargin = insets.top
            marginLayout.leftMargin = insets.left
            marginLayout.bottomMargin = insets.bottom
            marginLayout.rightMargin = insets.right
            view.layoutParams = marginLayout

            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the binding
        vb = WebViewBinding.inflate(layoutInflater)
        // Set the content view to the root of the binding
        setContentView(vb.root)

        // Apply window insets as margins
        val rootView: LinearLayout = vb.root
        handeInsets(rootView)

         // WebViewClient that overrides default url loading behavior
        vb.webView.webViewClient = WebViewClient()

        // JavaScript must be enabled for the injected script and the bridge to work, and together
        // with clearCache(true), LOAD_NO_CACHE makes each visit fetch fresh content.
        vb.webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        vb.webView.clearCache(true)
        vb.webView.addJavascriptInterface(JsBridge(), "Android")


        // Missing extras become empty strings, so the cookies are still set, with empty values
        // such as "dstoken=".
        val token = intent.getStringExtra("token") ?: ""
        val driverId = intent.getStringExtra("driver_id") ?: ""
        val url = intent.getStringExtra("WEBVIEW_URLS") ?: ""

        // Set cookies
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(vb.webView, true)

        // Cookies are keyed to the URL without its query, so a URL ending in "page?x=1" sets them
        // for the one ending in "page".
        var cookieUrl = url.substringBefore("?")
        var cookieString = "cookie $cookieUrl"
        println(cookieString)
        cookieManager.setCookie(cookieUrl, "dstoken=$token")
        val dsphone = intent.getStringExtra("dsphone") ?: ""
        cookieManager.setCookie(cookieUrl, "dsphone=$dsphone")
        val giveawayId = intent.getStringExtra("popup_id") ?: ""
        cookieManager.setCookie(cookieUrl, "giveaway_id=$giveawayId")
        cookieManager.setCookie(cookieUrl,"driver_id=$driverId")
        // flush() writes the cookie store to persistent storage before the page is requested.
        CookieManager.getInstance().flush()


        // Load the lottery URL from the binding's webView
        vb.webView.webViewClient = PopupWebViewClient()
        vb.webView.loadUrl(url)

        // Passing this as lifecycle owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)
        Log.e("LotteryActivity", "start lottery activity")

    }


    /**
     * Every pass runs addEventListener with a new function, so an element present during several
     * passes gets several listeners, and one click can call closeLotteryWebView more than once.
     */
    class PopupWebViewClient : WebViewClient() {
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)

            // Injection is skipped if either argument is null.
            if (url == null || view == null) return
            view.loadUrl(
                "javascript:(function() {" +
                        "var ids = ['header_webview_close','prev_webview_close', 'webview_close_save', 'webview_close_reject', 'close_lottery_popup_button', 'close_lottery_popup'];" +
                        "ids.forEach(function(id) {" +
                        "    var el = document.getElementById(id);" +
                        "    if (el) {" +
                        "        el.addEventListener('click', function() {" +
                        "            Android.closeLotteryWebView();" +
                        "        });" +
                        "    }" +
                        "});" +
                        "})()"
            )

        }

        /**
         * This pass runs once the page's DOM has loaded, so it catches elements the resource-time
         * passes may have missed.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            view.loadUrl(
                "javascript:(function() {" +
                        "var ids = ['header_webview_close','prev_webview_close', 'webview_close_save', 'webview_close_reject', 'close_lottery_popup_button', 'close_lottery_popup'];" +
                        "ids.forEach(function(id) {" +
                        "    var el = document.getElementById(id);" +
                        "    if (el) {" +
                        "        el.addEventListener('click', function() {" +
                        "            Android.closeLotteryWebView();" +
                        "        });" +
                        "    }" +
                        "});" +
                        "})()"
            )
        }
    }

    companion object

}
