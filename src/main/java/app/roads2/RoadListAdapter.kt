/*
 * Shows a mixed list of header rows and rated road rows in a RecyclerView, and reports taps on a
 * road row or its image to an OnRoadClickListener. getItemViewType maps each item's type to a
 * layout id, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the
 * item and a divider flag to the holder's bind.
 */
package app.roads2

import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem

import app.resources.R
import app.resources.ResourceIdsFirst
import app.ui.binding.LabelBinding
import app.ui.binding.RatedItemBinding
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.data.api.model.BaseModel


class RoadListAdapter(
    private var listFragmentItems: ArrayList<ListFragmentItem>,
    private val listener: OnRoadClickListener
) : RecyclerView.Adapter<RoadListAdapter.ItemViewHolder>() {

    interface OnRoadClickListener {
        fun onRoadDetails(road: BaseModel)
        fun onRoadSelected(road: BaseModel)
    }

    /**
     * Stores the caller's list itself and redraws every row, so changes made to that list later
     * show only when rows are rebound.
     */
    fun setitems(listFragmentItems: ArrayList<ListFragmentItem>) {
        this.listFragmentItems = listFragmentItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listFragmentItems.size

    /**
     * Layout ids double as view types, so onCreateViewHolder compares against
     * ResourceIdsFirst.label.
     */
    override fun getItemViewType(position: Int): Int {
        // Only type 0 gets the label layout; every other type, including unknown ones, gets a
        // rated row.
        return when (listFragmentItems[position].type) {
            0 -> ResourceIdsFirst.label
            else -> ResourceIdsFirst.ratedItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return if (viewType == ResourceIdsFirst.label) {
            val binding = LabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        }
        else {
            val binding = RatedItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            RoadViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // если есть следующий элемент и это не хидер, то при помощи флага покажем линию
        var next = false
        if (listFragmentItems.isNotEmpty()) {
            // For the last position, such as position 4 of 5 items, size-1 equals position, so
            // there is no next item and the flag stays false.
            if (listFragmentItems.size-1 > position) {
                next = listFragmentItems[position + 1].type != 0
            }
        }
        holder.bind(listFragmentItems[position], next)
    }

    abstract inner class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        abstract fun bind(item: ListFragmentItem, showDivider: Boolean)
    }

    inner class HeaderViewHolder(private val vb: LabelBinding) : ItemViewHolder(vb.root) {

        override fun bind(item: ListFragmentItem, showDivider: Boolean) {
            // A type-0 item that is not a RoadPart throws ClassCastException here, and a
            // non-header item that is not a BaseModel fails the same way below.
            vb.text.text = (item as RoadPart).roadPart
        }
    }

    inner class RoadViewHolder(private val vb: RatedItemBinding) : ItemViewHolder(vb.root) {

        override fun bind(item: ListFragmentItem, showDivider: Boolean) {
            val road = item as BaseModel
            vb.ratingRow.setOnClickListener { onRoadClick(this@RoadListAdapter, road, it) }

            // The rating comes from ratingPoints parsed as a number; if that is missing or not a
            // number, it falls back to rating.rating and then to 0.0.
            vb.ratingBar.showRating(road.ratingPoints?.toDoubleOrNull() ?: road.rating?.rating ?: 0.0, false)
            // The count follows the same order: reviewsCount, then rating.count, then "0".
            val cnt = road.reviewsCount ?: road.rating?.count ?: "0"
            // The plural form follows the last digit: "21" takes reviews_one, "3" reviews_few, "0"
            // reviews_many, and an ending of 11 to 14 reviews_many; a non-digit ending clears the
            // text; an empty count makes last() throw.
            val votes = when (if (cnt.length > 1 && cnt[cnt.length - 2] == '1' && cnt.last() in '1'..'4') '0' else cnt.last()) {
                '5', '6', '7', '8', '9' -> vb.root.context.getString(R.string.reviews_many, cnt)
                '1' -> vb.root.context.getString(R.string.reviews_one, cnt)
                '2', '3', '4' -> vb.root.context.getString(R.string.reviews_few, cnt)
                '0' -> vb.root.context.getString(R.string.reviews_many, cnt)
                else -> null
            }
            // Parentheses are removed only when the formatted string both starts and ends with
            // them.
            vb.votes.text = if (votes != null) votes.removeSurrounding("(", ")") else null
            vb.summary.text = road.name

            // A null or empty address is shown as it is; any other address has its markup
            // stripped.
            vb.name.text = if (road.address.isNullOrEmpty()) {
                road.address
            } else {
                (road.address ?: "").stripHtml()
            }

            // road must be non-null or this throws; a value longer than 8 characters keeps its
            // first 7 plus "...", so "ABCDEFGHIJ" becomes "ABCDEFG...".
            vb.comment.text = if (road.road!!.length <= 8)
                road.road
            else
            road.road!!.slice(0..6) + "..."

            // For this one road value the distance is hidden with INVISIBLE, which keeps its space
            // in the layout; every other value shows the km text.
            if (road.road == "Нас.пункты") {
                vb.date.setVisibility(View.INVISIBLE)
            } else {
                vb.date.setVisibility(View.VISIBLE)
                vb.date.text = "${road.km} км"
            }

            vb.author.text = buildDescription(road).stripHtml()

            vb.image.setOnClickListener {
                onRoadDetailsClick(this@RoadListAdapter, road, it) }
        }

        /**
         * Starts with lr_on when lr is "1" and lr_off otherwise, appends the uturn text with no
         * separator when uturn is "1", then adds ", hint" if hint is non-empty; for example lr
         * "1", uturn "0", hint "x" gives lr_on followed by ", x".
         */
        private fun buildDescription(road: BaseModel): String {
            var descr = (
                    (if (road.lr == "1") {
                        vb.root.context.getString(R.string.lr_on)
                    } else {
                        vb.root.context.getString(R.string.lr_off)
                    }) +
                            (if (road.uturn == "1") {
                                vb.root.context.getString(R.string.uturn)
                            } else {
                                ""
                            })
                    )

            road.hint?.let {
                if (it.isNotEmpty())
                    descr += ", ${road.hint}"
            }

            return descr
        }

        // Убирает HTML-разметку, разбирая текст дважды
        private fun String.stripHtml(): String =
            Html.fromHtml(Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString(), Html.FROM_HTML_MODE_COMPACT).toString()
    }

    /**
     * Reports a tap on the rating row to the listener as a selection of the bound model.
     */
    private fun onRoadClick(s: RoadListAdapter, road: BaseModel, view: View) {
        s.listener.onRoadSelected(road)
    }

    /**
     * Reports a tap on the image to the listener as a request for the model's details.
     */
    private fun onRoadDetailsClick(s: RoadListAdapter, road: BaseModel, view: View) {
        s.listener.onRoadDetails(road)
    }
}
