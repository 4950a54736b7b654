/*
 * Shows a title-less confirmation dialog. A non-empty "independent" argument replaces its title
 * text. When that argument is empty, pressing OK also backs out of the host activity.
 */
package com.garvenor.dornet.ui.offerpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvenor.dornet.R

class ActionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The feature request must come before the layout is inflated into the dialog, or the
        // window rejects it.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_offer_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        if (arguments != null && !arguments!!.getString("independent", "").isNullOrEmpty()) {
            val title = getView()!!.findViewById<TextView>(R.id.dialog_title)
            title.text = arguments!!.getString("independent")
        }
        getView()!!.findViewById<TextView>(R.id.actionOk).setOnClickListener {
            dismiss()
            // An empty "independent" value closes the host screen along with the dialog. With no
            // arguments at all, only the dialog is dismissed.
            if (arguments != null && arguments!!.getString("independent", "").isNullOrEmpty())
                activity!!.onBackPressed()
        }
    }
}
