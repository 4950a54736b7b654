/*
 * Routes a deep link from the launching intent, or from a later one through onNewIntent. If both
 * foreground checks pass, the link goes straight to DeepLinkHandler2 and the activity closes.
 * Otherwise the link is stored in PendingLinkStore and SplashActivity is opened. A missing or
 * blank link just closes the activity.
 */
package com.garvenor.dornet.deeplinks

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager

import androidx.activity.viewModels

import deeplink.ActivityTracker
import app.deeplink.DeepLinkHandler2
import app.deeplink.ForegroundObserver
import app.deeplink.PendingLinkStore

import com.garvenor.dornet.ui.splash.SplashActivity
import com.garvenor.dornet.ui.viewmodels.SplashViewModel

import io.paperdb.Paper

class DeepLinkActivity : BaseDeepLinkActivity() {

    private val viewModel: SplashViewModel by viewModels()

    private fun handleDeepLink() {
        val deepLinkUrl = intent?.dataString
        if (!deepLinkUrl.isNullOrBlank()) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this@DeepLinkActivity.applicationContext)
            // The user counts as signed if the saved flag is set or the view model reports a first
            // launch.
            var isSign = preferences.getBoolean("is_signed", false) || viewModel.isFirstLaunch()
            // Client sign-in also holds if the token stored in Paper is non-empty; the read falls
            // back to an empty string.
            var isClientSign = preferences.getBoolean("is_client_signed", false) || !Paper.book().read<String>("token", "").isNullOrEmpty()
            // Both the observer flag and a non-null tracker result are needed; if either fails,
            // the link takes the splash path.
            if (ForegroundObserver.foreground && ActivityTracker.isAppInForeground() != null) {
                // The two sign-in states are passed as one Boolean.
                DeepLinkHandler2.handleLink(deepLinkUrl, isSign || isClientSign)
                finish()
            } else {
                // The link is saved before SplashActivity starts, and this branch does not call
                // finish().
                PendingLinkStore.setPendingLink(deepLinkUrl)
                println("Starting Splash Activity AppState ${ForegroundObserver.foreground} && ${ActivityTracker.isAppInForeground() != null}")
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
            }
        } else{
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
    }

    // For the case where the activity is already in the task (e.g. launch via deep link again)
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)  // Update the activity's intent to the new deep link
        // This reads intent, so setIntent must run first or the old link would be handled again.
        handleDeepLink()
    }
}
