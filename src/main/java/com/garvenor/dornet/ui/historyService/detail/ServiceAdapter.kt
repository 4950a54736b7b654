/*
 * Shows history service entries in a RecyclerView, one row per element: the name goes in one text
 * view, and a second text view shows the tyre value, else the quantity, else nothing. setList
 * replaces the whole backing list and redraws every row, so callers pass the full list each time.
 */
package com.garvenor.dornet.ui.historyService.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.HistoryServiceElement
import com.garvenor.dornet.utils.makeGone

class ServiceAdapter (val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var serviceList = mutableListOf<HistoryServiceElement>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = serviceList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            serviceList[position].let { item ->
                name.text = item.serviceName
                // Rows are recycled, so visibility is reset before each bind; without this, a row
                // hidden for an earlier item would stay hidden.
                tyre.visibility = View.VISIBLE
                if(!item.tyre.isNullOrEmpty()){
                    tyre.text = item.tyre
                }else{
                    if(!item.qty.isNullOrEmpty()){
                        // For example, a qty of "4" with no tyre shows "4 Шт.".
                        tyre.text = "${item.qty} Шт."
                    }else{
                        tyre.makeGone()
                    }

                }
            }
        }
    }

    fun setList(histroyList:List<HistoryServiceElement>) {
        // Copies into a new mutable list, so later changes to the caller's list do not reach the
        // adapter.
        this.serviceList = histroyList.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder(rootView: View): RecyclerView.ViewHolder(rootView){
        val name: TextView = rootView.findViewById(R.id.nameTextView)
        val tyre: TextView = rootView.findViewById(R.id.bouns_point)
    }
}
