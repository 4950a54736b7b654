/*
 * Builds a form for requesting an act: choose one contract, a start and an end date, enter text,
 * then submit to the presenter. Contracts are read from Paper storage at setup and shown through
 * ContractAdapter. Typing, picking a date or tapping a contract calls validateForm, which restyles
 * the submit frame and swaps its click handler. A passing validateForm must come before
 * submitRequest, because that pass stores the chosen contract's id in selectedContractId.
 */
package com.garvenor.dornet.ui.client.docs.acts.requestact

import actrequest.ContractSelectionListener
import actrequest.RequestPresenter
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ColorIds
import app.resources.DrawableIds
import app.ui.binding.FormBinding
import com.garvenor.dornet.data.api.model.Contract
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RequestActActivity : RequestBaseActivity(), ContractSelectionListener, ContractAdapter.ContractSelectListener {

	private lateinit var vb: FormBinding

	/**
	 * Shares its Contract objects with the adapter, so isSelected flags flipped in the list are
	 * seen here.
	 */
	private var contracts: ArrayList<Contract> = arrayListOf()
	/**
	 * Holds 0 until a validation finds a selected contract. It is not reset when the selection is
	 * cleared, but submission is then disabled.
	 */
	private var selectedContractId: Int = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		vb = FormBinding.inflate(layoutInflater)

		setContentView(vb.root)

		setupListeners()
	}

	/**
	 * Returns at the first selected contract. onContractSelected keeps at most one selected, so
	 * the first is the only one.
	 */
	private fun hasSelectedContract(): Boolean {
		for (contract in contracts) {
			if (contract.isSelected) {
				selectedContractId = contract.contractId
				return true
			}
		}
		return false
	}

	// Enables the submit button only when the text, a contract and both dates are filled in
	private fun validateForm(): Boolean {
		if (vb.textInput.text.toString().isNotEmpty() && hasSelectedContract() &&
			vb.editText1.text?.isNotEmpty() == true &&
			vb.editText2.text?.isNotEmpty() == true
		) {
			vb.frame.background =
				ContextCompat.getDrawable(this, DrawableIds.activeButton)
			vb.text4.setTextColor(ContextCompat.getColor(this, ColorIds.activeText))

			vb.frame.setOnClickListener { submitRequest(this@RequestActActivity, it) }
			return true
		}

		vb.text4.setTextColor(ContextCompat.getColor(this, ColorIds.inactiveText))
		vb.frame.background =
			ContextCompat.getDrawable(this, DrawableIds.inactiveButton)
		// An empty handler replaces the submit one, so a form that has become invalid cannot
		// submit.
		vb.frame.setOnClickListener { }
		return false
	}

	private fun setupListeners() {
		vb.layout1.setOnClickListener { showStartDatePicker(this, it) }
		vb.layout2.setOnClickListener { showEndDatePicker(this, it) }
		vb.textInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				validateForm()
			}
		})

		// read returns the given empty list when nothing is stored under the key, and the elvis
		// covers a null result.
		val list: ArrayList<Contract>? = Paper.book().read("contracts", arrayListOf())
		contracts = list ?: arrayListOf()

		setupRecycler()

		vb.image3.setOnClickListener { onBackClick(this, it) }
	}

	private fun showStartDatePicker(context: Context, it: View) {
		// The picker opens at today's date each time, not at a date chosen earlier.
		val myCalendar = Calendar.getInstance()

		// Create a new DatePickerDialog instance and show it
		val dpd = DatePickerDialog(
			context, { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
				myCalendar[Calendar.YEAR] = year
				myCalendar[Calendar.MONTH] = monthOfYear
				myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
				// Calendar months are zero-based, so monthOfYear 2 and dayOfMonth 5 format as the
				// MM-dd part 03-05.
				val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
				vb.editText1.setText(sdf.format(myCalendar.time))
				validateForm()
			}, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
			myCalendar[Calendar.DAY_OF_MONTH]
		)
		// getButton gives the dialog's buttons only after show has built them, so the colors are
		// set afterwards.
		dpd.show()
		dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE)
			.setTextColor(ContextCompat.getColor(this, ColorIds.dialogButton))
		dpd.getButton(DatePickerDialog.BUTTON_POSITIVE)
			.setTextColor(ContextCompat.getColor(this, ColorIds.dialogButton))
	}

	private fun showEndDatePicker(context: Context, it: View) {
		// Works like showStartDatePicker but fills editText2.
		val myCalendar = Calendar.getInstance()

		// Create a new DatePickerDialog instance and show it
		val dpd = DatePickerDialog(
			context, { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
				myCalendar[Calendar.YEAR] = year
				myCalendar[Calendar.MONTH] = monthOfYear
				myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
				val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
				vb.editText2.setText(sdf.format(myCalendar.time))
				validateForm()
			}, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
			myCalendar[Calendar.DAY_OF_MONTH]
		)
		dpd.show()
		dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE)
			.setTextColor(ContextCompat.getColor(this, ColorIds.dialogButton))
		dpd.getButton(DatePickerDialog.BUTTON_POSITIVE)
			.setTextColor(ContextCompat.getColor(this, ColorIds.dialogButton))
	}

	private fun onBackClick(context: Context, it: View) {
		onBackPressed()
	}

	private fun setupRecycler() {
		val adapter = ContractAdapter(this, this)
		val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		vb.list.layoutManager = llm
		vb.list.adapter = adapter
		adapter.submitList(contracts)
	}

	/**
	 * Casts the base class's presenter to RequestPresenter. It sends the id stored by the last
	 * passing validateForm, both dates as yyyy-MM-dd strings, and the text.
	 */
	private fun submitRequest(context: Context, it: View) {
		(presenter as RequestPresenter).submit(
			selectedContractId,
			vb.editText1.text.toString(),
			vb.editText2.text.toString(),
			vb.textInput.text.toString()
		)
	}

	override fun onContractSelected(contract: Contract) {
		// Clears every other contract, so at most one stays selected, and tapping the selected one
		// again leaves none selected. The whole list is then resubmitted so the other rows'
		// checkboxes redraw.
		for (item in contracts) {
			if (item.contractId == contract.contractId) {
				item.isSelected = contract.isSelected
			} else item.isSelected = false
		}

		(vb.list.adapter as ContractAdapter).submitList(contracts)

		validateForm()
	}

	/**
	 * Valid only after onCreate has inflated vb.
	 */
	override fun getRootView(): View {
		return vb.root
	}
}
