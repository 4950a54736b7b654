/*
 * Lists reviews of a point. Each row shows the author, date, text, rating, an edited mark, and the
 * point's reply when there is one. The holder is an inner class so it can read the adapter's
 * pointName, which is used as the reply author, and callback, which receives taps on the claim
 * icon. addReviews appends to the same list the adapter was built with and redraws every row.
 */
package com.garvenor.dornet.ui.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Review
import com.garvenor.dornet.ui.widget.RatingView
import com.garvenor.dornet.utils.DateUtils

class ReviewAdapter(private var mList: ArrayList<Review>, val callback: ReviewAdapter.ItemClicked, private var pointName: String) :
    RecyclerView.Adapter<ReviewAdapter.MainViewHolder>() {

    /**
     * The owner implements this to react to the claim icon. It receives the review and its adapter
     * position at the time of the tap.
     */
    interface ItemClicked {
        fun onItemClick(review: Review, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.onBind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun addReviews(list: ArrayList<Review>) {
        // The constructor's list is kept by reference, so this also grows the caller's list.
        // notifyDataSetChanged rebinds all rows, not only the appended ones.
        mList.addAll(list)
        notifyDataSetChanged()
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(review: Review) {
            itemView.findViewById<TextView>(R.id.reviewName).text = review.surname + " " + review.name
            itemView.findViewById<TextView>(R.id.reviewDate).text = DateUtils.getFormattedDateReviews(review.dataCreated)
            itemView.findViewById<TextView>(R.id.reviewText).text = review.review
            itemView.findViewById<RatingView>(R.id.ratingView).showRating(review.rate.toDouble(), true)
            // Any inequality between the creation and edit values marks the review as edited.
            // INVISIBLE rather than GONE keeps the label's space in both cases.
            if (review.dataCreated != review.dateEdited) {
                itemView.findViewById<TextView>(R.id.txt_edited).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.txt_edited).visibility = View.INVISIBLE
            }
            // An unanswered review (a null comment from the server, an empty one from the cache)
            // hides the whole reply block with GONE, so it takes no space.
            if (!review.comment.isNullOrEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_answer).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.answerName).text = pointName
                itemView.findViewById<TextView>(R.id.answerDate).text = DateUtils.getFormattedDateReviews(review.answered)
                itemView.findViewById<TextView>(R.id.answerText).text = review.comment
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_answer).visibility = View.GONE
            }
            itemView.findViewById<ImageView>(R.id.img_claim).setOnClickListener {
                // The position is read when the icon is tapped, not when the row is bound, so it
                // follows later inserts. It can be NO_POSITION if the row is being removed.
                callback.onItemClick(review, absoluteAdapterPosition)
            }
        }
    }
}
