/*
 * Shows reconciliation acts in a RecyclerView, one row per act. Rows are added with addActs and
 * are filled in when each holder is bound. A row shows the act's date, period, contract, agent and
 * state. It also shows a file link only when the act has a URL, and a tap on that link opens the
 * URL in another app through an ACTION_VIEW intent started from the adapter's context.
 */
package com.garvenor.dornet.ui.client.docs.acts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.ReconcileAct

class MyActsActivityAdapter(
    val context: Context
) : RecyclerView.Adapter<MyActsActivityAdapter.MainViewHolder>() {
    /**
     * Items are only ever appended, never cleared or replaced, so calling addActs twice with the
     * same acts shows each of them twice.
     */
    private var mList = ArrayList<ReconcileAct>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_my_acts,
                parent,
                false
            )


        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val tro = mList[position]

        holder.onBind(tro)

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun addActs(list: List<ReconcileAct>) {
        mList.addAll(list)
        // Rebinds every visible row, not only the appended range, and has no item animations.
        notifyDataSetChanged()
    }


    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun onBind(act: ReconcileAct) {
            itemView.findViewById<TextView>(R.id.txt_period).text =
                "дата акта сверки ${act.requested}"
            itemView.findViewById<TextView>(R.id.doc_period).text = act.period
            itemView.findViewById<TextView>(R.id.txt_dogovor).text = act.contract
            itemView.findViewById<TextView>(R.id.txt_company).text = act.agent
            itemView.findViewById<TextView>(R.id.txt_Status).text = act.state

            // Holders are recycled, so both branches must set visibility: without the GONE branch
            // a row for an act with no URL could keep the link shown by an earlier act.
            if (!act.url.isNullOrEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.file_link).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.file_link).setOnClickListener {
                    // The URL is read from the act captured at bind time, so each rebind replaces
                    // the listener with one for the current act.
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            act.url
                        )
                    )
                    context.startActivity(intent)
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.file_link).visibility = View.GONE
            }

        }


    }

}
