/*
 * Shows Review items in a RecyclerView and reports taps back to a caller-supplied listener. The
 * adapter inflates one ReviewItemBinding per holder and fills it with the reviewer's name, date,
 * text and rating. Tapping a row's container passes the review and the row's current position to
 * OnReviewClickListener.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReviewItemBinding
import app.util.DateFormatter
import com.garvenor.dornet.data.api.model.Review

class ReviewAdapter(
    private val reviews: ArrayList<Review>,
    private val listener: OnReviewClickListener,
    private val pointName: String
) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    interface OnReviewClickListener {
        fun onReviewClick(review: Review, index: Int)
    }

    /**
     * Appends to the same ArrayList passed to the constructor, so the caller's list grows too.
     * notifyDataSetChanged rebinds every visible row, not just the added ones.
     */
    fun addReviews(newList: ArrayList<Review>) {
        this.reviews.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder = ReviewViewHolder(
        ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = this.reviews.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = this.reviews[position]
        holder.bindReview(item)
    }

    inner class ReviewViewHolder(private val b: ReviewItemBinding) : RecyclerView.ViewHolder(b.root) {

        fun bindReview(review: Review) {
            b.apply {
                // Shows the surname first, then the name, with one space between them.
                reviewerName.text = "${review.surname} ${review.name}"
                reviewDate.text = DateFormatter.formatDashedToDotted(review.dataCreated)
                reviewText.text = review.review
                ratingBar.setRating(review.rate.toDouble(), true)
                reviewContainer.setOnClickListener {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // follows any moves since binding. RecyclerView reports NO_POSITION (-1) if
                    // the holder has already been removed from the adapter.
                    onReviewClick(review, absoluteAdapterPosition)
                }
            }
        }

        private fun onReviewClick(review: Review, position: Int) {
            listener.onReviewClick(review, position)
        }
    }
}
