/*
 * Shows a dialog of actions for one map point and is created only through newInstance, which
 * stores the point in the fragment arguments. Its coordinates are parsed once when the view is
 * created, and a failed parse becomes 0.0. Three buttons then log a select_content event to
 * Firebase Analytics and dismiss the dialog. One opens MapActivity with a category and the route
 * flag, one copies "lat, lon" to the clipboard, and one hands the same model to RouteDialog.
 */
package com.garvenor.dornet.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.ui.map.MapActivity

class ActionsDialog : DialogFragment() {

    companion object {

        /**
         * Argument key that newInstance writes and initViews reads back. RouteDialog uses the same
         * string under its own constant.
         */
        val EXTRA_MODEL = "extra-model"

        /**
         * The model travels as a Serializable in the arguments Bundle, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(baseModel: BaseModel) = ActionsDialog().apply {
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
        // Window features have to be requested before any content is added, so this runs before
        // the layout is inflated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The cast throws if the arguments or the key are absent, so the dialog must be built with
        // newInstance.
        val baseModel = (arguments?.getSerializable(EXTRA_MODEL)) as BaseModel
        requireView().findViewById<TextView>(R.id.actionsCancel).setOnClickListener { dismiss() }

        // The misspelled coordinate fields take priority unless they hold "0"
        val lat = try {
            // With lattitude "0" and latitude "55.75" this gives 55.75. Any value that is not a
            // number throws and lands in the catch block below.
            if (baseModel.lattitude != "0") baseModel.lattitude.toDouble() else baseModel.latitude.toDouble()
        } catch (e: NumberFormatException) {
            Log.i("wrong format: ", e.localizedMessage)
            // Unlike RouteDialog, a bad value does not stop the dialog: the map and copy actions
            // go on using 0.0.
            0.0
        }

        val lon = try {
            if (baseModel.longtitude != "0") baseModel.longtitude.toDouble() else baseModel.longitude.toDouble()
        } catch (e: NumberFormatException) {
            Log.i("wrong format: ", e.localizedMessage)
            0.0
        }

        requireView().findViewById<TextView>(R.id.actionsMap).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("item_name", "show_on_map_point")
            FirebaseAnalytics.getInstance(context!!).logEvent("select_content", bundle)
            // Model subclasses not listed here get an empty category string.
            val category = when (baseModel) {
                is Parking -> "parking"
                is RenleTo -> "tire"
                is Wash -> "wash"
                is Tent -> "repair"
                is Shop -> "shop"
                is MailPoint -> "mail"
                is Aligment -> "aligment"
                else -> ""
            }
            val intent = Intent(activity, MapActivity::class.java).apply {
                putExtra(MapActivity.EXTRA_LAT, lat)
                putExtra(MapActivity.EXTRA_LON, lon)
                putExtra(MapActivity.EXTRA_TITLE, baseModel.name)
                putExtra(MapActivity.EXTRA_CATEGORY, category)
                // Asks MapActivity to show a route to the point, not only a marker.
                putExtra(MapActivity.SHOW_ROUTE, true)
            }
            startActivity(intent)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.actionsCopy).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("item_name", "copy_coordinates")
            FirebaseAnalytics.getInstance(context!!).logEvent("select_content", bundle)
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip text is "lat, lon", for example "55.75, 37.61".
            val clip = ClipData.newPlainText("Координаты", "$lat, $lon")
            clipboard.setPrimaryClip(clip)
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.actionsRouting).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("item_name", "create_routing")
            FirebaseAnalytics.getInstance(context!!).logEvent("select_content", bundle)
            // RouteDialog is shown with the same model before this dialog dismisses itself, so the
            // routing choice replaces the actions list.
            RouteDialog.newInstance(baseModel).show(fragmentManager!!, RouteDialog.toString())
            dismiss()
        }
    }
}
