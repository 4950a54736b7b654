/*
 * Lists Canteen entries with name, address, coordinates, road and distance, and reports the chosen
 * canteen to one listener. Tapping the whole row or its action button gives the same callback.
 * Name and address go through Utils.parseText only when they have content, and the rating widget
 * from the shared row layout is always hidden. The holder is nested rather than inner, so it gets
 * everything it needs through onBind.
 */
package com.garvenor.dornet.ui.bonus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Canteen
import com.garvenor.dornet.ui.widget.RatingView
import com.garvenor.dornet.utils.Utils

class CanteenAdapter(list: List<Canteen>?, private val listener: CanteenAdapterListener) :
    RecyclerView.Adapter<CanteenAdapter.MainViewHolder>() {

    interface CanteenAdapterListener {
        fun onActionClicked(canteen: Canteen)
    }

    /**
     * Nullable, but dereferenced with !! when counting and binding, so a null list throws as soon
     * as the RecyclerView asks for the count.
     */
    private var mList: List<Canteen>? = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_basemodel, parent, false)

        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.onBind(mList!![position], listener)
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(canteen: Canteen, listener: CanteenAdapterListener) {
            // Null or empty text is shown as it is, so Utils.parseText is called only when there
            // is text to give it.
            itemView.findViewById<TextView>(R.id.nameTextView).text =
                if (canteen.name.isNullOrEmpty()) canteen.name else Utils.parseText(canteen.name)
            itemView.findViewById<TextView>(R.id.addressTextView).text =
                if (canteen.address.isNullOrEmpty()) canteen.address else Utils.parseText(canteen.address)
            // Built straight from the raw fields; a null field prints as the word null inside the
            // brackets.
            itemView.findViewById<TextView>(R.id.hintTextView).text =
                "GPS: (${canteen.lattitude}, ${canteen.longtitude})"

            itemView.findViewById<TextView>(R.id.roadNameSmallTagView).text = canteen.road
            // The km value is followed by a fixed suffix.
            itemView.findViewById<TextView>(R.id.kmSmallTagView).text =
                "${canteen.km} \u041a\u041c"
            // Hidden on every bind, so no row of this list shows a rating.
            itemView.findViewById<RatingView>(R.id.ratingView).visibility = View.GONE
            itemView.findViewById<FrameLayout>(R.id.actionsImageView)
                .setOnClickListener { listener.onActionClicked(canteen) }
            // The same callback as the action button, so a tap anywhere on the row gives the
            // canteen.
            itemView.setOnClickListener { listener.onActionClicked(canteen) }
        }
    }
}
