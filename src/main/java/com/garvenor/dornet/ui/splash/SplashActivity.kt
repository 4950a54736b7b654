/*
 * Entry activity that shows a splash image, saves any launch deep link and, after a short delay,
 * starts the next activity based on login state. onCreate installs the system splash, inflates the
 * binding and stores the intent's data string before calling startSplash. startSplash chooses the
 * image through updateSplashImage, then launches a coroutine that waits 500 ms and calls
 * routeNextScreen with viewModel.isLoggedIn(). Both of these methods derive the driver and client
 * flags the same way: from default shared preferences, viewModel.isFirstLaunch() and a "token"
 * entry in Paper's default book. The driver check comes before the client check.
 */
package com.garvenor.dornet.ui.splash

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.garvenor.dornet.ui.client.ClientActivity
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail
import com.garvenor.dornet.ui.intro.IntroActivity
import com.garvenor.dornet.ui.main.MainActivity
import com.garvenor.dornet.ui.mainScreens.client.MainClientActivity
import com.garvenor.dornet.ui.mainScreens.driver.MainScreenActivity
import com.garvenor.dornet.ui.viewmodels.SplashViewModel
import app.ui.binding.ImagePreviewBinding
import app.deeplink.PendingLinkStore
import io.paperdb.Paper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources.DrawableIds

class SplashActivity : Hilt_SplashActivity() {

    private val viewModel: SplashViewModel by viewModels()

    private companion object

    /**
     * Assigned in onCreate before startSplash reads it.
     */
    private lateinit var binding: ImagePreviewBinding

    private fun startSplash() {
        Log.e("StartSplash", "Start SplashActivity")
        binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
        updateSplashImage()
        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, so
        // no next screen is started in that case.
        lifecycleScope.launch {
            delay(500)
            routeNextScreen(viewModel.isLoggedIn())
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    fun routeNextScreen(
        isSigned: Boolean,
    ) {
        if (!isSigned) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            // True when "is_signed" is stored as true or when the view model reports a first
            // launch.
            val isSignedDriver =
                preferences.getBoolean("is_signed", false) || viewModel.isFirstLaunch()
            // A client counts as signed by the stored flag or by any non-empty token; read returns
            // the "" default when no token is stored.
            val isSignedClient =
                preferences.getBoolean("is_client_signed", false) || Paper.book()
                    .read<String>("token", "")
                    .isNullOrEmpty() == false
            // Задаем ночной режим по настройкам из памяти
            when (preferences.getString("theme_mode", null)) {
                "day" -> {
                    // "day" and "night" set fixed modes; a missing or unrecognised theme_mode
                    // matches no branch and leaves the night mode unchanged.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                "night" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                "auto" -> {
                    // AUTO_TIME is then replaced by a fixed NO or YES taken from the current
                    // configuration's night bits; any other value, such as UNDEFINED, leaves
                    // AUTO_TIME in place.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_TIME)
                    // Получаем текущий режим
                    when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_NO -> {
                            // День
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }
                        Configuration.UI_MODE_NIGHT_YES -> {
                            // Ночь
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        }
                    }
                }
            }
            // When both the driver and client conditions hold, the driver screen wins.
            if (isSignedDriver) {
                val intent = Intent(this, MainScreenActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            } else if (isSignedClient) {
                // The client screen is always forced into light mode, overriding the theme applied
                // above.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                val intent = Intent(this, MainClientActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            } else {
                var intent = Intent(this, MainActivity::class.java)
                // Notification extras are copied only when a type is present, and the id only
                // alongside it; for example, an id with no type copies neither.
                if (getIntent().hasExtra("extra_notification_type")) {
                    if (getIntent().hasExtra("extra_notification_id")
                    ) {
                        intent.putExtra(
                            "extra_notification_id",
                            getIntent().getStringExtra("extra_notification_id")
                        )
                    }
                    intent.putExtra(
                        "extra_notification_type",
                        getIntent().getStringExtra("extra_notification_type")
                    )
                }
                startActivity(intent)
                finish()
            }
        } else {
            if (isSigned) {
                // A logged-in user, meaning isLoggedIn returned true, goes to IntroActivity.
                startActivity(Intent(this, IntroActivity::class.java))
                finish()
            } else {
                if (Paper.book().read<String>("token", "").isNullOrEmpty() == false) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    var intent = Intent(this, ClientActivity::class.java)
                    if (getIntent().hasExtra("extra_order_id")) {
                        intent = Intent(this, OrderDetail::class.java)
                        intent.putExtra(
                            "extra-category",
                            getIntent().getStringExtra("extra_order_type")
                        )
                        intent.putExtra("order_id", getIntent().getIntExtra("extra_order_id", 0))
                        intent.putExtra("is_confirm", true)
                        startActivity(intent)
                        finish()
                    } else {
                        startActivity(intent)
                        finish()
                    }
                } else {
                    var intent = Intent(this, MainActivity::class.java)
                    if (getIntent().hasExtra("extra_notification_type")) {
                        if (getIntent().hasExtra("extra_notification_id")
                        ) {
                            intent.putExtra(
                                "extra_notification_id",
                                getIntent().getStringExtra("extra_notification_id")
                            )
                        }
                        intent.putExtra(
                            "extra_notification_type",
                            getIntent().getStringExtra("extra_notification_type")
                        )
                    }
                    startActivity(intent)
                    finish()
                }
            }
        }
    }


    /**
     * Picks the splash image from the same signed-in flags that routeNextScreen uses. Clients
     * always get the day image. Drivers get an image that follows theme_mode, which defaults here
     * to "auto" when missing, unlike routeNextScreen, where a missing value changes nothing.
     * Everyone else gets the day image.
     */
    fun updateSplashImage() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        println("DATA ${viewModel.isFirstLaunch()}")
        val isSignedDriver =
            preferences.getBoolean("is_signed", false) || viewModel.isFirstLaunch()
        val isSignedClient =
            preferences.getBoolean("is_client_signed", false) || Paper.book()
                .read<String>("token", "")
                .isNullOrEmpty() == false

        val defaultMode = preferences.getString("theme_mode", "auto")
        if (isSignedClient) {
            binding.image.setImageResource(DrawableIds.splashDay)
            return
        }
        if (isSignedDriver) {
            if (defaultMode == "night") {
                binding.image.setImageResource(DrawableIds.splashNight)
                return
            } else if (defaultMode == "auto") {
                // Follows the current configuration's night bits; an UNDEFINED value sets no
                // image, so the layout's own image stays.
                when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        binding.image.setImageResource(DrawableIds.splashDay)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Ночь
                        binding.image.setImageResource(DrawableIds.splashNight)
                    }
                }
            } else {
                // "day" or any other stored value falls through to the day image.
                binding.image.setImageResource(DrawableIds.splashDay)
            }
        } else {
            binding.image.setImageResource(DrawableIds.splashDay)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installSplashScreen to be called before
        // super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When data is present, the full link string is saved in PendingLinkStore before routing
        // starts; routing itself never reads it.
        if (getIntent().data != null) {
            val link: String = getIntent().dataString!!
            PendingLinkStore.setPendingLink(link)
        }
        startSplash()
    }
}
