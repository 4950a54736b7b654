/*
 * Turns a list of service keys into fixed-width cards, each with an icon and a title.
 * ServiceAdapter inflates one row layout per holder and hands each key to
 * ServiceViewHolder.bindService. That method first sizes the card from the screen's pixel width,
 * then picks the drawable and string for the key. Each holder finds its title and icon views once
 * and reuses them every time it is rebound to another key.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.ResourceIdsFifth
import app.resources.ResourceIdsFirst
import app.util.UiUtils

class ServiceAdapter(private val serviceList: ArrayList<String>) :
    RecyclerView.Adapter<ServiceViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Passing the parent still
     * gives the root LayoutParams, and bindService relies on them when it sets the width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            ResourceIdsFirst.serviceItem, parent,
            false
        )
        return ServiceViewHolder(inflatedView)
    }

    override fun getItemCount(): Int = this.serviceList.size

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bindService(this.serviceList[position], position)
    }
}

/**
 * Title and icon lookups happen once, in the constructor. The card view is looked up again on
 * every bind.
 */
class ServiceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private var view: View = v
    private var txtCategoryTitle: TextView = itemView.findViewById(ResourceIds.serviceTitle)
    private var imgCategoryIcon: ImageView = itemView.findViewById(ResourceIds.serviceIcon)

    fun bindService(serviceType: String, position: Int) {

        val amount : Int

        // Wider cards on screens at least 1080px wide
        if ( view.resources.displayMetrics.widthPixels >= 1080) {
            // For example, a screen exactly 1080px wide takes the 115 branch and one 1079px wide
            // takes the 100 branch. toInt drops any fractional part of the result.
            amount = UiUtils.dpToPx(115).toInt()
        } else {
            amount = UiUtils.dpToPx(100).toInt()
        }

        // The root and the inner card get the same width so that they stay aligned. This writes
        // into the existing LayoutParams and assumes they are non-null.
        view.layoutParams.width = amount
        itemView.findViewById<CardView>(ResourceIds.serviceCard).layoutParams.width = amount

        // Keys are matched exactly and case-sensitively, in mixed styles such as "truckWash",
        // "parks_refs" and "ic_banya", so a key has to be spelled exactly as one of these
        // branches. Every branch sets both the icon and the title.
        when (serviceType) {
            "truckWash" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableTruckWash)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringTruckWash)
            }
            "wc" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableWc)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringWc)
            }
            "wifi" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableWifi)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringWifi)
            }
            "hotel" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableHotel)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringHotel)
            }
            "shower" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableShower)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringShower)
            }
            "sauna" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableSauna)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringSauna)
            }
            "cctv" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableCctv)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringCctv)
            }
            "laundry" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableLaundry)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringLaundry)
            }
            "barrier" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableBarrier)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringBarrier)
            }
            "groceryStore" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableGroceryStore)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringGroceryStore)
            }
            "parks_refs" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableParksRefs)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringParksRefs)
            }
            "parks_trals" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableParksTrals)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringParksTrals)
            }
            "tireFitting" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableTireFitting)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringTireFitting)
            }
            "cafe" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableCafe)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringCafe)
            }
            "fence" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableFence)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringFence)
            }
            "asphalt" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableAsphalt)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringAsphalt)
            }
            "sparepartsStore" -> {
                imgCategoryIcon.setImageResource(DrawableIds.drawableSparepartsStore)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringSparepartsStore)
            }
            "ic_banya" -> {
                // Reuses the sauna drawable but pairs it with its own banya title, so two keys
                // share one icon.
                imgCategoryIcon.setImageResource(DrawableIds.drawableSauna)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringBanya)
            }
            else -> {
                // Any key not listed above shows the tire-fitting icon together with the
                // truck-wash title.
                imgCategoryIcon.setImageResource(DrawableIds.drawableTireFitting)
                txtCategoryTitle.text = view.context.getString(ResourceIdsFifth.stringTruckWash)
            }
        }
    }
}
