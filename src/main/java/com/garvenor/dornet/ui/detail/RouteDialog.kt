/*
 * Lets the user build a route to a map point in an external navigation app. The model comes from
 * the fragment arguments, and its coordinates are parsed as in ActionsDialog, except that a failed
 * parse yields null and closes the dialog with a toast before any button is wired. The Google
 * option launches a google.navigation URI in Google Maps. The Yandex option tries Yandex Navigator
 * with a URI from Utils.buildRoute and falls back to a yandexmaps URI. Each option dismisses the
 * dialog after its attempt, even when no app could be started.
 */
package com.garvenor.dornet.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.utils.Utils

class RouteDialog : DialogFragment() {

    companion object {
        /**
         * Same key string as ActionsDialog.EXTRA_MODEL.
         */
        val EXTRA_MODEL = "extra-model"

        fun newInstance(baseModel: BaseModel) = RouteDialog().apply {
            val bundle = Bundle().apply {
                putSerializable(EXTRA_MODEL, baseModel)
            }
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_route, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val baseModel = (arguments?.getSerializable(EXTRA_MODEL)) as BaseModel
        requireView().findViewById<TextView>(R.id.actionsCancel).setOnClickListener { dismiss() }

        // The misspelled coordinate fields take priority unless they hold "0"
        val lat = try {
            // Same priority rule as in ActionsDialog. Here the catch returns null, so a bad value
            // aborts the dialog below.
            if (baseModel.lattitude != "0") baseModel.lattitude.toDouble() else baseModel.latitude.toDouble()
        } catch (e: NumberFormatException) {
            Log.i("wrong format: ", e.localizedMessage)
            null
        }

        val lon = try {
            if (baseModel.longtitude != "0") baseModel.longtitude.toDouble() else baseModel.longitude.toDouble()
        } catch (e: NumberFormatException) {
            Log.i("wrong format: ", e.localizedMessage)
            null
        }

        // Returning here leaves every route option without a click listener.
        if (lat == null || lon == null) {
            Toast.makeText(
                activity, "Не удалось определить координаты", Toast.LENGTH_SHORT
            ).show()
            dismiss()
            return
        }


        // Both options are made visible without checking which apps are installed, and a missing
        // app is handled only when its launch fails.
        requireView().findViewById<LinearLayout>(R.id.routeGoogle).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.routeGoogle).setOnClickListener {
            try {
                // For lat 55.75 and lon 37.61 this gives "google.navigation:q=55.75,37.61". With
                // the package pinned, a missing Google Maps throws ActivityNotFoundException.
                val uri = Uri.parse("google.navigation:q=$lat,$lon")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity, "Необходимо установить гугл карты", Toast.LENGTH_SHORT
                ).show()
            }
            dismiss()
        }


        requireView().findViewById<LinearLayout>(R.id.routeYandex).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.routeYandex).setOnClickListener {
            try {
                // Copies the fallback values into the misspelled fields of the model itself before
                // it is passed to Utils.buildRoute. A field is replaced only when it holds exactly
                // "0".
                if (baseModel.lattitude == "0") {
                    baseModel.lattitude = baseModel.latitude
                }

                if (baseModel.longtitude == "0") {
                    baseModel.longtitude = baseModel.longitude
                }

                // The string resource R.string.private_key and the model go to Utils.buildRoute,
                // whose result becomes the intent data for the navigator package set below.
                val intent =
                    Intent(
                        Intent.ACTION_VIEW, Utils.buildRoute(
                            getString(R.string.private_key),
                            baseModel
                        )
                    )
                intent.setPackage("ru.yandex.yandexnavi")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Navigator missing: fall back to Yandex Maps
                try {
                    // Longitude comes before latitude in pt, the reverse of the Google URI, so
                    // 55.75, 37.61 becomes "pt=37.61,55.75". z=11 sets the zoom level.
                    val uri = Uri.parse("yandexmaps://maps.yandex.ru/?pt=$lon,$lat&z=11&l=map")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "Необходимо установить яндекс навигатор/яндекс карты",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            dismiss()
        }
    }

    /**
     * Walks every installed application, logging each package name, and returns true at the first
     * exact match on the Google Maps package. activity!! throws if the fragment is not attached.
     */
    fun isGoogleMapsInstalled(): Boolean {
        val pm = activity!!.packageManager
        val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        for (ai in apps) {
            Log.i("name: ", ai.packageName)
            if ("com.google.android.apps.maps" == ai.packageName) {
                return true
            }
        }
        return false
    }

    private fun isYandexNavInstalled(): Boolean {
        if (activity != null) {
            val uri = Uri.parse("yandexnavi://")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("ru.yandex.yandexnavi")
            val packageManager = activity!!.packageManager
            val activities = packageManager.queryIntentActivities(intent, 0)
            return activities.size > 0
        }

        return false
    }

    private fun gisInstalled(): Boolean {
        if (activity != null) {
            val uri = Uri.parse("dgis://")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val packageManager = activity!!.packageManager
            val activities = packageManager.queryIntentActivities(intent, 0)
            return activities.size > 0
        }

        return false
    }
}
