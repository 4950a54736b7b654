/*
 * Shows a modal dialog with an optional title, an optional description and one button that closes
 * it. newInstance stores both strings in the fragment arguments, so they survive re-creation.
 * onCreateView removes the window title and sets the background before it inflates the layout.
 * onViewCreated then reads the arguments back and fills or hides each text view.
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

class CallDialog : DialogFragment(){

    companion object{
        private const val EXTRA_TITLE = "extra-title"
        private const val EXTRA_DESC = "extra-desc"

        /**
         * Either string may be null. A null value is stored as it is and later hides its view.
         */
        fun newInstance(title: String? = null, desc : String? = null) : CallDialog{
            val dialog = CallDialog()
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE,title)
            bundle.putString(EXTRA_DESC, desc)
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(dialog!!.window!!){
            // Window features must be requested before the dialog's content is set, so this call
            // comes ahead of returning the inflated layout.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.drawable.dialog_view)
        }
        return inflater.inflate(R.layout.dialog_call, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews(){
        view!!.findViewById<TextView>(R.id.acceptYes).setOnClickListener {
            dismiss()
        }
        val title = arguments?.getString(EXTRA_TITLE)
        val desc = arguments?.getString(EXTRA_DESC)
        title?.let{
            view!!.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.title).text = it
        }?: kotlin.run {
            view!!.findViewById<TextView>(R.id.title).visibility = View.GONE
        }
        desc?.let{
            view!!.findViewById<TextView>(R.id.description).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.description).text = it
        }?: kotlin.run {
            view!!.findViewById<TextView>(R.id.description).visibility = View.GONE
        }

    }

}
