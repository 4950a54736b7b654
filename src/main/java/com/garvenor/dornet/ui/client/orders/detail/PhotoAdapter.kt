/*
 * Shows photo URLs as RecyclerView items, loading each into an ImageView with Glide and reporting
 * taps through ItemClicked. setList replaces the backing list and redraws every item, and
 * onBindViewHolder loads the image at that position and wires a click that hands the whole list
 * plus the tapped URL to the callback.
 */
package com.garvenor.dornet.ui.client.orders.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garvenor.dornet.GlideApp
import com.garvenor.dornet.R

class PhotoAdapter(
    val context: Context,
    val callBack: ItemClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setList replaces this list rather than changing it, and it starts empty, so getItemCount is
     * 0 until the first setList.
     */
    private var photos = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)

        return ViewHolder(itemLayoutView)
    }

    override fun getItemCount() = photos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let { item ->
            val url = photos[position]
            // Glide shows the placeholder until loading finishes, and DiskCacheStrategy.ALL keeps
            // both the source and the cropped result on disk.
            GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(item.photo)

            item.parentView.setOnClickListener {
                // An empty URL makes the item ignore taps, so the callback never receives an empty
                // string as the tapped URL.
                if (url != "") {
                    callBack.itemClicked(photos as ArrayList<String>, url)
                }
            }
        }
    }

    fun setList(photos: List<String>) {
        this.photos = photos.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val photo: ImageView = rootView.findViewById<ImageView>(R.id.photo)
        val parentView: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.parent_view)
    }

    interface ItemClicked {
        fun itemClicked(photos: ArrayList<String>, url: String)
    }
}
