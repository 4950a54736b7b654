/*
 * Shows each phone number as a tappable row, and a tap opens the dialer with that number filled
 * in. The adapter hands each string and the activity to its view holder, which sets the label and
 * the click handler on bind.
 */
package com.garvenor.dornet.ui.detail.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R

class PhoneAdapter(private var mList: List<String>?, private var activity: FragmentActivity) :
    RecyclerView.Adapter<PhoneAdapter.MainViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_phone, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // mList must be non-null whenever the RecyclerView counts or binds rows, because both
        // places read it with !!.
        holder.onBind(mList!![position], activity)
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(phone: String, context: Context) {
            itemView.findViewById<TextView>(R.id.actionPhone).text = "Позвонить $phone"
            itemView.findViewById<TextView>(R.id.actionPhone).setOnClickListener {
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call. The activity is the context here, so starting it needs no new-task flag.
                val intent = Intent(
                        Intent.ACTION_DIAL, Uri.fromParts(
                        "tel", phone, null
                )
                )
                context.startActivity(intent)
            }
        }
    }
}
