/*
 * Lets the user choose the app theme as day, night or automatic, storing the choice through
 * Application.singleton and applying it with AppCompatDelegate. onCreate reads the stored mode to
 * style the matching option. Each button stores its mode, sets the default night mode and
 * recreates the activity so that the new theme takes effect. In automatic mode, the night setting
 * follows the system's current uiMode, which is checked when the option is picked and again in
 * onResume. applyMode keeps the three option icons in step and marks exactly one option per call.
 */
package com.garvenor.dornet.ui.profile.theme

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import app.resources.ColorIds
import app.resources.DrawableIds
import app.ui.binding.ThemeConfiguratorBinding
import com.garvenor.dornet.Application

class ThemeConfiguratorActivity : AppCompatActivity() {
    private companion object ThemeOptions {
        enum class ThemeMode {
            AUTO, DISABLED, ENABLED
        }
    }

    private lateinit var vb: ThemeConfiguratorBinding
    /**
     * Used for the two options that were not chosen; it sets optionIconOff and tints it with
     * ColorIds.optionIconTint.
     */
    private fun showActiveIcon(view: ImageView) {
        view.setImageResource(DrawableIds.optionIconOff)
        view.imageTintList = ColorStateList.valueOf(
            resources.getColor(
                ColorIds.optionIconTint
            )
        )
    }

    /**
     * Used for the chosen option; clearing the tint leaves the drawable in its own colours.
     */
    private fun showInactiveIcon(view: ImageView) {
        view.setImageResource(DrawableIds.optionIconOn)
        view.imageTintList = null
    }

    /**
     * Each branch styles all three icons, so the result does not depend on the mode shown before.
     */
    private fun applyMode(mode: ThemeOptions.ThemeMode) {
        println("MANAGING AS $mode")
        when (mode) {
            ThemeOptions.ThemeMode.AUTO -> {
                showInactiveIcon(vb.imageAuto)
                showActiveIcon(vb.imageDisabled)
                showActiveIcon(vb.imageAlwaysOn)
            }

            ThemeOptions.ThemeMode.DISABLED -> {
                showInactiveIcon(vb.imageDisabled)
                showActiveIcon(vb.imageAuto)
                showActiveIcon(vb.imageAlwaysOn)
            }

            ThemeOptions.ThemeMode.ENABLED -> {
                showInactiveIcon(vb.imageAlwaysOn)
                showActiveIcon(vb.imageDisabled)
                showActiveIcon(vb.imageAuto)
            }
        }
    }

    /**
     * The toolbar's navigation icon calls onBackPressed, and the empty title leaves the action bar
     * title blank.
     */
    fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(DrawableIds.navigationBackIcon)
        setSupportActionBar(toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.setHomeButtonEnabled(true)
            getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
            getSupportActionBar()!!.setTitle("")
        }

        toolbar.setNavigationOnClickListener { view: View? -> onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ThemeConfiguratorBinding.inflate(layoutInflater)
        setContentView(vb.root)
        setupToolbar(vb.toolbar)

        val mode = Application.singleton.getThemeMode()
        // A stored value other than these three skips applyMode and leaves the icons as the layout
        // defines them.
        when (mode) {
            "day" -> applyMode(ThemeOptions.ThemeMode.DISABLED)
            "night" -> applyMode(ThemeOptions.ThemeMode.ENABLED)
            "auto" -> applyMode(ThemeOptions.ThemeMode.AUTO)
        }

        vb.autoButton.setOnClickListener(View.OnClickListener { // Set to auto mode
            applyMode(ThemeOptions.ThemeMode.AUTO)
            Application.singleton.setThemeMode("auto")
            // Check the current system theme mode and apply it to the app theme
            when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // The mask keeps only the night bits: uiMode 0x21 masked with 0x30 gives 0x20,
                // which is UI_MODE_NIGHT_YES. An undefined night value matches neither branch, so
                // "auto" is stored but the night mode and the activity stay as they were.
                Configuration.UI_MODE_NIGHT_NO -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    recreate()
                }

                Configuration.UI_MODE_NIGHT_YES -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    recreate() }
            }
        })

        // recreate is requested before applyMode, so applyMode styles the current instance, while
        // the new instance styles itself in onCreate from the stored "night".
        vb.nightButton.setOnClickListener(View.OnClickListener {
            Application.singleton.setThemeMode("night")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            recreate()
            applyMode(ThemeOptions.ThemeMode.ENABLED)
        })

        // Follows the same order as the night button, but stores "day" and forces light mode.
        vb.dayButton.setOnClickListener(View.OnClickListener {
            Application.singleton.setThemeMode("day")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            recreate()
            applyMode(ThemeOptions.ThemeMode.DISABLED)
        })
    }

    override fun onResume() {
        super.onResume()

        // Check if the current theme mode is set to "auto"
        val application = Application.singleton
        // Picks up system theme changes made while the activity was away, and only in auto mode;
        // other stored modes skip this block.
        if (application.getThemeMode() == "auto") {
            // Check the current system theme mode and apply it to the app theme
            when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // Each branch compares before recreating, so the onResume of the recreated
                // instance finds the modes equal and does not recreate again.
                Configuration.UI_MODE_NIGHT_NO -> {
                    // If the current theme mode is not set to light mode, update it and recreate the activity
                    if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        recreate()
                    }
                }

                Configuration.UI_MODE_NIGHT_YES -> {
                    // If the current theme mode is not set to dark mode, update it and recreate the activity
                    if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        recreate()
                    }
                }
            }
        }
    }
}
