/*
 * Shows a dialog where the user rates a model with stars and review text, then sends both through
 * RatingPresenter. newInstance packs the model and starting rating into the fragment arguments,
 * and initViews reads them back and wires Cancel and Send. The presenter answers through
 * onReviewSend or onError; each shows a toast and closes the dialog.
 */
package com.garvenor.dornet.ui.detail.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseDialogFragment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.detail.ActionsDialog

class RatingDialog: AbstractBaseDialogFragment<RatingView, RatingPresenter>(), RatingView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be dropped here, before the dialog's content is set, because a
        // window rejects feature requests after that.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.dialog_view)
        return inflater.inflate(R.layout.dialog_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
    private fun initViews() {
        // Read once at setup; the Send listener captures this model, so every send uses it.
        val model = arguments?.getSerializable(ActionsDialog.EXTRA_MODEL) as BaseModel
        view!!.findViewById<RatingBar>(R.id.reviewRate).rating = arguments!!.getFloat(EXTRA_RATING, 0f)
        view!!.findViewById<TextView>(R.id.actionsCancel).setOnClickListener {
            dismiss()
        }
        view!!.findViewById<TextView>(R.id.actionsSend).setOnClickListener {
            // Blank review text only shows a toast: nothing is sent and the dialog stays open.
            if (view!!.findViewById<EditText>(R.id.reviewText).text.isNullOrEmpty()) {
                Toast.makeText(activity, getString(R.string.empty_review), Toast.LENGTH_SHORT).show()
            } else {
                // The star value goes out as text, so 3.5 stars becomes "3.5"; the dialog stays
                // open until the presenter answers.
                presenter.leaveReview(model, view!!.findViewById<RatingBar>(R.id.reviewRate).rating.toString(), view!!.findViewById<EditText>(R.id.reviewText).text.toString())
            }
        }
    }

    override fun onReviewSend(result: String) {
        // The answer can arrive after the fragment has detached, when there is no activity for the
        // toast or string lookup, so it is then dropped.
        if(activity != null) {
            Toast.makeText(activity, getString(R.string.review_success), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun onError(message: String?) {
        if(activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    companion object {
        val EXTRA_MODEL = "extra-model"
        val EXTRA_RATING = "extra-rating"

        /**
         * The values go into the arguments bundle so the system can restore them when it recreates
         * the fragment.
         */
        fun newInstance(baseModel: BaseModel, rating: Float): RatingDialog {
            val dialog = RatingDialog()
            val args = Bundle()
            args.putSerializable(EXTRA_MODEL, baseModel)
            args.putFloat(EXTRA_RATING, rating)
            dialog.arguments = args
            return dialog
        }
    }
}
