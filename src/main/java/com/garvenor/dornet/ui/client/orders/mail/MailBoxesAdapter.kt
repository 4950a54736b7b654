/*
 * Adapter that renders Mailboxe items as text cards. submitList stores a copy and redraws every
 * row. onBindViewHolder goes through bindItem to the holder's bind, which fills the title, the
 * road position with its hint, the client text and a status label.
 */
package com.garvenor.dornet.ui.client.orders.mail

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextBinding
import com.garvenor.dornet.data.api.model.Mailboxe
import resources.R

class MailBoxesAdapter(private val callback: Callback) : RecyclerView.Adapter<MailBoxesAdapter.MailBoxViewHolder>() {

    /**
     * Starts empty, so no rows exist until submitList is called.
     */
    private var mailBoxes: List<Mailboxe> = ArrayList()

    inner class MailBoxViewHolder(private val vb: CardTextBinding) :
        RecyclerView.ViewHolder(vb.root) {
        fun bind(mailBox: Mailboxe) {
            vb.apply {
                titleText.text = mailBox.mailpointName
                // The hint is parsed as HTML, then flattened to plain text by the template, so
                // road A, part 2, km 15 and hint <b>left</b> give "A, 2, 15, left".
                valueText.text =
                    "${mailBox.roadName}, ${mailBox.roadpartName}, ${mailBox.km}, ${Html.fromHtml(mailBox.hint)}"
                subtitleText.text = mailBox.clientString
                // Status 0 shows free, 1 shows taken and 2 shows spoiled; any other code, such as
                // 5 or -1, also shows free.
                footerText.text = when (mailBox.status) {
                    0 -> {
                        root.context.getString(R.string.free)
                    }

                    1 -> {
                        root.context.getString(R.string.taken)
                    }

                    2 -> {
                        root.context.getString(R.string.spoiled)
                    }

                    else -> {
                        root.context.getString(R.string.free)
                    }
                }
            }
        }
    }

    fun bindItem(holder: MailBoxViewHolder, position: Int) {
        // Relies on position being below mailBoxes.size, which getItemCount reports.
        holder.bind(mailBoxes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailBoxViewHolder {

        val binding = CardTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MailBoxViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mailBoxes.size
    }

    fun submitList(newList: List<Mailboxe>) {
        // Copies the list, so later changes by the caller do not alter the rows already shown.
        mailBoxes = newList.toList()
        // Redraws all rows, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MailBoxViewHolder, position: Int) {
        bindItem(holder, position)
    }

    interface Callback
}
