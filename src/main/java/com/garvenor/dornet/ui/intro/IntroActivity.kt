/*
 * Shows an intro screen with a single button. Tapping it asks for fine location permission when
 * that is not yet granted, then opens the sign-in screen with a flag marking the intro as its
 * origin and closes this screen. onCreate must inflate the binding before setUpClickListener,
 * because the listener is attached to a view inside that binding.
 */
package com.garvenor.dornet.ui.intro

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvenor.dornet.ui.signin.SignInActivityNew
import app.ui.binding.ItemImageButtonBinding

class IntroActivity : AppCompatActivity() {
    private lateinit var binding: ItemImageButtonBinding

    private fun setUpClickListener() {
        binding.actionButton.setOnClickListener {
            onContinueClicked(this, it)
        }
    }

    companion object {
        private fun onContinueClicked(activity: IntroActivity, it: View) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                activity.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    76
                )
            }
            // The sign-in screen is started in the same call whether or not permission was
            // granted. CLEAR_TOP reuses an existing sign-in instance in the task and clears the
            // activities above it, and finish keeps back navigation from returning here.
            Intent(activity, SignInActivityNew::class.java).run {
                putExtra("extra_from_intro", true)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(this)
                activity.finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemImageButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpClickListener()
    }
}
