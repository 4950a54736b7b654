/*
 * Shows an invoice form where the user picks a contract from a list and types an amount into
 * searchInput, then either asks ClientViewModel to create an invoice or hands the contract and
 * amount to a caller-supplied callback. The chosen contract is kept both in local fields and in
 * the activity-scoped SbpViewModel, so a recreated fragment restores it. ClientViewModel results
 * arrive through the invoiceUrl and onError observers. When an invoice_url argument is present,
 * the form panels are hidden and a third panel opens that link.
 */
package app.clientaccess.user


import app.contracts.ContractAdapter

import app.resources.ResourceIdsSixth

import app.ui.binding.DetailFormBinding2

import app.util.reportEvent
import app.util.setGone
import app.util.UiUtils.setHintTextAppearanceWhenLaidOut
import app.util.setVisible

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.garvenor.dornet.data.api.model.Contract
import com.garvenor.dornet.ui.viewmodels.ClientViewModel
import com.garvenor.dornet.ui.viewmodels.ClientViewModel.Companion.ErrorMessage
import com.garvenor.dornet.ui.viewmodels.ClientViewModel.Companion.InvoiceCreated
import com.garvenor.dornet.ui.viewmodels.SbpViewModel


class InvoiceFragment : Hilt_InvoiceFragment() {

    /**
     * Set in onCreateView. It is read through b, which throws if the binding is null.
     */
    private var binding: DetailFormBinding2? = null

    /**
     * Scoped to the activity, so its contracts, URL state and events are shared with other
     * fragments of the same activity.
     */
    private val contractViewModel: ClientViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private val sbpViewModel: SbpViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    /**
     * A value of 0 means no contract is chosen. submitInvoice and submitAmount both do nothing
     * while it is 0.
     */
    private var contractId = 0
    private var contractName: String = ""
    /**
     * Receives the contract id, the contract long name and the raw amount text. If it is null,
     * submitAmount only updates sbpViewModel.
     */
    private var callback: ((Int, String, String) -> Unit)? = null

    private val b get() = requireBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requested each time the view is created, before inflation.
        contractViewModel.fetchCompany()
        binding = DetailFormBinding2.inflate(inflater, container, false)
        return b.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores a selection made earlier in this activity. A stored id of 0 is treated as no
        // selection and keeps the defaults.
        if (sbpViewModel.contractId != 0) {
            contractId = sbpViewModel.contractId
            contractName = sbpViewModel.contractName
        }
        b.secondLayout.setHintTextAppearanceWhenLaidOut(ResourceIdsSixth.hintTextAppearance)
        b.firstLayout.setHintTextAppearanceWhenLaidOut(ResourceIdsSixth.hintTextAppearance)
        setVisible(b.panelOne)
        b.secondInput.setOnClickListener { setupContractList(it) }
        b.editButton.setOnClickListener { submitInvoice(it) }
        // LiveData re-delivers its latest value to a new observer, so onInvoiceCreated filters out
        // URLs it has already handled.
        contractViewModel.invoiceUrl.observe(
            getViewLifecycleOwner(), { invoiceCreated -> onInvoiceCreated(view, invoiceCreated as InvoiceCreated) })
        contractViewModel.onError.observe(
            getViewLifecycleOwner(), { errorMessage -> showContractError(errorMessage as ErrorMessage) })
        b.secondaryButton.setOnClickListener { showAutoInvoice(it) }
        b.shareButton.setOnClickListener { onNoOpClick(it) }
        b.primaryButton.setOnClickListener { showDefaultInvoice(it) }
        // With a URL argument the fragment shows only panelThree, and deleteButton opens the link.
        val url = getArguments()?.getString(KEY_INVOICE_URL)
        if (url != null) {
            println(url)
            setGone(b.panelOne)
            setGone(b.panelTwo)
            setVisible(b.panelThree)
            b.deleteButton.setOnClickListener { openInvoiceLink(url) }
        }
        b.photoImage.setOnClickListener { onCancelClick(it) }
        b.logoImage.setOnClickListener { onCloseClick(it) }
        b.badgeImage.setOnClickListener { onDismissClick() }
        b.closeButton.setOnClickListener { submitAmount(it) }
    }

    /**
     * Builds a new adapter on every tap. Only Contract instances from the view model's list are
     * shown, and picking one fills the input and hides the list.
     */
    private fun setupContractList(view: View?) {
        val recyclerView = b.itemList
        setVisible(recyclerView)
        val adapter = ContractAdapter(
            requireContext(),
            object : ContractAdapter.OnContractSelectedListener {
                override fun onContractSelected(contract: Contract) {
                    sbpViewModel.contractId = contract.contractId
                    sbpViewModel.contractName = contract.contractLongname
                    contractId = contract.contractId
                    contractName = contract.contractLongname
                    b.secondInput.setText(contract.contractLongname)
                    setGone(b.itemList)
                }
            }
        )
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        recyclerView.setAdapter(adapter)
        adapter.setContracts(contractViewModel.contracts.filterIsInstance<Contract>().toMutableList())
    }

    /**
     * Requires a chosen contract and non-empty text. The text is sent unparsed, and the analytics
     * event is reported after the request.
     */
    private fun submitInvoice(view: View?) {
        if (contractId != 0 && b.searchInput.getText() != null && b.searchInput.getText()!!.length != 0) {
            contractViewModel.createInvoice(contractId, b.searchInput.getText().toString())
            reportEvent(ANALYTICS_INVOICE_CREATED)
        }
    }

    /**
     * Acts only on a URL that differs from the stored one. It stores the URL, hides the keyboard,
     * then calls dismiss().
     */
    private fun onInvoiceCreated(view: View, invoice: InvoiceCreated) {
        if (contractViewModel.isUrlChanged(invoice.url)) {
            contractViewModel.updateUrl(invoice.url)
            val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0)
            dismiss()
        }
    }

    /**
     * The error is attached only when the amount field has text. With an empty field it is
     * dropped.
     */
    private fun showContractError(error: ErrorMessage) {
        if (b.searchInput.getText() != null && b.searchInput.getText()!!.length != 0) {
            b.searchInput.setError(error.message)
        }
    }

    private fun showAutoInvoice(view: View?) {
        setGone(b.panelTwo)
        setVisible(b.panelOne)
    }

    private fun onNoOpClick(v: View? /* unused */) {
    }

    private fun showDefaultInvoice(view: View?) {
        setGone(b.panelOne)
        setVisible(b.panelTwo)
    }

    private fun openInvoiceLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        dismiss()
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onDismissClick() {
        dismiss()
    }

    /**
     * The amount is truncated by toInt before the check. "999.99" becomes 999 and shows the error,
     * while "1000.5" becomes 1000 and passes. Unparsable text such as "abc" does nothing.
     */
    private fun submitAmount(view: View?) {
        if (contractId != 0 && b.searchInput.getText() != null && b.searchInput.getText()!!.length != 0) {
            val amount = b.searchInput.getText().toString().toDoubleOrNull()
            if (amount != null) {
                if (amount.toInt() < 1000) {
                    b.searchInput.setError(ERROR_MIN_AMOUNT)
                } else {
                    sbpViewModel.selectContract(contractId, contractName)
                    callback?.invoke(contractId, contractName, b.searchInput.getText().toString())
                }
            }
        }
    }

    companion object {
        private const val KEY_INVOICE_URL = "invoice_url"
        private const val ANALYTICS_INVOICE_CREATED = "Issue_invoice"
        private const val ERROR_MIN_AMOUNT = "amount: Значение должно быть больше или равно 1000."
    }

    /**
     * Throws NullPointerException if called before onCreateView has set binding.
     */
    private fun requireBinding() = binding!!

    /**
     * Must be called before the close button is tapped for the amount to reach the caller.
     */
    fun setCallback(callback: (Int, String, String) -> Unit) {
        this.callback = callback
    }
}
