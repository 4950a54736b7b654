/*
 * A RecyclerView adapter that shows reviews, each row with a rating, edit date, text and point
 * name. Tapping a row passes the review's point data and point type to ItemClick. setList replaces
 * the contents with a copy and redraws every row. onCreateViewHolder always builds the single
 * ViewHolder type, which onBindViewHolder casts back.
 */
package com.garvenor.dornet.ui.profile.reviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.Review
import com.garvenor.dornet.ui.widget.RatingView

class MyReviewsAdapter constructor(
    val context: Context,
    val callback: ItemClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is zero until setList is called.
     */
    private var reviewList: MutableList<Review> = mutableListOf()

    interface ItemClick {
        fun onItemClick(pointData: BaseModel, type: String)
    }


    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val rating: RatingView = rootView.findViewById(R.id.ratingView)
        val reviewDate: TextView = rootView.findViewById(R.id.reviewDate)
        val text: TextView = rootView.findViewById(R.id.reviewText)
        val title: TextView = rootView.findViewById(R.id.title)
        val parentView: LinearLayout = rootView.findViewById(R.id.parent_view)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_reviews, parent, false))
    }

    override fun getItemCount() = reviewList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MyReviewsAdapter.ViewHolder
        val review = reviewList[position]

        holder.text.text = review.review
        // Binding requires pointData to be non-null, or it throws here.
        holder.title.text = review.pointData!!.name
        holder.reviewDate.text = review.date_edited
        holder.rating.setRating(review.rate.toDouble(), false)
        // The listener captures this row's review. point_type must be non-null when the row is
        // tapped, or the click throws.
        holder.parentView.setOnClickListener { callback.onItemClick(review.pointData!!, review.point_type!!) }


    }

    fun setList(reviewList: List<Review>) {
        // Copying means later changes to the caller's list do not reach the adapter until setList
        // is called again.
        this.reviewList = reviewList.toMutableList()
        // Invalidates every row, so all visible items are rebound even if only one changed.
        notifyDataSetChanged()
    }

}
