/*
 * Shows a rating-and-review form in a dialog, filled from arguments that newInstance packs into a
 * Bundle and setupArguments reads back once the view exists. Tapping the image or title dismisses
 * the dialog without sending anything. Tapping the subtitle rejects an empty review with a toast;
 * otherwise it disables itself and passes the model, rating, text and category to the presenter.
 * The presenter then calls onReviewSubmitted, which shows a toast and dismisses, or onError, which
 * re-enables the subtitle so the user can try again.
 */
package app.review2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import app.rating.RatingConverter
import app.resources.ResourceIdsFifth
import app.ui.binding.FrameRatingFormBinding
import com.garvenor.dornet.data.api.model.BaseModel

class ReviewDialogFragment :
    BaseMvpFragment<ReviewView, ReviewPresenter, FrameRatingFormBinding>(),
    ReviewView {

    companion object Factory {
        /**
         * These keys must match the ones setupArguments reads, including the underscored review
         * key.
         */
        fun newInstance(
            baseModel: BaseModel, rating: Float,
            reviewMessage: String, category: String
        ):
                ReviewDialogFragment {
            val dialog = ReviewDialogFragment()
            val arguments = Bundle()
            arguments.putSerializable("extra-model", baseModel)
            arguments.putFloat("extra-rating", rating)

            arguments.putString(
                "extra_review_message",
                reviewMessage
            )
            arguments.putString("extra-category", category)
            dialog.arguments = arguments
            return dialog
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FrameRatingFormBinding.inflate(
        inflater,
        parent,
        false
    )


    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        setupArguments()
    }

    private fun setupArguments() {
        // The cast throws if the fragment was built without a model, so it must be created through
        // newInstance.
        val model = arguments?.getSerializable("extra-model") as BaseModel
        val category = arguments?.getString("extra-category")
        // A missing review becomes an empty string, so the input field starts blank.
        val review = arguments?.getString("extra_review_message", "") ?: ""

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        val bind: (frameRatingFormBinding: FrameRatingFormBinding) -> Unit =
            { frameRatingFormBinding ->

                frameRatingFormBinding.imageView.setOnClickListener {
                    dismiss()
                }


                 frameRatingFormBinding.ratingBar.rating =  arguments?.let {
                     RatingConverter.toStarRating(
                         it.getFloat(
                             "extra-rating",
                             0f
                         )
                     )
                 } ?: 0.0f

                frameRatingFormBinding.inputEdit.setText(review)


                frameRatingFormBinding.titleText.setOnClickListener {
                    dismiss()
                }
                frameRatingFormBinding.subtitleText.setOnClickListener {
                    // isEmpty counts only null or zero-length text as empty, so a review of only
                    // spaces still gets sent.
                    if (TextUtils.isEmpty(frameRatingFormBinding.inputEdit.text)) {
                        Toast.makeText(activity, getString(ResourceIdsFifth.emptyReviewError), Toast.LENGTH_SHORT).show()
                    } else {

                        // Disabling the control blocks a second submission while one is pending,
                        // and onError undoes this.
                        frameRatingFormBinding.subtitleText.isClickable = false
                        frameRatingFormBinding.subtitleText.isEnabled = false
                        println("Leave review $model, ${frameRatingFormBinding.ratingBar.rating} ${frameRatingFormBinding.inputEdit.text} $category")
                        // The rating is sent as its float string, so 4.5 becomes "4.5", and a
                        // missing category falls back to "p".
                        presenter.submitRating(
                            model, frameRatingFormBinding.ratingBar.rating.toString(),
                            frameRatingFormBinding.inputEdit.text.toString(),
                            category ?: "p"
                        )
                    }
                }
            }
        withBinding(
            bind
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This hides the dialog's title area, and the background is made transparent again in
        // setupArguments.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onReviewSubmitted(result: String) {
        // Without an attached activity nothing happens, and the dialog stays open.
        activity?.let {
            Toast.makeText(it, getString(ResourceIdsFifth.reviewSent), Toast.LENGTH_SHORT).show()
            dismiss()
        }


    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
       withBinding {
            enableSubmit(it)
        }


    }

    /**
     * Reverses the disabling done on submit so the form can be sent again.
     */
    private fun enableSubmit(frameRatingFormBinding: FrameRatingFormBinding) {
        binding!!.subtitleText.isEnabled = true
        binding!!.subtitleText.isClickable = true
    }

}
