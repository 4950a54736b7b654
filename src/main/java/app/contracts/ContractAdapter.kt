/*
 * Shows contracts in a RecyclerView, one header row per contract, and reports taps to the
 * listener. setContracts replaces the whole list and redraws every row. A tap on a row flips that
 * contract's selection flag first and then calls the listener, so the listener sees the new state.
 */
package app.contracts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdsFifth
import app.ui.binding.HeaderBinding
import com.garvenor.dornet.data.api.model.Contract

class ContractAdapter(
    private val context: Context,
    private val callback: OnContractSelectedListener
) :
    RecyclerView.Adapter<ContractAdapter.ContractViewHolder>() {

    private var contracts = mutableListOf<Contract>()

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        holder.bind(contracts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractAdapter.ContractViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = HeaderBinding.inflate(inflater, parent, false)
        return ContractViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return contracts.size
    }

    fun setContracts(newList: MutableList<Contract>) {
        // The list is copied, so later changes the caller makes to newList do not reach the
        // adapter without another call.
        contracts = newList.toMutableList()
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ContractViewHolder(private val binding: HeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(contract: Contract) {
            binding.heading.text =
                "${contract.contractLongname} ${context.getString(ResourceIdsFifth.contractOrgSeparator)} ${contract.orgName}"

            binding.container.setOnClickListener {
                // This mutates the same Contract object held in the adapter's list, so the flipped
                // flag persists across rebinds.
                contract.isSelected = !contract.isSelected
                callback.onContractSelected(contract)
            }
        }

    }

    interface OnContractSelectedListener {
        fun onContractSelected(contract: Contract)
    }
}
