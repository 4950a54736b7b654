/*
 * Lets the user file a claim against one review. newInstance stores the review id in the
 * arguments, a radio group picks a label, and the Send action passes the id, the label and the
 * typed text to ClaimPresenter. The presenter answers through ClaimView: onClaimSend opens a
 * CallDialog with a fixed message and onError shows a toast. Each callback closes this dialog only
 * while it is attached to an activity.
 */
package com.garvenor.dornet.ui.detail.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseDialogFragment
import com.garvenor.dornet.ui.main.CallDialog

class ClaimDialog : AbstractBaseDialogFragment<ClaimView, ClaimPresenter>(), ClaimView {

    companion object {
        val REVIEW_ID = "review_id"

        fun newInstance(reviewId: String): ClaimDialog {
            val fragment = ClaimDialog()

            val bundle = Bundle()
            bundle.putString(REVIEW_ID, reviewId)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature is requested before the layout is inflated and returned, because
        // window features have to be set before content is added.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)

        return inflater.inflate(R.layout.dialog_claim_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Null only when no arguments were set; a dialog built by newInstance always has the id,
        // so Send then reaches the presenter.
        val reviewId = arguments?.getString(REVIEW_ID, "")

        requireView().findViewById<TextView>(R.id.actionsCancel)
                .setOnClickListener { dismiss() }

        // Keeps the label of the last checked button and stays empty until one is checked, so the
        // claim then starts with a space; label "X" and text "abc" give "X abc".
        var textFromButtonLabel = ""
        requireView().findViewById<RadioGroup>(R.id.radioGroup)
                .setOnCheckedChangeListener { group, checkedId ->
                    val radioButton = group.findViewById<RadioButton>(checkedId)
                    // checkedId is -1 when the group is cleared, and then no button is found, so
                    // the old label stays.
                    if (radioButton != null) textFromButtonLabel = radioButton.text.toString()
                }

        requireView().findViewById<TextView>(R.id.actionsSend)
                .setOnClickListener {
                    // The text field is read at click time, so edits made after opening are
                    // included.
                    reviewId?.let { presenter.sendClaimOnReview(it, "$textFromButtonLabel ${requireView().findViewById<EditText>(R.id.reviewText).text}") }
                }
    }

    override fun onClaimSend(result: String) {
        activity?.let {
            CallDialog.newInstance("Спасибо \nза предоставленную \nинформацию").show(it.supportFragmentManager, "CallDialog")
            dismiss()
        }
    }

    override fun onError(message: String?) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }
}
