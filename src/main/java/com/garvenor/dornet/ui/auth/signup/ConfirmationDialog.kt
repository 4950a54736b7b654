/*
 * Shows a yes/no confirmation dialog and reports the answer to a listener. newInstance puts the
 * body text and the remove flag into the fragment arguments. onCreateView removes the title and
 * sets the background before inflating the layout. onViewCreated then fills in the texts and wires
 * both buttons, and each button reports its answer and then closes the dialog.
 */
package com.garvenor.dornet.ui.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.garvenor.dornet.R
import com.garvenor.dornet.utils.makeVisible

import kotlinx.android.synthetic.main.dialog_confirmation.view.*

class ConfirmationDialog : DialogFragment() {
    companion object {
        val EXTRA_TEXT = "extra-text:"
        val IS_REMOVE = "is_remove"
        fun newInstance(text: String, listener: ConfirmationDialogListener, isRemove : Boolean = false): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_TEXT, text)
            bundle.putBoolean(IS_REMOVE, isRemove)
            dialog.arguments = bundle
            // The listener is kept only in this field, not in the arguments, so a dialog rebuilt
            // by the system has none and its buttons only dismiss it.
            dialog.listener = listener
            return dialog
        }
    }

    private var listener: ConfirmationDialogListener? = null
    interface ConfirmationDialogListener {
        fun onDialogResult(answer: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window feature is requested here, before the inflated view becomes the dialog's
        // content, because a feature cannot be requested once content has been added.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // In remove mode the header is shown and both buttons get new labels. The body assignment
        // below runs in every mode, so the body shown is the text passed to newInstance.
        if (arguments?.getBoolean(IS_REMOVE, false) == true) {
            requireView().textHeader.makeVisible()
            requireView().textConfirmation.text = requireContext().getString(R.string.confirm_remove_profile_body)
            requireView().yesButton.text = requireContext().getString(R.string.confirm_change_phone)
            requireView().noButton.text = requireContext().getString(R.string.cancel)
        }
        requireView().textConfirmation.text = arguments?.getString(EXTRA_TEXT, "")
        requireView().yesButton.setOnClickListener {
            // The dialog is dismissed after the listener, if any, has received the answer.
            listener?.onDialogResult(true)
            dismiss()
        }
        requireView().noButton.setOnClickListener {
            // The no button reports false and then closes the dialog, just as the yes button
            // reports true.
            listener?.onDialogResult(false)
            dismiss()
        }
    }
}
