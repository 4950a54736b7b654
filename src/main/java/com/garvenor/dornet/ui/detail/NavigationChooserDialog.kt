/*
 * Presents a dialog of navigation-app buttons for a place passed in as a serialized BaseModel, and
 * hands the place's coordinates to whichever app the user picks. newInstance stores the model in
 * the arguments under "extra-model". onViewCreated then reads it back, parses both coordinates and
 * wires the buttons. Each app button is shown only when a package-manager query finds a matching
 * activity, and each click ends by dismissing the dialog. The binding exists only between
 * onCreateView and onDestroyView, so getBinding must not be called outside that window.
 */
package com.garvenor.dornet.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garvenor.dornet.data.api.model.BaseModel
import app.ui.binding.CardButtonListBinding
import app.resources.ResourceIdsFifth
import app.util.AppUtils

class NavigationChooserDialog : DialogFragment() {

    companion object {
        /**
         * The model travels in the arguments Bundle rather than a constructor so it is restored
         * when the system recreates the fragment; it must be Serializable for putSerializable.
         */
        fun newInstance(baseModel: BaseModel): NavigationChooserDialog {
            val dialog = NavigationChooserDialog()
            val args = Bundle()
            args.putSerializable("extra-model", baseModel)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Null outside the view lifecycle; cleared in onDestroyView so the fragment does not hold on
     * to a destroyed view hierarchy.
     */
    private var binding: CardButtonListBinding? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing the dialog after the manager has saved its state would throw, so in that case
        // or after destruction the call silently does nothing.
        if (!manager.isStateSaved() && !manager.isDestroyed()) {
            super.show(manager, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window changes come before inflation because requestFeature must be called before
        // content is added to the window.
        getDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        binding = CardButtonListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigationButtons()
    }

    /**
     * Throws if called while binding is null, that is before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun setupNavigationButtons() {
        // The cast throws if the arguments are missing or the key holds no BaseModel, so the
        // dialog must be created through newInstance.
        val model = arguments?.getSerializable("extra-model") as BaseModel

        getBinding().actionButton.setOnClickListener { dismiss() }

        // "0" in the lattitude/longtitude fields means the value is kept in latitude/longitude
        val latitude = try {
            if (model.lattitude != "0") {
                model.lattitude.toDouble()
            } else {
                model.latitude.toDouble()
            }
        } catch (e: NumberFormatException) {
            e.localizedMessage?.let { Log.i("wrong format: ", it) }
            null
        }

        val longtitude = try {
            if (model.longtitude != "0") {
                model.longtitude.toDouble()
            } else {
                model.longitude.toDouble()
            }
        } catch (e: NumberFormatException) {
            e.localizedMessage?.let { Log.i("wrong format: ", it) }
            null
        }

        // Without both coordinates no route can be built, so the user is told and the dialog
        // closes; the return keeps every button below unwired.
        if (latitude == null || longtitude == null) {
            Toast.makeText(activity, "Не удалось определить координаты", Toast.LENGTH_SHORT).show()
            dismiss()
            return
        }

        // Visibility is decided once when the view is created; installing or removing an app while
        // the dialog is open does not change it.
        getBinding().sectionThree.visibility = if (isGoogleMapsInstalled()) View.VISIBLE else View.GONE
        getBinding().sectionThree.setOnClickListener {
            // The Doubles are interpolated as strings, e.g. 55.75 and 37.61 give
            // "google.navigation:q=55.75,37.61".
            val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longtitude")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).setPackage("com.google.android.apps.maps")
            try {
                // setPackage pins the intent to that one app, so if it cannot be resolved
                // startActivity throws and the catch shows a toast instead.
                startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, getString(ResourceIdsFifth.googleMapsNotFound), Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }

        getBinding().sectionFour.visibility = if (isPetalMapsInstalled()) View.VISIBLE else View.GONE
        getBinding().sectionFour.setOnClickListener {
            val gmmIntentUri = Uri.parse("petalmaps://route?daddr=$latitude,$longtitude&type=drive&utm_source=app")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).setPackage("com.huawei.maps.app")
            try {
                startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, getString(ResourceIdsFifth.petalMapsNotFound), Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }

        // The button appears if either the navigator or the maps app answers the query, which is
        // why the click tries the navigator first and falls back to the maps scheme.
        getBinding().sectionFive.visibility = if (isYandexNaviInstalled()) View.VISIBLE else View.GONE
        getBinding().sectionFive.setOnClickListener {
            try { // Yandex navigator app
                // Fields holding "0" are filled from latitude/longitude on the captured model
                // before it goes to AppUtils.buildRouteUri; the change stays on that model object.
                if (model.lattitude == "0") model.lattitude = model.latitude
                if (model.longtitude == "0") model.longtitude = model.longitude
                val mode = getString(ResourceIdsFifth.yandexNaviRouteParam)
                val data = AppUtils.buildRouteUri(mode, model)
                val appIntent = Intent(Intent.ACTION_VIEW, data).setPackage("ru.yandex.yandexnavi")
                startActivity(appIntent)
            } catch (e: ActivityNotFoundException) {
                // Fallback intent is not pinned to a package, puts longitude before latitude in pt
                // and uses zoom 11; if nothing resolves it either, a toast is shown.
                val gmmIntentUri = Uri.parse("yandexmaps://maps.yandex.ru/?pt=$longtitude,$latitude&z=11&l=map")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                try {
                    startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, getString(ResourceIdsFifth.yandexMapsNotFound), Toast.LENGTH_SHORT).show()
                }
            }
            // Runs on every path, including after a failure toast.
            dismiss()
        }
    }

    /**
     * Checks only whether an activity in that package handles ACTION_VIEW for the geo scheme.
     */
    private fun isGoogleMapsInstalled(): Boolean {
        val uri = Uri.parse("geo://")
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps")
        return requireContext().packageManager
            .queryIntentActivities(intent, 0).isNotEmpty()
    }

    private fun isPetalMapsInstalled(): Boolean {
        val uri = Uri.parse("petalmaps://")
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.huawei.maps.app")
        return requireContext().packageManager
            .queryIntentActivities(intent, 0).isNotEmpty()
    }

    private fun isYandexNaviInstalled(): Boolean {
        val yandexNaviUri = Uri.parse("yandexnavi://")
        val yandexMapsUri = Uri.parse("yandexmaps://")
        val yandexNaviIntent = Intent(Intent.ACTION_VIEW, yandexNaviUri).setPackage("ru.yandex.yandexnavi")
        val yandexMapsIntent = Intent(Intent.ACTION_VIEW, yandexMapsUri).setPackage("ru.yandex.yandexmaps")
        val pm = requireContext().packageManager
        val yandexNaviActivities = pm.queryIntentActivities(yandexNaviIntent, 0)
        val yandexMapsActivities = pm.queryIntentActivities(yandexMapsIntent, 0)
        // True when at least one activity was found for either the navigator or the maps app.
        return (yandexNaviActivities + yandexMapsActivities).isNotEmpty()
    }
}
