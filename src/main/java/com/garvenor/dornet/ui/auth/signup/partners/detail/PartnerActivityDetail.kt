/*
 * Shows a partner detail screen and asks the banner presenter to load its message as soon as the
 * screen is created. With no connection, an error dialog is shown first, but setup still
 * continues. When hasResult is true, back leaves with RESULT_OK; otherwise the normal back
 * behaviour applies.
 */
package com.garvenor.dornet.ui.auth.signup.partners.detail

import android.os.Bundle
import android.view.View
import app.banner.BannerPresenter
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.resources.R
import app.ui.binding.ActivityPartnerDetailBinding
import app.util.AppUtils

class PartnerActivityDetail : BaseActivity(), ResultCallback {

    private lateinit var vb: ActivityPartnerDetailBinding
    /**
     * When true, pressing back finishes this screen with RESULT_OK instead of running the default
     * back handling.
     */
    private var hasResult = false

    override fun getRootView(): View {
        return vb.root
    }

    private fun initNavController() {
        // The partner programme's message for this driver.
        getPresenter<BannerPresenter>().loadMessage()
    }

    override fun onBackPressed() {
        if (hasResult) {
            setResult(RESULT_OK)
            finish()
            // Returning here keeps super.onBackPressed from also running after finish.
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityPartnerDetailBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // The dialog does not stop creation, and the message load below still runs.
        if (!AppUtils.isInternet(this)) {
            showMessageDialog(getString(R.string.no_internet_message))
        }
        initNavController()
    }
}
