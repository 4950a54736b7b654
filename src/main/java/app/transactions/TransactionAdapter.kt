/*
 * Shows a growing list of Transaction items as cards in a RecyclerView. addItems appends to the
 * backing list and redraws everything. Each card shows the date and organisation name, hides the
 * pay area for QR payments, and takes its label, status text and click action from tType.
 */
package app.transactions

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMediaCardBinding
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.Transaction
import java.text.DecimalFormat

class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {
    private val items = ArrayList<Transaction>()

    /**
     * Appends without clearing or de-duplicating, so repeated pages pile up in arrival order.
     */
    fun addItems(items: List<Transaction>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val itemBinding = ItemMediaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class TransactionViewHolder(private val binding: ItemMediaCardBinding) :



            RecyclerView.ViewHolder(binding.root) {


        /**
         * Does nothing for a null or empty url; otherwise starts an ACTION_VIEW intent from the
         * card's context.
         */
        private fun openUrl(pay: Transaction, holder: TransactionViewHolder, view: View) {
            if (!pay.url.isNullOrEmpty()) {
                val url = Uri.parse(pay.url)
                val openUrlIntent = Intent(Intent.ACTION_VIEW)
                openUrlIntent.data = url
                holder.binding.root.context.startActivity(openUrlIntent)
            }
        }

        private fun ignoreClick(view: View) {

        }

        fun bind(pay: Transaction) {
            // Shows at most two decimals and no trailing zeros: 12.5 shows as "12.5", 10.0 as "10"
            // and 3.14159 as "3.14".
            val formatter = DecimalFormat("#.##")

            binding.dateText.text = pay.tdate
            binding.titleText.text = pay.orgName

            // Hidden for QR payments, shown again otherwise, because a recycled card may keep the
            // state of the previous item.
            if (pay.payViaQr) {
                binding.lytPay.setGone()
            } else {
                binding.lytPay.setVisible()
            }

            // tType 0 gets the icon, the link and the self-payment text; any other value gets the
            // text for paying for others.
            if (pay.tType == 0) {
                    binding.imgType.setVisible()
                    binding.priceText.text = binding.root.context.getString(com.garvenor.dornet.R.string.more)
                    binding.lytPay.setOnClickListener { view ->
                        openUrl(pay, this, view)
                    }
                    binding.statusText.text = binding.root.context.getString(
                        com.garvenor.dornet.R.string.pays_for_my_self,
                        formatter.format(pay.amount)
                    )
            } else {
                // Cards are recycled, so this no-op listener replaces any link listener left over
                // from an earlier tType 0 item.
                binding.lytPay.setOnClickListener { view ->
                    ignoreClick(view)
                }
                binding.imgType.setGone()
                binding.priceText.text = binding.root.context.getString(com.garvenor.dornet.R.string.people)
                binding.statusText.text = binding.root.context.getString(
                    com.garvenor.dornet.R.string.pays_for_others,
                    formatter.format(pay.amount)
                )
            }

        }


    }

}
