/*
 * Shows contracts as a checkable list and reports each tap to a ContractSelectListener. submitList
 * replaces the whole list and redraws every row. A row tap flips isSelected on the Contract object
 * itself, then calls the listener, so the owner receives the flag already flipped.
 */
package com.garvenor.dornet.ui.client.docs.acts.requestact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckItemBinding
import com.garvenor.dornet.data.api.model.Contract

class ContractAdapter (
	private val context: Context,
	private val callback: ContractSelectListener
) : RecyclerView.Adapter<ContractAdapter.ContractViewHolder>() {

	/**
	 * Holds a fresh copy of the list given to submitList, but the Contract objects in it are the
	 * caller's own, so flags flipped here show in the caller's list too.
	 */
	private var contracts: List<Contract> = arrayListOf()

	inner class ContractViewHolder(private val vb: CheckItemBinding) :
			RecyclerView.ViewHolder(vb.root) {

		fun bind(contract: Contract) {

			vb.label.text = "${contract.orgName}: ${contract.contractLongname}"
			vb.checkBox.isChecked = contract.isSelected

			// The listener is set anew on every bind, so a recycled row always acts on the
			// contract it now shows.
			vb.contentLayout.setOnClickListener {
				contract.isSelected = !contract.isSelected
				vb.checkBox.isChecked = contract.isSelected
				callback.onContractSelected(contract)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
		val binding = CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ContractViewHolder(binding)
	}

	fun submitList(newList: List<Contract>) {
		contracts = newList.toMutableList()
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = contracts.size

	override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
		holder.bind(contracts[position])
	}

	interface ContractSelectListener {
		fun onContractSelected(contract: Contract)
	}
}
