/*
 * Shows a fixed list of Balance entries in a RecyclerView, one two-line label row each. The title
 * formats the balance value and the subtitle formats the contract, both through string resources.
 */
package app.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import app.ui.binding.LabelPairBinding
import com.garvenor.dornet.data.api.model.Balance

/**
 * The list is kept as given, and nothing here notifies the view of later changes to it, so the
 * list should not change after construction.
 */
internal class BalanceAdapter(
    private val balances: List<Balance>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder {
        val binding = LabelPairBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BalanceViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates BalanceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BalanceViewHolder).bind(balances[position])
    }

    override fun getItemCount(): Int = balances.size

    class BalanceViewHolder(
        private val binding: LabelPairBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(balanceItem: Balance) {
            val resources = binding.root.resources
            // The balance is passed as its toString text, so the format resource fills a string
            // placeholder rather than a numeric one.
            binding.titleView.text = resources.getString(
                ResourceIdsFifth.balanceFormat, balanceItem.balance.toString()
            )
            binding.subtitleView.text = resources.getString(
                ResourceIdsFifth.contractFormat, balanceItem.contract
            )
        }
    }
}
