/*
 * Collects a request from the user: one contract picked from a list loaded from the Paper store, a
 * start date and an end date set through date pickers, and the text in thirdInput. Each change to
 * any of these runs updateSubmitButton, which enables the action button and binds it to
 * submitRequest only when all four are filled in. That check also stores the picked contract's id,
 * which submitRequest later passes to RequestViewModel. A success event from the view model opens
 * a message dialog and closes this one, while an error event is logged and may mark thirdInput.
 */
package app.clientaccess.user

import listeners.ContractSelectionListener
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.resources.ResourceIdsFifth
import app.ui.binding.FormScreenBinding5
import app.util.reportEvent
import com.garvenor.dornet.data.api.model.Contract
import com.garvenor.dornet.ui.client.docs.acts.requestact.ContractAdapter
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.viewmodels.RequestViewModel
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RequestActDialog : Hilt_RequestActDialog(), ContractSelectionListener, ContractAdapter.ContractSelectListener {
    private var binding: FormScreenBinding5? = null
    private val viewModel: RequestViewModel by viewModels()
    private var contracts : ArrayList<Contract> = ArrayList()
    /**
     * Holds 0 until hasSelectedContract finds a selected contract, and keeps its last value after
     * the contract is deselected.
     */
    private var selectedContractId = 0
    // Also remembers the id of the first selected contract
    private val hasSelectedContract: Boolean
        get() {
        for (contract in contracts) {
            if (contract.isSelected) {
                selectedContractId = contract.contractId
                return true
            }
        }
        return false
    }

    /**
     * The && chain stops early, so hasSelectedContract (and the update of selectedContractId) runs
     * only once thirdInput has text. The button is enabled only after that update, so
     * submitRequest always sends the id checked here. Swapping in ignoreClick means an old
     * submitRequest listener cannot fire while the form is incomplete.
     */
    private fun updateSubmitButton(): Boolean {

        return if ( binding!!.thirdInput.text.toString().isNotEmpty() && hasSelectedContract &&  binding!!.firstInput.text?.isNotEmpty() == true &&  binding!!.secondInput.text?.isNotEmpty() == true) {
            binding!!.actionButton.isEnabled = true
            binding!!.actionButton.setOnClickListener(::submitRequest)
            true
        } else {
            binding!!.actionButton.isEnabled = false
            binding!!.actionButton.setOnClickListener(::ignoreClick)
            false
        }
    }

    private fun submitRequest(v: View) {
        reportEvent("request_reconciliation_report")
        // The arguments are in the order contract id, start date, end date, then thirdInput. The
        // dates are the "yyyy-MM-dd" strings written by onStartDateSet and onEndDateSet.
        viewModel.submitRequest(selectedContractId, binding!!.firstInput.text.toString(), binding!!.secondInput.text.toString(), binding!!.thirdInput.text.toString())
    }

    private fun ignoreClick(v: View) {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormScreenBinding5.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun setupContractList() {
        val adapter = ContractAdapter(requireActivity(), this)
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding!!.recyclerView.layoutManager = linearLayoutManager
        binding!!.recyclerView.adapter = adapter
        // The adapter receives the same list object that onContractSelected changes in place.
        adapter.submitList(contracts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // The casts assume response only emits Success and onError only Failure. Any other
        // RequestEvent arriving here would throw ClassCastException.
        viewModel.response.observe(viewLifecycleOwner) { res -> showMessageDialog(res as RequestViewModel.RequestEvent.Success)}
        viewModel.onError.observe(viewLifecycleOwner) { e -> handleError(e as RequestViewModel.RequestEvent.Failure)}
        binding!!.imageView.setOnClickListener(::onCloseClick)
    }

    private fun setupListeners() {
        // Only thirdInput needs a watcher. The date fields change only through the picker
        // callbacks, and the contract only through onContractSelected, and each of those calls
        // updateSubmitButton itself.
        binding!!.thirdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        binding!!.firstInput.setOnClickListener(::openStartDatePicker)
        binding!!.secondInput.setOnClickListener(::openEndDatePicker)
        // This must run before setupContractList, which hands this list to the adapter. If the key
        // is missing or the stored value is null, the list starts empty, so no contract can be
        // picked and the button stays disabled.
        contracts = Paper.book().read("contracts", ArrayList<Contract>()) ?: ArrayList()
        setupContractList()
    }

    private fun openStartDatePicker(v: View) {
        // A new Calendar is made on each click, so the picker always opens on today's date rather
        // than on the date picked before.
        val myCalendar = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { picker, year, monthOfYear, dayOfMonth -> onStartDateSet(myCalendar, picker, year, monthOfYear, dayOfMonth) }
        val datePickerDialog = DatePickerDialog(
            requireActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
        // The dialog's buttons only exist after show(), so their colours can only be set after
        // that call.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), ColorIds.dialogButton))
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), ColorIds.dialogButton))
    }

    /**
     * Keeps at most one contract selected. The matching id takes its state from the incoming
     * contract, so tapping a selected contract clears it, and every other contract is cleared.
     */
    override fun onContractSelected(contract: Contract) {
        for (c in contracts) {
            if (c.contractId == contract.contractId) {
                c.isSelected = contract.isSelected
            } else {
                c.isSelected = false
            }
        }
        (binding!!.recyclerView.adapter as ContractAdapter).submitList(contracts)
        updateSubmitButton()
    }

    private fun onStartDateSet(
        myCalendar: Calendar,
        datePicker: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        myCalendar[Calendar.YEAR] = year
        // DatePicker months and Calendar.MONTH both count from 0, so the value goes in unchanged;
        // monthOfYear 0 is written as "01" by the MM pattern.
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        binding!!.firstInput.setText(sdf.format(myCalendar.time))
        updateSubmitButton()
    }

    private fun openEndDatePicker(v: View) {
        val myCalendar = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { picker, year, monthOfYear, dayOfMonth -> onEndDateSet(myCalendar, picker, year, monthOfYear, dayOfMonth) }
        val datePickerDialog = DatePickerDialog(
            requireActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), ColorIds.dialogButton))
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), ColorIds.dialogButton))
    }

    private fun onEndDateSet(
        myCalendar: Calendar,
        datePicker: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Works the same way as onStartDateSet, but writes to secondInput. Nothing here checks
        // that the end date comes after the start date.
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        binding!!.secondInput.setText(sdf.format(myCalendar.time))
        updateSubmitButton()
    }

    private fun showMessageDialog(res: RequestViewModel.RequestEvent.Success) {
        val messageDialog = MessageDialogFragment()
        // The string resource is filled with the event's arguments, which are spread into the
        // varargs of getString.
        messageDialog.setTitle(getString(res.messageResId, *res.messageArgs.toTypedArray()))
        messageDialog.setBody("")
        // The message dialog is shown on the activity's fragment manager rather than this dialog's
        // child manager, so it stays visible after the dismiss on the next line.
        messageDialog.show(requireActivity().supportFragmentManager, messageDialog.toString())
        this.dismiss()
    }

    private fun handleError(e: RequestViewModel.RequestEvent.Failure) {
        logError(e)
        // Only 400 answers (Retrofit's message "HTTP 400 ...") are shown on thirdInput. All other
        // failures are just logged.
        e.message?.let { if (it.startsWith("HTTP 400")) binding!!.thirdInput.error = resources.getString(ResourceIdsFifth.invalid_credentials) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Writes the error's string form to the error log under the tag "RequestActDialog";
     * handleError uses this for every failure.
     */
    override fun logError(error: Any?) {
        Log.e("RequestActDialog", "$error")
    }

    /**
     * Logs only the throwable's message, so a null throwable or a throwable without a message is
     * logged as "null".
     */
    override fun onError(throwable: Throwable?) {
        Log.e("RequestActDialog", "${throwable?.message}")
    }

    companion object {}
}
