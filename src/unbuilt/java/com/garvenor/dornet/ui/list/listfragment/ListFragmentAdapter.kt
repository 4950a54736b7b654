/*
 * Feeds a RecyclerView with a mixed list of road part headers and BaseModel entries.
 * getItemViewType turns each item's type into a layout resource id, onCreateViewHolder inflates
 * that id and picks the matching holder, and onBindViewHolder passes the item plus a divider flag
 * to the holder's onBind. Entry rows forward taps on the row and on its actions area to the
 * listener given at construction. replace swaps the whole list and redraws it, and items exposes
 * that same list.
 */
package com.garvenor.dornet.ui.list.listfragment

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.widget.RatingView

class ListFragmentAdapter(listFragmentItems: ArrayList<ListFragmentItem>, listener: ListFragmentAdapterListener) :
        RecyclerView.Adapter<ListFragmentAdapter.ListFragmentViewHolder>() {

    /**
     * Held by reference, not copied, so the caller's list and the adapter's list are the same
     * object.
     */
    private var mList: ArrayList<ListFragmentItem> = listFragmentItems
    private var mListener: ListFragmentAdapterListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListFragmentViewHolder {
        // viewType is itself a layout resource id, so it is inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any layout other than the road part one gets an entry holder.
        return if (viewType == R.layout.item_list_roadpart) RoadPartViewHolder(view) else BaseModelViewHolder(view)
    }

    // Type 0 marks a road part header
    override fun getItemViewType(position: Int) = if (mList[position].type == 0) {
        R.layout.item_list_roadpart
    } else {
        R.layout.item_list_basemodel
    }

    override fun getItemCount() = mList.size

    /**
     * Example: for [header, A, B, header, C], A gets a divider, B does not because a header
     * follows, and C, being last, does not either.
     */
    override fun onBindViewHolder(holder: ListFragmentViewHolder, position: Int) {
        // The separator is shown only when the next item is not a road part header
        val showSeparator = mList.isEmpty() || (mList.size - 1 != position && mList[position + 1].type != 0)
        holder.onBind(mList[position], showSeparator)
    }

    /**
     * The new list is used as given, and every row is rebound because no finer change is reported.
     */
    fun replace(listFragmentItems: ArrayList<ListFragmentItem>) {
        mList = listFragmentItems
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the screen only after a
     * notify call.
     */
    val items: ArrayList<ListFragmentItem>
        get() = mList

    /**
     * Holders look up their views with findViewById on every bind instead of caching them.
     */
    abstract inner class ListFragmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBind(item: ListFragmentItem, showSeparator: Boolean)
    }

    inner class RoadPartViewHolder(itemView: View) : ListFragmentViewHolder(itemView) {
        override fun onBind(item: ListFragmentItem, showSeparator: Boolean) {
            // A type 0 item that is not a RoadPart throws here.
            itemView.findViewById<TextView>(R.id.roadPartTextView).text = (item as RoadPart).roadPart
        }
    }

    inner class BaseModelViewHolder(itemView: View) : ListFragmentViewHolder(itemView) {
        override fun onBind(item: ListFragmentItem, showSeparator: Boolean) {
            // Every item with a non-zero type must be a BaseModel, or this cast throws.
            val baseModel = item as BaseModel
            // Listeners are set again on every bind so a recycled row reports its current model,
            // not an earlier one.
            itemView.findViewById<FrameLayout>(R.id.parentLayout).setOnClickListener { mListener.onItemClicked(baseModel) }
            itemView.findViewById<RatingView>(R.id.ratingView).setRating(baseModel.rating?.rating, false)
            // Both branches set visibility explicitly so a recycled row never keeps a previous
            // item's star.
            if (baseModel.favorit != null && baseModel.favorit == 1) {
                itemView.findViewById<ImageView>(R.id.img_favourite).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.img_favourite).visibility = View.GONE
            }
            var reviewsText: String? = null
            // An empty count throws. The noun form follows the last digit, and a tens digit of 1
            // always gives "отзывов": "3" gives "отзыва", "25" and "12" give "отзывов". A null
            // rating, a null count or a non-digit ending leaves the text null, which clears the
            // recycled text.
            when (baseModel.rating?.count?.let { if (it.length > 1 && it[it.length - 2] == '1' && it.last().isDigit()) '0' else it.last() }) {
                '0', '5', '6', '7', '8', '9' -> reviewsText = "(" + baseModel.rating!!.count + " отзывов)"
                '1' -> reviewsText = "(" + baseModel.rating!!.count + " отзыв)"
                '2', '3', '4' -> reviewsText = "(" + baseModel.rating!!.count + " отзыва)"
            }
            itemView.findViewById<TextView>(R.id.reviewsCount).text = reviewsText
            itemView.findViewById<TextView>(R.id.nameTextView).text = baseModel.name
            // Null or empty addresses are shown as they are; any other address is HTML-decoded
            // first.
            val address = if (baseModel.address == null || baseModel.address!!.isEmpty()) baseModel.address else parseText(baseModel.address!!)
            itemView.findViewById<TextView>(R.id.addressTextView).text = address
            itemView.findViewById<TextView>(R.id.roadNameSmallTagView).text = baseModel.road
            // For this road value the km tag is INVISIBLE, not GONE, so it keeps its space in the
            // layout.
            if (baseModel.road == "Нас.пункты") {
                itemView.findViewById<TextView>(R.id.kmSmallTagView).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.kmSmallTagView).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.kmSmallTagView).text = baseModel.km + " КМ"
            }
            // The hint is decoded the same way as the address, so HTML in model.hint is rendered
            // as text.
            itemView.findViewById<TextView>(R.id.hintTextView).text = parseText(getHint(baseModel))
            itemView.findViewById<FrameLayout>(R.id.actionsImageView).setOnClickListener { mListener.onActionClicked(baseModel) }
            // Applies the flag worked out in onBindViewHolder.
            itemView.findViewById<View>(R.id.dividerView).visibility = if (showSeparator) View.VISIBLE else View.GONE
        }

        /**
         * Example: lr "1", uturn "1", hint "X" gives "Справа из Москвы, есть разворот, X". Any lr
         * other than "1", null included, starts with "Слева из Москвы".
         */
        fun getHint(model: BaseModel): String {
            var hint: String
            if (model.lr == "1") {
                hint = "Справа из Москвы"
            } else {
                hint = "Слева из Москвы"
            }
            if (model.uturn == "1") {
                hint += ", есть разворот"
            }
            // A null or empty hint adds nothing, so no trailing comma appears.
            if (model.hint != null && !model.hint!!.isEmpty()) {
                hint = hint + ", " + model.hint
            }
            return hint
        }

        /**
         * Decodes twice: "&lt;b&gt;A&lt;/b&gt;" becomes "<b>A</b>", then "A".
         * FROM_HTML_MODE_COMPACT needs API 24.
         */
        fun parseText(string: String): String =
                Html.fromHtml(Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT).toString(), Html.FROM_HTML_MODE_COMPACT).toString()
    }

    /**
     * Both callbacks get the BaseModel of the row that was tapped, from click listeners set in
     * onBind.
     */
    interface ListFragmentAdapterListener {
        fun onItemClicked(baseModel: BaseModel)
        fun onActionClicked(baseModel: BaseModel)
    }
}
