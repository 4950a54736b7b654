/*
 * Renders a favourites list in which items of type 0 are section titles and all others are point
 * rows with name, address, road, km tag and a direction hint. setList replaces the list and
 * removeItem shrinks it, each followed by a full rebind. getItemViewType returns a layout that
 * onCreateViewHolder both inflates and uses to choose the holder. Row taps and action-button taps
 * go to the two callbacks passed at construction.
 */
package com.garvenor.dornet.ui.profile.favourites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.TitleType
import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem
import com.garvenor.dornet.utils.Utils

class MyFavouritesAdapter(
    val context: Context,
    val callback: ItemClick,
    val actionCallBack: ActionClick
) : RecyclerView.Adapter<MyFavouritesAdapter.MyFavouritesViewHolder>() {

    private var pointsList: MutableList<ListFragmentItem> = mutableListOf()
    private var type : String = ""

    abstract inner class MyFavouritesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun onBind(item: ListFragmentItem, showSeparator: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFavouritesViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = mInflater.inflate(viewType, parent, false)
        val holder: MyFavouritesViewHolder
        when (viewType) {
            R.layout.item_sort_favorite_title -> {
                holder = TitleViewHodler(view)
            }
            else -> {
                holder = BaseModelViewHolder(view)
            }
        }
        return holder
    }


    override fun getItemCount(): Int {
        return pointsList.size
    }

    /**
     * The layout resource ID doubles as the view type. Title rows (type 0) must therefore be
     * TitleType and every other item a BaseModel, or the casts in onBind throw.
     */
    override fun getItemViewType(position: Int): Int {
        return when (pointsList[position].type) {
            0 -> {
                R.layout.item_sort_favorite_title
            }
            else -> {
                R.layout.item_favourites
            }
        }
    }

    override fun onBindViewHolder(viewHolder: MyFavouritesViewHolder, position: Int) {
        // && binds tighter than ||, so a row shows its divider only if it is not last and the next
        // item is not a title. For [title, A, B, title, C], A shows it while B and C hide it. The
        // position check also keeps position + 1 in range.
        val showSeparator =
            (pointsList.isEmpty() || pointsList.size - 1 != position && pointsList[position + 1].type != 0)
        viewHolder.onBind(pointsList[position], showSeparator, position)
    }

    inner class TitleViewHodler(itemView: View) : MyFavouritesViewHolder(itemView) {

        override fun onBind(item: ListFragmentItem, showSeparator: Boolean, position: Int) {
            itemView.findViewById<TextView>(R.id.roadPartTextView).text =
                (item as TitleType).title
        }
    }

    inner class BaseModelViewHolder(itemView: View) : MyFavouritesViewHolder(itemView) {

        override fun onBind(item: ListFragmentItem, showSeparator: Boolean, position: Int) {
            val model = item as BaseModel
            itemView.findViewById<TextView>(R.id.nameTextView).text = model.name
            itemView.findViewById<TextView>(R.id.addressTextView).text =
                if (!model.address.isNullOrEmpty())
                    Utils.parseText(model.address!!)
                else
                    model.address

            itemView.findViewById<TextView>(R.id.roadNameSmallTagView).text = model.road
            // Points whose road equals this fixed label get no km tag; others show km followed by
            // the unit suffix.
            if (model.road == "Нас.пункты") {
                itemView.findViewById<TextView>(R.id.kmSmallTagView).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.kmSmallTagView).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.kmSmallTagView).text = model.km + " КМ"
            }
            itemView.findViewById<TextView>(R.id.hintTextView).text = Utils.parseText(getHint(model))

            // The position captured here is the one at bind time. removeItem rebinds every row, so
            // it stays current after a removal. Each bind replaces the listeners on a recycled
            // view.
            itemView.findViewById<ConstraintLayout>(R.id.parentView).setOnClickListener {
                callback.onItemClick(model, position)
            }

            itemView.findViewById<FrameLayout>(R.id.actionsImageView).setOnClickListener {
                actionCallBack.onActionClick(model)
            }

            if (!showSeparator) {
                itemView.findViewById<View>(R.id.dividerView).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.dividerView).visibility = View.VISIBLE
            }
        }

        /**
         * lr "1" picks the first direction phrase and any other value the second. uturn "1" and a
         * non-empty hint each append after a comma. For example, lr "1", uturn "0", hint "x" gives
         * the first phrase followed by ", x".
         */
        fun getHint(model: BaseModel): String {
            var hint = if (model.lr == "1")
                "Справа из Москвы"
            else
                "Слева из Москвы"

            if (model.uturn == "1")
                hint += ", есть разворот"
            if (!model.hint.isNullOrEmpty())
                hint += ", " + model.hint
            return hint
        }
    }

    /**
     * removeAt throws for a position outside the list. The full rebind refreshes the dividers and
     * captured positions of the following rows.
     */
    fun removeItem(position: Int) {
        pointsList.removeAt(position)
        notifyDataSetChanged()
    }

    fun setList(pointsList: List<ListFragmentItem>) {
        // Copies into a new list, so later changes to the caller's list do not reach the adapter
        // until setList is called again.
        this.pointsList = pointsList.toMutableList()
        notifyDataSetChanged()
    }

    interface ItemClick {
        fun onItemClick(point: BaseModel, position: Int)
    }

    interface ActionClick {
        fun onActionClick(point: BaseModel)
    }
}
