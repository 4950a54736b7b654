/*
 * Hosts the sign-in navigation graph in an activity and keeps the toolbar title and back handling
 * in step with the current screen. onCreate inflates the layout, sets up the toolbar and finds or
 * creates the NavHostFragment. It then listens for destination changes, and each change goes
 * through handleDestinationChanged. That handler sets the title and adds or removes one shared
 * back callback. When the activity was opened from the intro, that callback sends back presses on
 * the sign-up screen to MainActivity.
 */
package com.garvenor.dornet.ui.signin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.ResourceIdsFifth as StringIds
import com.garvenor.dornet.R
import com.garvenor.dornet.ui.main.MainActivity
import app.ui.binding.FragmentHostBinding

class SignInActivityNew : SignInBaseActivity() {

    private var _binding: FragmentHostBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so the listeners and helpers below assume
     * onCreate has already run.
     */
    private val binding get() = _binding!!

    companion object {
        private fun onNavigationClick(sian: SignInActivityNew, view: View) {
            // Sends toolbar arrow taps down the normal back path, so a registered back callback
            // handles them the same way as the system back button.
            sian.onBackPressed()
        }

        private fun handleDestinationChanged(
            backCallback: OnBackPressedCallback,
            sian: SignInActivityNew,
            controller: NavController,
            destination: NavDestination,
            bundle: Bundle?
        ) {
            val v = destination.id
            if (v == ResourceIds.destinationFirst) {
                // Leaving the sign-up screen for the sign-in screen stops back interception.
                // Removing a callback that was never added has no effect.
                backCallback.remove()
                sian.binding.titleText.text = sian.getString(StringIds.titleSignIn)
            } else if (v == ResourceIds.destinationSecond) {
                // Only intercept back presses when the screen was opened from the intro
                if (sian.intent.getBooleanExtra("extra_from_intro", false)) {
                    // The callback is enabled once added, so it takes back presses ahead of the
                    // default navigation until the first destination removes it again.
                    sian.onBackPressedDispatcher.addCallback(backCallback)
                }
                sian.binding.titleText.text = sian.getString(StringIds.titleSignUp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar)

        // Starts enabled. Without the intro extra it would consume a press and do nothing, but the
        // listener only registers it when that extra is true.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.getBooleanExtra("extra_from_intro", false)) {
                    val intent = Intent(this@SignInActivityNew, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }

        // Looks for an existing host first so a recreated activity reuses its restored fragment
        // instead of stacking a second graph.
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.navHostFragmentId)
            // The host layout's container holds the sign-in graph, put there on the first start
            ?: supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
            ?: NavHostFragment.create(R.xml.nav_sign_in).also {
                // commitNow runs the transaction synchronously, which lets the navController be
                // read right below.
                supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        // Throws ClassCastException if whatever fragment was found is not a NavHostFragment.
        val navController = (fragment as NavHostFragment).navController
        navController.addOnDestinationChangedListener { controller, destination, bundle ->
            handleDestinationChanged(backCallback, this, controller, destination, bundle)
        }
    }

    fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(DrawableIds.backArrow)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // Leaves the action bar title blank; the visible screen name comes from titleText, set by
        // the destination listener.
        supportActionBar?.title = ""

        toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(this, view)
        }
    }
}
