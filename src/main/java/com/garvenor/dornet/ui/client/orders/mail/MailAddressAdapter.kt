/*
 * Adapter that turns a list of MailAddresses into cards in a RecyclerView. submitList stores a
 * copy of the list and redraws every row. onBindViewHolder delegates to bindItem, which reads the
 * item at the given position and writes its address, contact, phones and emails into the holder's
 * binding.
 */
package com.garvenor.dornet.ui.client.orders.mail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding3
import com.google.android.material.card.MaterialCardView
import com.garvenor.dornet.data.api.model.MailAddresses

class MailAddressAdapter(
    private val context: Context,
    private val callback: Callback,
) : RecyclerView.Adapter<MailAddressAdapter.AddressViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until submitList is called.
     */
    private var addresses: List<MailAddresses> = ArrayList()

    class AddressViewHolder(val vb: CardItemBinding3) :
        RecyclerView.ViewHolder(vb.root) {
        private val card: MaterialCardView = vb.phone
        private val addressView: TextView = vb.address
        private val contactView: TextView = vb.contactName
        private val phoneView: TextView = vb.parentView
        private val emailView: TextView = vb.email
    }

    fun bindItem(holder: AddressViewHolder, position: Int) {
        // Relies on position being below addresses.size, the value getItemCount reports.
        val mailAddress = addresses[position]
        holder.vb.apply {
            // Joins four fields with comma-space in this fixed order, and the template prints any
            // null field as the text null.
            address.text =
                "${mailAddress.postcode}, ${mailAddress.country}, ${mailAddress.region}, ${mailAddress.city}"
            contactName.text = mailAddress.contact
            // Phones are shown in the text view bound as parentView.
            parentView.text = mailAddress.phones
            email.text = mailAddress.emails
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {

        val binding = CardItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    fun submitList(newList: List<MailAddresses>) {
        // toList copies the list, so later changes to the caller's list do not reach the adapter
        // until submitList runs again.
        addresses = newList.toList()
        // Rebinds every row without a computed diff, so no per-item animations run.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        bindItem(holder, position)
    }

    interface Callback
}
