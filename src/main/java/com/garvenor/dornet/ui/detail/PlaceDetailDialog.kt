/*
 * Shows a row of actions for one place: open it on the in-app map, copy its coordinates, or choose
 * a navigation app. The place arrives as a serialized BaseModel under "extra-model". onViewCreated
 * reads it back, parses the coordinates once and wires the actions. Each action logs an analytics
 * SELECT_CONTENT event, swaps in the selected icon and dismisses the dialog. The routing action
 * opens NavigationChooserDialog with the same model, and onStart widens the window to full width.
 */
package com.garvenor.dornet.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.data.api.model.Aligment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.FuelStation
import com.garvenor.dornet.data.api.model.MailPoint
import com.garvenor.dornet.data.api.model.Parking
import com.garvenor.dornet.data.api.model.Shop
import com.garvenor.dornet.data.api.model.Store
import com.garvenor.dornet.data.api.model.TechInspection
import com.garvenor.dornet.data.api.model.Tent
import com.garvenor.dornet.data.api.model.RenleTo
import com.garvenor.dornet.data.api.model.Tires
import com.garvenor.dornet.data.api.model.Wash
import com.garvenor.dornet.ui.map.MapActivity
import app.ui.binding.ActionRowBinding2
import app.resources.DrawableIds
import app.resources.ResourceIdsFifth

class PlaceDetailDialog : DialogFragment() {

    companion object {
        /**
         * Arguments carry the model so it is restored when the system recreates the fragment.
         */
        fun newInstance(baseModel: BaseModel): PlaceDetailDialog {
            val dialog = PlaceDetailDialog()
            val args = Bundle()
            args.putSerializable("extra-model", baseModel)
            dialog.arguments = args
            return dialog
        }
    }

    private var binding: ActionRowBinding2? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // Show only while the fragment manager is in a usable state
        if (!manager.isStateSaved() && !manager.isDestroyed()) {
            super.show(manager, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must precede inflation, since requestFeature cannot be called once the window has
        // content.
        getDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        binding = ActionRowBinding2.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; getBinding throws from here until the next
        // onCreateView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists, so the dialog spans the full width and
        // its height follows its content.
        getDialog()?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun getBinding() = binding!!

    private fun setupClickListeners() {
        // The cast throws if the dialog was not created through newInstance.
        val model = arguments?.getSerializable("extra-model") as BaseModel

        getBinding().actionButton.setOnClickListener { dismiss() }
        getBinding().iconView.setOnClickListener { dismiss() }

        // "0" in the lattitude/longtitude fields means the value is kept in latitude/longitude
        val latitude = try {
            if (model.lattitude != "0") {
                model.lattitude.toDouble()
            } else {
                model.latitude.toDouble()
            }
        } catch (e: NumberFormatException) {
            e.localizedMessage?.let { Log.i("wrong format: ", it) }
            // Unlike the chooser dialog, a parse failure becomes 0.0 rather than stopping, so the
            // actions still run with that coordinate; copying would then give e.g. "0.0, 37.61".
            0.0
        }

        val longtitude = try {
            if (model.longtitude != "0") {
                model.longtitude.toDouble()
            } else {
                model.longitude.toDouble()
            }
        } catch (e: NumberFormatException) {
            e.localizedMessage?.let { Log.i("wrong format: ", it) }
            0.0
        }

        getBinding().subtitleView.setOnClickListener {
            trackSelection("show_on_map_point")
            val intent = Intent(activity, MapActivity::class.java)
            intent.putExtra(MapActivity.EXTRA_LAT, latitude)
            intent.putExtra(MapActivity.EXTRA_LON, longtitude)
            intent.putExtra(MapActivity.EXTRA_TITLE, model.name)
            // resolveTypeName yields null for an unlisted subtype, and the extra is then a null
            // String.
            intent.putExtra(MapActivity.EXTRA_CATEGORY, resolveTypeName(model))
            intent.putExtra(MapActivity.SHOW_ROUTE, true)
            startActivity(intent)
            val drawable =
                resources.getDrawable(DrawableIds.actionSelectedIcon)
            // The icon is set on the clicked row just before the dialog is dismissed.
            getBinding().subtitleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            dismiss()
        }

        getBinding().titleView.setOnClickListener {
            trackSelection("copy_coordinates")
            // Built from Double.toString, e.g. "55.75, 37.61"; very small values come out in
            // exponent form such as "1.0E-4".
            copyToClipboard(latitude.toString() + ", " + longtitude.toString())
            val drawable =
                resources.getDrawable(DrawableIds.actionSelectedIcon)
            getBinding().titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            dismiss()
        }

        getBinding().valueView.setOnClickListener {
            trackSelection("create_routing")
            val chooser = NavigationChooserDialog.newInstance(model)
            // Shown on parentFragmentManager so it is not removed when this dialog is dismissed
            // right after; the chooser's own show skips silently if that manager has already saved
            // its state.
            chooser.show(parentFragmentManager, NavigationChooserDialog.toString())
            val drawable =
                resources.getDrawable(DrawableIds.actionSelectedIcon)
            getBinding().valueView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            dismiss()
        }
    }

    private fun trackSelection(itemName: String) {
        val bundle = Bundle().apply {
            putString("item_name", itemName)
        }
        // Logs SELECT_CONTENT with item_name set to the action's key.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    private fun copyToClipboard(input: String) {
        // The cast throws if activity is null, since null cannot be cast to the non-null
        // ClipboardManager.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(ResourceIdsFifth.clipLabel), input)
        clipboard.setPrimaryClip(clip)
        // Passes the resource id directly, so the Int overload of makeText resolves the text.
        Toast.makeText(activity, ResourceIdsFifth.copiedMessage, Toast.LENGTH_SHORT).show()
    }

    private fun resolveTypeName(model: BaseModel): String? {
        // RenleTo, TechInspection and Tires all share "tire", a FuelStation supplies its own
        // favoriteType, and any other subtype gives null.
        return when (model) {
            is FuelStation -> model.favoriteType
            is Parking -> "parking"
            is RenleTo -> "tire"
            is TechInspection -> "tire"
            is Tires -> "tire"
            is Wash -> "wash"
            is Tent -> "repair"
            is Store -> "store"
            is Shop -> "shop"
            is MailPoint -> "mail"
            is Aligment -> "aligment"
            else -> null
        }
    }
}
