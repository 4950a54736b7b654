/*
 * Shows a list of partners, each row with the partner's name, an add control and a remove control.
 * Every bound row wires both controls to the callbacks passed in, then picks which controls show
 * from partner.active and isPartnerAdded. addPartners and updatePartner change the backing list
 * and redraw every row. mList is set in init to the same ArrayList object as list, so a removal
 * through mList also changes getItemCount and later binds.
 */
package com.garvenor.dornet.ui.auth.signup.partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Partner

class PartnerListAdapter(
    private var list: ArrayList<Partner>,
    private val removeCallback: RemoveCallBack,
    private val addCallBack: AddCallBack,
    val isPartnerAdded: Boolean
) : RecyclerView.Adapter<PartnerListAdapter.MainViewHolder>() {
    private lateinit var mList: ArrayList<Partner>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_partners, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.onBind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends without checking for duplicates, so a partner passed twice appears twice; every row
     * is then rebound.
     */
    fun addPartners(partners: ArrayList<Partner>) {
        list.addAll(partners)
        notifyDataSetChanged()

    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read once, when the holder is created, from the layout's starting text, so a recycled
         * holder that last showed an active partner can get the original title back.
         */
        private val defaultSendCarText: CharSequence =
            itemView.findViewById<TextView>(R.id.title_send_car).text

        fun onBind(partner: Partner) {
            // Surname goes on the first line and name on the second.
            itemView.findViewById<TextView>(R.id.name).text = partner.surname + "\n" + partner.name
            itemView.findViewById<FrameLayout>(R.id.add_partner).setOnClickListener {
                addCallBack.addPartner(partner)
            }
            itemView.findViewById<ImageView>(R.id.remove_partner).setOnClickListener {
                removeCallback.removePartner(partner)
            }
            // For an active partner, add stays visible but its listener is swapped for an empty
            // one, so the addCallBack wired above never fires for this row.
            if (partner.active == 1) {
                itemView.findViewById<ImageView>(R.id.remove_partner).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.add_partner).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.add_partner).setOnClickListener { }
                itemView.findViewById<TextView>(R.id.title_send_car).text = "Машина передана"
            } else {
                // Restores the captured title, because a recycled holder may still show the active
                // partner's text.
                itemView.findViewById<TextView>(R.id.title_send_car).text = defaultSendCarText
                // Remove is hidden first so that it becomes visible only when isPartnerAdded is
                // false.
                itemView.findViewById<ImageView>(R.id.remove_partner).visibility = View.GONE

                if (!isPartnerAdded) {
                    itemView.findViewById<ImageView>(R.id.remove_partner).visibility = View.VISIBLE
                    itemView.findViewById<FrameLayout>(R.id.add_partner).visibility = View.VISIBLE
                }
            }
        }
    }

    interface RemoveCallBack {
        fun removePartner(partner: Partner)
    }

    interface AddCallBack {
        fun addPartner(partner: Partner)
    }

    init {
        mList = list
    }

    /**
     * Removes the first element equal to partner from the shared list; if none matches, the list
     * is unchanged but all rows are still redrawn.
     */
    fun updatePartner(partner: Partner) {
        mList.remove(partner)
        notifyDataSetChanged()

    }
}
