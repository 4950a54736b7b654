/*
 * Shows BonusType entries as cards with name, points, description and a round image loaded through
 * Glide. Taps go to two listeners: one for choosing the bonus and one for the cafe button. The
 * typeId decides which area takes the choosing tap and whether the cafe button is visible. The
 * list is set only in the constructor and is read with !!, so it must be non-null by the time the
 * RecyclerView counts or binds items.
 */
package com.garvenor.dornet.ui.bonus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alexvasilkov.gestures.commons.circle.CircleImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garvenor.dornet.GlideApp
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.BonusType

class BonusAdapter(list: List<BonusType>?,
                   private val listener: BonusAdapterListener,
                   private val listCafeListener: ListCafeListener
) :
    RecyclerView.Adapter<BonusAdapter.MainViewHolder>() {
        
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before a holder is bound, so it is
     * initialized by the time onBind hands it to Glide.
     */
    private lateinit var context: Context

    interface BonusAdapterListener {
        fun onItemClicked(bonusType: BonusType)
    }
    
    interface ListCafeListener {
        fun onCafeListClicked(bonusType: BonusType)
    }

    /**
     * Nullable, but getItemCount and onBindViewHolder both dereference it with !!. A null list
     * therefore throws NullPointerException on the first count.
     */
    private var mList: List<BonusType>? = list
    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bonus, parent, false)

        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.onBind(mList!![position], listener)
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    /**
     * Declared inner so it can read the adapter's context and listCafeListener, while the choosing
     * listener is passed in on each bind.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(bonusType: BonusType, listener: BonusAdapterListener) {
            // The cafe listener is attached on every bind, but the button only shows in the typeId
            // "1" branch below.
            itemView.findViewById<FrameLayout>(R.id.cafeButton).setOnClickListener {
                listCafeListener.onCafeListClicked(bonusType)
            }
            // Example: typeId "1" wires the tap to bonusActive and shows the cafe button. Any
            // other value, null included, wires bonusLayout and hides the button. Visibility is
            // set in both branches, so a recycled holder does not keep the previous row's state.
            if (bonusType.typeId == "1") {
                itemView.findViewById<ConstraintLayout>(R.id.bonusActive).setOnClickListener {
                    listener.onItemClicked(bonusType)
                }
                itemView.findViewById<FrameLayout>(R.id.cafeButton).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.bonusLayout).setOnClickListener {
                    listener.onItemClicked(bonusType)
                }
                itemView.findViewById<FrameLayout>(R.id.cafeButton).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.bonusText).text = bonusType.typeName
            itemView.findViewById<TextView>(R.id.bonusPoints).text = bonusType.bonusPoints
            itemView.findViewById<TextView>(R.id.bonusDescription).text = bonusType.description

            // Uses the context captured in onCreateViewHolder. The placeholder shows until the
            // image loads, and DiskCacheStrategy.ALL keeps both the source and the cropped result
            // on disk.
            GlideApp
                .with(context)
                .load(bonusType.imgUrl)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(itemView.findViewById<CircleImageView>(R.id.img_bonus))
        }
    }
}
