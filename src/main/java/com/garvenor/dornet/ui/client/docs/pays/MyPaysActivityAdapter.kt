/*
 * Shows payment records in a RecyclerView, one row per transaction with its date, organisation,
 * title and amount. Rows are appended through addPays. Each row is styled either as a payable
 * invoice that opens its link in a viewer when tapped, or as an incoming client payment shown in
 * green with a plus sign.
 */
package com.garvenor.dornet.ui.client.docs.pays

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Transaction
import com.garvenor.dornet.utils.makeGone
import com.garvenor.dornet.utils.makeVisible
import java.text.DecimalFormat
import java.util.ArrayList

class MyPaysActivityAdapter(val context: Context) : RecyclerView.Adapter<MyPaysActivityAdapter.MainViewHolder>() {

    /**
     * Backing list. It only grows, since addPays appends to it and nothing clears it.
     */
    private var mList: ArrayList<Transaction> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_my_pays, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.onBind(mList[position])
    }

    override fun getItemCount() = mList.size

    /**
     * Appends instead of replacing, so passing the same transactions twice shows them twice.
     * notifyDataSetChanged rebinds every row, not just the new range.
     */
    fun addPays(list: List<Transaction>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(pay: Transaction) {
            // Allows up to two fraction digits, drops trailing zeros and adds no grouping. For
            // example, 1500.0 becomes 1500 and 1500.456 becomes 1500.46. The decimal separator
            // follows the default locale.
            val df = DecimalFormat("#.##")

            itemView.findViewById<TextView>(R.id.txt_period).text = pay.tdate
            itemView.findViewById<TextView>(R.id.name).text = pay.orgName

            // Type 0 gets the invoice layout, and every other value falls through to the
            // incoming-payment layout.
            if (pay.tType == 0) {
                itemView.findViewById<ImageView>(R.id.img_type).makeVisible()
                itemView.findViewById<TextView>(R.id.pay_title).text = "Счет на оплату"
                itemView.findViewById<LinearLayout>(R.id.lyt_pay).setOnClickListener {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(pay.url))
                    context.startActivity(i)
                }
                itemView.findViewById<TextView>(R.id.txt_summa).setTextColor(ContextCompat.getColor(context, android.R.color.black))
                itemView.findViewById<TextView>(R.id.txt_summa).text = "${df.format(pay.amount)} руб."
            } else {
                // Rows are recycled, so this branch resets everything the invoice branch sets. The
                // no-op listener replaces one that would open a previous row's link, and the icon
                // is hidden again.
                itemView.findViewById<LinearLayout>(R.id.lyt_pay).setOnClickListener {

                }
                itemView.findViewById<ImageView>(R.id.img_type).makeGone()
                itemView.findViewById<TextView>(R.id.pay_title).text = "Тип: Поступление от клиента"
                itemView.findViewById<TextView>(R.id.txt_summa).setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
                itemView.findViewById<TextView>(R.id.txt_summa).text = "+${df.format(pay.amount)} руб."
            }
        }
    }

}
