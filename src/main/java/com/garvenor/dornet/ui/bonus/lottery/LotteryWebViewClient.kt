/*
 * Connects a lottery page's close controls to the native bridge. After every resource load and
 * again when the page finishes, it injects a script. The script looks up six fixed element ids and
 * adds a click listener to each one present that calls Android.closeLotteryWebView, which
 * LotteryFormsActivity registers. Running the script again for each resource lets elements that
 * appear later get connected, and each run adds another listener to the same elements.
 */
package com.garvenor.dornet.ui.bonus.lottery

import android.webkit.WebView
import android.webkit.WebViewClient

class LotteryWebViewClient : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // The nullable parameters are guarded here; the script is skipped when either is null.
        if (url != null && view != null) {
            view.loadUrl("javascript:(function() {" +
                "var ids = [" +
                "'header_webview_close'," +
                "'prev_webview_close', " +
                "'webview_close_save', " +
                "'webview_close_reject', " +
                "'close_lottery_popup_button', " +
                "'close_lottery_popup'" +
                "];" +
                "ids.forEach(function(id) {" +
                "    var el = document.getElementById(id);" +
                "    if (el) {" +
                "        el.addEventListener('click', function() {" +
                "            Android.closeLotteryWebView();" +
                "        });" +
                "    }" +
                "});" +
                "})()")
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // A final pass after the page loads covers any elements that appeared after the last
        // resource load.
        view.loadUrl("javascript:(function() {" +
            "var ids = [" +
            "'header_webview_close', " +
            "'prev_webview_close', " +
            "'webview_close_save', " +
            "'webview_close_reject', " +
            "'close_lottery_popup_button', " +
            "'close_lottery_popup'" +
            "];" +
            "ids.forEach(function(id) {" +
            "    var el = document.getElementById(id);" +
            "    if (el) {" +
            "        el.addEventListener('click', function() {" +
            "            Android.closeLotteryWebView();" +
            "        });" +
            "    }" +
            "});" +
            "})()")
    }
}
