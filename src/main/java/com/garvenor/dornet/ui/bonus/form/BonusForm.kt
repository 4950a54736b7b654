/*
 * Shows a bonus form web page and returns the bonus to the caller once the page reaches a fixed
 * submit address. onCreate reads the BonusType and driver id from the intent, and setupWebView
 * builds the form URL from them and loads it through BonusWebViewClient. That client shows a
 * progress dialog during the first load only and finishes the activity with RESULT_OK on the
 * submit page. The dialog is dismissed again in onPause and onDestroy.
 */
package com.garvenor.dornet.ui.bonus.form

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.garvenor.dornet.data.api.model.BonusType
import app.ui.binding.WebPageBinding
import resources.R

class BonusForm : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: WebPageBinding
    private lateinit var bonus: BonusType
    private var driverId: Int = 0
    /**
     * Cleared by the first onPageFinished, so later page loads start without a dialog.
     */
    private var showProgress = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.root)

        // The launching intent must carry a BonusType under this key; if the extra is missing, the
        // cast fails and onCreate throws.
        bonus = intent.getSerializableExtra("bonus") as BonusType
        // Defaults to 0 when absent, which then goes into the URL as driver_id=0.
        driverId = intent.getIntExtra("driver_id", 0)

        setupWebView()
    }

    override fun onPause() {
        super.onPause()
        progressDialog?.dismiss()
    }

    private fun applyWindowInsets(view: android.view.View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            applyInsetMargins(v, windowInsets)
        }
    }

    private fun applyInsetMargins(
        v: android.view.View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Throws ClassCastException unless the parent gives the root margin-based params; a 24 px
        // status bar, for example, becomes topMargin 24.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams

        params.topMargin = insets.top
        params.leftMargin = insets.left
        params.bottomMargin = insets.bottom
        params.rightMargin = insets.right

        v.layoutParams = params

        // CONSUMED stops the insets from reaching child views, so they are not applied a second
        // time.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.image.setOnClickListener { onCloseClicked(it) }

        with (binding.webView.settings) {
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            javaScriptEnabled = true
        }

        binding.webView.clearCache(true)

        binding.webView.webViewClient = BonusWebViewClient()
        // Assumes formUrl has no query of its own: a formUrl F with driverId 7 and typeId 3 gives
        // F?driver_id=7&type_id=3.
        val urlContent = "${bonus.formUrl}?driver_id=$driverId&type_id=${bonus.typeId}"
        Log.i("urlContent", bonus.formUrl)
        binding.webView.loadUrl(urlContent)
    }

    inner class BonusWebViewClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i("urlContent", url)
            // Returning true stops the WebView from loading the requested URL, so link navigations
            // are only logged.
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Certificate errors are handled by the platform default, which cancels the load.
            Log.w("urlContent", "SSL error: ${error.primaryError}")
            super.onReceivedSslError(view, handler, error)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The isFinishing check keeps a dialog from being shown for an activity that is
            // already closing.
            if (showProgress) if (!isFinishing) {
                progressDialog = ProgressDialog(this@BonusForm, R.style.ProgressAlertDialogTheme).also {
                    it.show()
                    it.setCanceledOnTouchOutside(false)
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressDialog?.dismiss()
            showProgress = false

            //SUCCESS
            if (url == "https://back.portal.example/app/forms/merch/submit") {
                // Reached only on the submit address; the result carries the same bonus back so
                // the caller knows which one was submitted.
                val data = Intent()
                data.putExtra("bonus", bonus)

                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView's history, and only when that history is empty
            // does the default handling close the activity.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onCloseClicked(view: android.view.View) {
        finish()
    }
}
