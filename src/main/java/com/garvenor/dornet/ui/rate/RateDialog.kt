/*
 * A non-cancellable rating dialog with three actions: never, later and send. onCreateView removes
 * the title bar and sets the background drawable, then onViewCreated binds the layout and wires
 * the buttons. Each button calls the matching RateDialogListener method when a listener is set,
 * and otherwise only dismisses the dialog. So once a listener is set, closing the dialog is up to
 * that listener.
 */
package com.garvenor.dornet.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import com.garvenor.dornet.R

class RateDialog : DialogFragment() {
    /**
     * Clicks only dismiss the dialog while no listener is set.
     */
    private var mListener: RateDialogListener? = null

    fun setListener(listener: RateDialogListener) {
        mListener = listener
    }


    interface RateDialogListener {
        fun onAppRated()
        fun onPostponedClicked()
        fun onNegativeClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature can only be requested before content is added, which is why this runs
        // in onCreateView.
        if (dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)

        return inflater.inflate(R.layout.dialog_rate, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this off, back presses and touches outside do not close the dialog, so only the
        // three buttons can end it.
        isCancelable = false
        ButterKnife.bind(this, view)

        initViews()
    }

    private fun initViews() {
        showDefaultLayout()
    }

    private fun showDefaultLayout() {
        // Each listener method returns Unit, never null, so dismiss runs only when mListener is
        // null.
        view!!.findViewById<TextView>(R.id.actionsNever).setOnClickListener { mListener?.onNegativeClicked() ?: dismiss() }
        view!!.findViewById<TextView>(R.id.actionsLater).setOnClickListener { mListener?.onPostponedClicked() ?: dismiss() }
        view!!.findViewById<TextView>(R.id.actionsSend).setOnClickListener { mListener?.onAppRated() ?: dismiss() }
    }

    companion object {

        fun newInstance(): RateDialog {

            return RateDialog()
        }
    }
}
