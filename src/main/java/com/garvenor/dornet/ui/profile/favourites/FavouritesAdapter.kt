/*
 * Shows favourite points grouped under category headers in a RecyclerView. The list mixes header
 * items, whose type is 0 and which are cast to TitleType, with BaseModel points. The adapter picks
 * a view type per item and binds each item with a holder. Removing a point also drops its header
 * once no point of that category is left, and an empty list is reported through
 * EmptyStateCallback. A tap on a point goes to PointCallback with the point's adapter position.
 */
package com.garvenor.dornet.ui.profile.favourites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import app.resources.ResourceIdsFirst
import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem as ListItem
import app.ui.binding.ItemHeaderBinding
import app.ui.binding.RatingCardBinding
import app.util.AppUtils
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.TitleType

class FavouritesAdapter(private val callback: PointCallback, private val actionCallBack: ActionCallback, private val emptyStateCallback: EmptyStateCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Headers come before their points; positions here are the positions passed to the holders and
     * to removeItem.
     */
    private var items: MutableList<ListItem> = ArrayList()



    fun setPoints(pointsList: MutableList<ListItem>) {
        // Copied, so later changes to the caller's list do not reach the adapter.
        items = ArrayList(pointsList)
        notifyDataSetChanged()
    }

    /**
     * moveFrom must be a valid index. E.g. [header A, a1, header B, b1]: removing 3 leaves no
     * point in B, so header B at index 2 goes as well, leaving [header A, a1].
     */
    fun removeItem(moveFrom: Int) {
        var element = items.removeAt(moveFrom)
        when (element){
            is BaseModel->{
                val title = (element as BaseModel).category
                val points =  ArrayList<BaseModel>()
                for(item in items){
                    when(item){
                        is BaseModel->points.add(item)
                    }
                }
                var count = 0

                if (points.isNotEmpty()){

                    points.forEach {
                        if (it.category == title) {
                            ++count
                        }
                    }
                }
                if (count ==0){
                    // Finds the header whose title equals the removed point's category; if none is
                    // found, nothing more is removed.
                    val index =  items.indexOfFirst { it is TitleType && it.title == title }
                    if (index != -1){
                        items.removeAt(index)
                    }
                }
            }
        }
        notifyDataSetChanged()
        // Checked after the notify so the empty-state callback sees the adapter already cleared.
        if (items.isEmpty()) {
            emptyStateCallback.onEmptyState()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids serve as view types; onCreateViewHolder treats any type other than
        // the header layout as a point.
        return if (this.items.get(position).type == 0) ResourceIdsFirst.headerItemLayout else ResourceIdsFirst.pointItemLayout
    }

    interface ActionCallback {
    }

    interface PointCallback {
        fun onPointClick(point: BaseModel, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == ResourceIdsFirst.headerItemLayout) {
            return HeaderViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return PointViewHolder(RatingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    fun bindItem(holder: BaseViewHolder, position: Int) {
        // True only when another item follows and it is not a header, so the last point of a group
        // or of the list gets false.
        val hasNext = position < items.size - 1 && items[position + 1].type != 0
        holder.bind(items[position], hasNext, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem, hasNext: Boolean, position: Int)
    }

    interface EmptyStateCallback {
        fun onEmptyState()
    }

    inner class HeaderViewHolder(private val binding: ItemHeaderBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: ListItem, hasNext: Boolean, position: Int) {
            binding.titleText.text = (item as TitleType).title
        }
    }

    inner class PointViewHolder(private val binding: RatingCardBinding) : BaseViewHolder(binding.root) {
        private fun buildDirectionText(point: BaseModel): String {
            // lr "1" picks one direction string, anything else the default; a "1" uturn appends a
            // suffix and a non-empty hint is added after a comma.
            var text = if (point.lr.equals("1")) {
                binding.root.context.getString(ResourceIdsFifth.directionLr)
            } else {
                binding.root.context.getString(ResourceIdsFifth.directionDefault)
            }

            if (point.uturn == ("1")) {
                text += binding.root.context.getString(ResourceIdsFifth.uturnSuffix)
            }

            if (!point.hint.isNullOrEmpty()) {
                text += ", " + point.hint
            }

            return text
        }

        override fun bind(item: ListItem, hasNext: Boolean, position: Int) {
            val point = item as BaseModel

            binding.dateText.text = point.name
            // A null address stays null and an empty one is shown as is; only non-empty text goes
            // through stripHtml.
            var linkCoordinate = point.address?.let {
                if (it.isEmpty()) {
                    it
                } else {
                    AppUtils.stripHtml(it)
                }
            }
            binding.titleText.text = linkCoordinate
            binding.detailText.text = point.road


            // One particular road value hides the distance; any other road shows km followed by
            // the unit string.
            if (point.road == "Нас.пункты") {
                binding.countText.setVisibility(View.GONE)
            } else {
                binding.countText.setVisibility(View.VISIBLE)
                binding.countText.text = point.km + " "+ binding.countText.context.getString(ResourceIdsFifth.kmUnit)
            }
            val count = point.rating?.count
            // Exact counts "11" to "14" take the many form before the last-digit rule is used.
            val enOtziv = when(count) {
                "11", "12", "13", "14" -> binding.root.context.getString(ResourceIdsFifth.ratingCountMany, count)
                else -> null
            }
            val lastDigit = count?.let { it.lastOrNull() }

            // Picks the plural form by the last character, e.g. "21" gives one, "24" few and "25"
            // many; a null, empty or non-digit count gives null, so the text is cleared.
            val ruOtziv = when (lastDigit) {
                '1' -> binding.root.context.getString(ResourceIdsFifth.ratingCountOne, count)
                '2', '3', '4' -> binding.root.context.getString(ResourceIdsFifth.ratingCountFew, count)
                '0', '5', '6', '7', '8', '9' -> binding.root.context.getString(ResourceIdsFifth.ratingCountMany, count)
                else -> null
            }
            binding.noteText.text = enOtziv ?: ruOtziv

            val directionText = AppUtils.stripHtml(buildDirectionText(point))
            binding.valueText.text = directionText

            binding.ratingView.showRating(point.rating?.rating, false)

            // The position is captured when the holder is bound and is passed back to the activity
            // as the index for removeItem.
            binding.contentLayout.setOnClickListener { callback.onPointClick(point, position) }

        }
    }
}
