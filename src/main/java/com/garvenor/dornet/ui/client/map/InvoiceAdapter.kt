/*
 * Lists contracts as tappable rows labelled with the contract name and organisation. A tap flips
 * the contract's selection flag and hands the same object to the ItemClicked callback, which
 * decides what to do with it.
 */
package com.garvenor.dornet.ui.client.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Contract

class InvoiceAdapter(val context: Context, val callback: ItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<Contract> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invoice, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = list[position]
        holder.name.text = "${item.contractLongname} с ${item.orgName}"
        holder.parentView.setOnClickListener {
            // The flag is changed on the shared Contract object itself, so the caller's references
            // see the change. This adapter never reads isSelected when drawing a row.
            item.isSelected = !item.isSelected
            callback.onItemClick(item)
        }
    }

    fun setList(list: List<Contract>) {
        // Copies the list, so later changes to the caller's list don't alter the rows, though the
        // Contract elements stay shared.
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val parentView: LinearLayout = rootView.findViewById<LinearLayout>(R.id.parentView)
        val name: TextView = rootView.findViewById<TextView>(R.id.title)
    }

    interface ItemClicked {
        fun onItemClick(contract: Contract)
    }
}
