/*
 * Binds Review objects to rating rows in a RecyclerView and reports row taps to a listener.
 * setReviews replaces the held list and refreshes every row, and onBindViewHolder reads from that
 * list by position. A click on a bound rating container turns the review's point type into an
 * action name before calling ReviewsAdapterListener.onReviewAction.
 */
package com.garvenor.dornet.ui.profile.reviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatingRowBinding
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Review
import kotlin.math.roundToInt

class ReviewsAdapter(private val context: Context, private val callback: ReviewsAdapterListener) :
    RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {
    private var reviews: List<Review> = ArrayList<Review>()

    fun setReviews(reviewList: List<Review>) {
        // Copying means later changes to the caller's list cannot reach the adapter without a
        // notify call.
        this.reviews = ArrayList(reviewList)
        this.notifyDataSetChanged()
    }

    private fun onReviewClicked(data: Review, adapter: ReviewsAdapter, view: View) {
        // Taps on reviews without pointData are ignored; a null pointType becomes "", which
        // toActionName returns unchanged.
        if (data.pointData != null) adapter.callback.onReviewAction(
            data.pointData!!, adapter.toActionName(data.pointType ?: ""), data.review, data.rate.toInt()
        )
    }

    // Maps a short point type code to the action name of its detail screen
    fun toActionName(type: String): String {
        // Codes without a case pass through as they are, so "x" maps to "x".
        return when (type) {
            "m" -> "opeMail"
            "p" -> "openParking"
            "store" -> "openStore"
            "v" -> "openAlignment"
            "w" -> "openWash"

            "r" -> "openTentRepair"
            "s" -> "openShop"
            "t" -> "openRenleto"
            else -> type
        }
    }

    fun bindReview(viewHolder: ReviewViewHolder, position: Int) {
        val review = reviews[position]
        viewHolder.binding.valueText.text = review.review
        val pointName = review.pointData?.name ?: ""
        viewHolder.binding.detailText.text = pointName
        viewHolder.binding.labelText.text = review.dateEdited
        // Where rate has a fraction, roundToInt rounds halves upward, so 3.5 shows as 4.0 and 2.4
        // shows as 2.0.
        viewHolder.binding.ratingView.showRating(
            (
                review.rate.toDouble()
            ).roundToInt().toDouble(), false
        )
        // Only the rating container is clickable, and the listener captures this position's
        // review, so rebinding the holder replaces it.
        viewHolder.binding.ratingContainer.setOnClickListener {
            onReviewClicked(
                review, this, it
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = RatingRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        bindReview(holder, position)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    /**
     * Keeps the row binding so that bindReview can reach the row's views directly.
     */
    class ReviewViewHolder(vb: RatingRowBinding) : RecyclerView.ViewHolder(vb.root) {
        val binding: RatingRowBinding

        init {
            this.binding = vb
        }
    }

    interface ReviewsAdapterListener {
        fun onReviewAction(pointData: BaseModel, type: String, review: String?, rate: Int?)
    }
}
