/*
 * Lets the user pick among automatic, day and night theme modes, stores the choice as a string
 * through the application singleton and redraws three option icons to match. Each of the three
 * clickable layouts stores one mode, and on view creation the stored string is read back to
 * restore the icons. Only the automatic path sets the app's night mode here. It needs location
 * permission, takes the last known fix and refines its coordinates through a geocoder on a worker
 * thread. It then feeds the result to a twilight calculation on the UI thread.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.resources.ColorIds
import app.resources.DrawableIds
import app.ui.binding.HeaderBarBinding
import app.util.TwilightCalculator
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.garvenor.dornet.Application
import java.io.IOException
import java.util.Locale

class ModeSettingsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws a
     * NullPointerException outside that window, so handlers and callbacks must run while the view
     * exists.
     */
    private var binding: HeaderBarBinding? = null
    private val getBinding get() = binding!!

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Written only when the geocoder returns an address; both stay 0.0 until then.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private companion object {
        /**
         * ENABLED stands for the stored "night" string and DISABLED for "day", as the mapping in
         * onViewCreated and the click handlers shows.
         */
        enum class Mode { AUTO, DISABLED, ENABLED }
    }

    private fun hasLocationPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireActivity(), permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HeaderBarBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Center picks auto, left picks night and right picks day; applyMode treats the matching
        // icons as center, start and end.
        getBinding.layoutCenter.setOnClickListener { onAutoClick(it) }
        getBinding.layoutLeft.setOnClickListener { onNightClick(it) }
        getBinding.layoutRight.setOnClickListener { onDayClick(it) }

        // A string other than the three handled ones leaves every icon as inflated and requests no
        // location.
        val mode = Application.singleton.getThemeMode()
        when(mode){
            "auto"->{
                applyMode(Mode.AUTO)
                // Without fine location permission, auto mode only changes the icons; nothing here
                // asks for the permission.
                if (hasLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocation()
                }
            }
            "day"->{applyMode(Mode.DISABLED)
            }
            "night"->{
                applyMode(Mode.ENABLED)
            }
        }
    }

    /**
     * The chosen option's icon gets the outlined, untinted drawable, and the other two get the
     * filled one tinted with colorO. For example, AUTO outlines iconCenter and fills iconStart and
     * iconEnd.
     */
    private fun applyMode(type: Mode) {
        System.out.println("MANAGING AS " + type)
        when (type) {
            Mode.AUTO -> {
                setInactiveIcon(getBinding.iconCenter)
                setActiveIcon(getBinding.iconEnd)
                setActiveIcon(getBinding.iconStart)
            }
            Mode.ENABLED -> {
                setInactiveIcon(getBinding.iconStart)
                setActiveIcon(getBinding.iconEnd)
                setActiveIcon(getBinding.iconCenter)
            }
            Mode.DISABLED -> {
                setInactiveIcon(getBinding.iconEnd)
                setActiveIcon(getBinding.iconCenter)
                setActiveIcon(getBinding.iconStart)
            }
        }

    }

    private fun onAutoClick(view: View) {
        Application.singleton.setThemeMode("auto")
        applyMode(Mode.AUTO)
        if (hasLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation()
        }
    }

    private fun onDayClick(view: View) {
        // Day and night only store the string and redraw; this fragment does not call
        // setDefaultNightMode for them.
        Application.singleton.setThemeMode("day")
        requireView().invalidate()
        applyMode(Mode.DISABLED)
    }

    private fun onNightClick(view: View) {
        Application.singleton.setThemeMode("night")
        System.out.println("PREFS")
        requireView().invalidate()
        applyMode(Mode.ENABLED)
    }


    private fun setupToolbar() {
        getBinding.toolbarView.setNavigationIcon(DrawableIds.darkModeIcon)
        getBinding.toolbarView.setNavigationOnClickListener { view -> onBackClick(view) }
    }

    private fun onBackClick(view: android.view.View?) {
        requireActivity().onBackPressed()
    }


    private fun updateModeFromLocation(location: Location?) {
        // A missing fix leaves the current night mode unchanged.
        if (location == null) return

        val lat = location.latitude
        val lon = location.longitude
        val now = System.currentTimeMillis()

        val twilight = TwilightCalculator.getInstance()
        // Its outcome is not returned but read back from state right after this call.
        twilight.calculate(now, lat, lon)

        // State 0 turns night mode off, any other state turns it on
        val newMode = if (twilight.state == 0) {
            AppCompatDelegate.MODE_NIGHT_NO
        } else {
            AppCompatDelegate.MODE_NIGHT_YES
        }

        // Applies process-wide, not only to this fragment, and AppCompat may recreate running
        // activities to apply it.
        AppCompatDelegate.setDefaultNightMode(newMode)
    }

    private fun setActiveIcon(iconView: ImageView) {
        iconView.setImageResource(DrawableIds.ORIcon)
        iconView.imageTintList = ColorStateList.valueOf(resources.getColor(ColorIds.colorO))
    }

    private fun setInactiveIcon(iconView: ImageView) {
        iconView.setImageResource(DrawableIds.OIconOutlined)
        iconView.imageTintList = null
    }

    private fun requestLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Either fine or coarse permission is enough to continue, though both callers have already
        // required fine permission.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return

        // Registered against the activity, so the listener runs on the main thread and is dropped
        // when the activity stops.
        fusedLocationClient.lastLocation.addOnCompleteListener(requireActivity()) { task ->
            val location = try {
                // Reading result of a failed task throws; the failure is logged and treated as no
                // fix, so nothing changes.
                task.result
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (location != null) {
                val activity = requireActivity()
                val geocoder = Geocoder(activity, Locale.getDefault())
                // At most one address is requested, off the main thread; when one is found its
                // coordinates replace the fix's own before the twilight calculation and are also
                // kept in the latitude and longitude fields.
                Thread {
                    val list = try {
                        // A blocking lookup, hence the worker thread. An IOException yields null,
                        // and the raw fix is then used unchanged.
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    // Hops back to the main thread before writing fields and touching
                    // AppCompatDelegate.
                    activity.runOnUiThread {
                        if (!list.isNullOrEmpty()) {
                            latitude = list[0].latitude
                            longitude = list[0].longitude
                            location.latitude = latitude
                            location.longitude = longitude
                        }
                        updateModeFromLocation(location)
                    }
                }.start()
            }
        }
    }
}
