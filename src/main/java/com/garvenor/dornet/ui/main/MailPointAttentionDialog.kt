/*
 * Shows a dialog with one message line and an OK button that closes it. newInstance stores the
 * text in the arguments, and onCreateView removes the window title and sets the background before
 * inflating. initViews then fills in the text and sets up the button.
 */
package com.garvenor.dornet.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvenor.dornet.R

class MailPointAttentionDialog : DialogFragment(){

    companion object{
        private const val EXTRA_TITLE = "extra-error"


        fun newInstance(title: String? = null) : MailPointAttentionDialog {
            val dialog = MailPointAttentionDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE,title)
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(dialog!!.window!!){
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.drawable.dialog_view)
        }
        return inflater.inflate(R.layout.dialog_mailpoint_attention, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews(){
        val title = arguments?.getString(EXTRA_TITLE)
        // With a null title the text view keeps whatever text the layout defines. Unlike
        // CallDialog, this view is never hidden.
        title?.let{
            view!!.findViewById<TextView>(R.id.title_error).text = it
        }
        // The button only dismisses the dialog and passes no result back to the caller.
        view!!.findViewById<TextView>(R.id.actionOk).setOnClickListener {
            dismiss()
        }
    }

}
