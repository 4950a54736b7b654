/*
 * Shows road points in a RecyclerView, one item_point row per BaseModel. setList replaces the data
 * and redraws every row. onBindViewHolder fills each row from its model, and getHint builds the
 * side and u-turn line. A tap on the whole row goes to the ItemClick callback, and a tap on the
 * action button goes to ActionClick.
 */
package com.garvenor.dornet.ui.listwithoutroads.listpoints

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.utils.Utils

class PointListAdapter(
    val context: Context,
    val callback: ItemClick,
    val actionCallBack: ActionClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClick {
        fun onItemClick(point: BaseModel)
    }

    interface ActionClick {
        fun onActionClick(point: BaseModel)
    }

    private var pointsList: MutableList<BaseModel> = arrayListOf()
    private var type = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_point,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return pointsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = pointsList[position] as BaseModel
        (holder as ViewHolder).name.text = item.name
        // A null address leaves the text null. An empty address is shown as it is, and only a
        // non-empty one goes through Utils.parseText.
        holder.address.text = item.address?.let {
            if (it.isNotEmpty()) Utils.parseText(
                it
            ) else it
        }
        holder.road.text = item.roadPart
        holder.roadTag.text = item.road
        holder.distance.text = "${item.km} КМ"
        holder.hint.text = Utils.parseText(getHint(item))
        // Listeners are set again on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.parentView.setOnClickListener { callback.onItemClick(item) }
        holder.action.setOnClickListener { actionCallBack.onActionClick(item) }
    }

    fun setList(pointsList: List<BaseModel>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setList is called again.
        this.pointsList = pointsList.toMutableList()
        // Redraws the whole list because no per-item change is tracked.
        notifyDataSetChanged()
    }

    /**
     * Any lr other than "1", including null, gives the left-side text. A non-empty hint is added
     * last. For example, lr "1", uturn "1" and hint "X" give "Справа из Москвы, есть разворот, X".
     */
    fun getHint(model: BaseModel): String {
        val leftRight = if (model.lr == "1") "Справа из Москвы" else "Слева из Москвы"
        var uTurn =
            if (model.uturn == "1") "$leftRight, есть разворот" else leftRight
        if (!model.hint.isNullOrEmpty()) {
            uTurn += ", ${model.hint}"
        }
        return uTurn
    }

    /**
     * Finds each row's views once, when the row is inflated, so binding does not look them up
     * again.
     */
    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val road = rootView.findViewById<TextView>(R.id.roadPartTextView)
        val parentView = rootView.findViewById<ConstraintLayout>(R.id.parentView)
        val hint = rootView.findViewById<TextView>(R.id.hintTextView)
        val name = rootView.findViewById<TextView>(R.id.nameTextView)
        val address = rootView.findViewById<TextView>(R.id.addressTextView)
        val roadTag = rootView.findViewById<TextView>(R.id.roadNameSmallTagView)
        val distance = rootView.findViewById<TextView>(R.id.kmSmallTagView)
        val action = rootView.findViewById<FrameLayout>(R.id.actionsImageView)
        val favourite = rootView.findViewById<ImageView>(R.id.img_favourite)
    }
}
