/*
 * Shows a one-button confirmation dialog whose optional title and description come from the
 * arguments bundle and whose listener is handed in directly. newInstance packs both texts into the
 * arguments and stores the listener on the new instance. onCreateView strips the window title and
 * sets the background before inflating the layout. onViewCreated then calls initViews, which wires
 * the accept button and shows or hides each text view.
 */
package com.garvenor.dornet.uicomonents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.garvenor.dornet.R

class AttentionDialog : DialogFragment() {

    /**
     * Set only by newInstance and kept on the instance itself, whereas the texts travel in the
     * arguments bundle.
     */
    private var listener: ConfirmationDialogListener? = null

    companion object {
        private const val EXTRA_TITLE = "extra-title"
        private const val EXTRA_DESC = "extra-desc"

        fun newInstance(
            title: String? = null,
            desc: String? = null,
            listener: ConfirmationDialogListener
        ): AttentionDialog {
            return AttentionDialog().apply {
                // A title or description left out is stored as null, and initViews later hides its
                // view.
                arguments = bundleOf(EXTRA_TITLE to title, EXTRA_DESC to desc)
                this.listener = listener
            }
        }
    }

    interface ConfirmationDialogListener {
        fun onDialogResult(answer: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before the dialog's content is set, which is why
        // this runs here, ahead of inflation.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE);
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.acceptYes).setOnClickListener {
            // With no listener (a dialog rebuilt by the system) the click only dismisses it.
            listener?.onDialogResult(true)
            dismiss()
        }
        val title = arguments?.getString(EXTRA_TITLE)
        val desc = arguments?.getString(EXTRA_DESC)
        // Each text view is shown only when its argument was given; a null sets it to GONE so it
        // takes no space in the layout.
        if (title != null) {
            requireView().findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.title).text = title
        } else {
            requireView().findViewById<TextView>(R.id.title).visibility = View.GONE
        }

        if (desc != null) {
            requireView().findViewById<TextView>(R.id.description).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.description).text = desc
        } else {
            requireView().findViewById<TextView>(R.id.description).visibility = View.GONE
        }
    }
}
