/*
 * Hosts the sign-up navigation graph in this screen's fragment container and recolours the
 * container for each destination. On start it reuses a NavHostFragment that the fragment manager
 * already holds, or creates and attaches a new one for the sign-up graph. A listener on that
 * host's controller then tints the container black on the dark-background destination. On other
 * destinations it applies the normal container colour and hides the action bar title and home
 * button. Separately, onActivityResult stores the country code sent back by the phone number
 * picker.
 */
package com.garvenor.dornet.ui.auth.signup

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import app.resources.R
import app.ui.binding.FragmentHostBinding2

class SignUpActivity : BaseSignUpActivity() {
    private lateinit var vb: FragmentHostBinding2
    /**
     * Starts as "rus". It is replaced only when a result with code 4 arrives, and a missing extra
     * turns it into an empty string rather than null.
     */
    private var countryCode = "rus"

    companion object {
        private val TAG = SignUpActivity::class.java.simpleName
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(
            TAG, "onActivityResult(): " +
                    "$requestCode $resultCode $data"
        )
        // A null result Intent skips all handling, so countryCode keeps its previous value.
        if (data != null) {
            // The picker is recognised by its result code, not by requestCode. Any other code is
            // only logged.
            when (resultCode) {
                // Result of the phone number picker: number and country code
                4 -> {
                    data.getStringExtra("extra-number")
                    countryCode = data.getStringExtra("extra-country-code") ?: ""
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = FragmentHostBinding2.inflate(layoutInflater)
        setContentView(vb.root)
        // Looking up an existing host first means a fragment the manager restored is reused
        // instead of duplicated. A new host is created only when both lookups return null.
        val navHost = supportFragmentManager
            .findFragmentById(R.id.fragment) as NavHostFragment?
            // The host layout's container holds the sign-up graph, put there on the first start
            ?: supportFragmentManager.findFragmentById(vb.fragmentContainer.id) as NavHostFragment?
            ?: NavHostFragment.create(R.xml.nav_sign_up).also {
                // commitNow runs the transaction synchronously, so the host exists before its
                // navController is read below. Making it the primary navigation fragment lets it
                // handle back navigation.
                supportFragmentManager.beginTransaction().replace(vb.fragmentContainer.id, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }

        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.dark_background_destination) {
                // On the dark destination the action bar settings are left as they were.
                vb.container.backgroundTintList =
                    ColorStateList.valueOf(Color.BLACK)
            } else {
                vb.container.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.container_background))

                // Every other destination turns off the title, the up arrow and the home button.
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setHomeButtonEnabled(false)
            }
        }

    }

}
