package app.clientaccess.user

import Na.q_2

import app.contracts.ContractAdapter

import app.resources.ResourceIdsSixth

import app.ui.binding.DetailFormBinding2

import app.util.reportEvent
import app.util.setGone
import app.util.setHintTextAppearanceWhenLaidOut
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

import fc.p_2

class InvoiceFragment : FragmentBottomSheetFragment() {

    private var binding: DetailFormBinding2? = null

    /**
     * Both view models are scoped to the activity, so contract state outlives this sheet.
     */
    private val contractViewModel: ClientViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private val sbpViewModel: SbpViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    private var contractId = 0
    private var contractName: String = ""
    private var callback: q_2? = null

    private val b get() = requireBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contractViewModel.fetchCompany()
        binding = DetailFormBinding2.inflate(inflater, container, false)
        return b.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A contract id of 0 means nothing is selected, so a selection kept in the activity scope
        // is restored only when it is non-zero.
        if (sbpViewModel.getContractId() != 0) {
            contractId = sbpViewModel.getContractId()
            contractName = sbpViewModel.getContractName()
        }
        setHintTextAppearanceWhenLaidOut(b.edtContractLayout, ResourceIdsSixth.hintTextAppearance)
        setHintTextAppearanceWhenLaidOut(b.edtAmountLayout, ResourceIdsSixth.hintTextAppearance)
        setVisible(b.layoutInvoiceDefault)
        b.secondInput.setOnClickListener { setupContractList(it) }
        b.editButton.setOnClickListener { submitInvoice(it) }
        // The observers are tied to the view lifecycle, so they stop when the sheet's view is
        // destroyed.
        contractViewModel.getInvoiceUrl().observe(
            getViewLifecycleOwner(), { invoiceCreated -> onInvoiceCreated(view, invoiceCreated) })
        contractViewModel.getOnError().observe(
            getViewLifecycleOwner(), { errorMessage -> showContractError(errorMessage) })
        b.secondaryButton.setOnClickListener { showAutoInvoice(it) }
        b.shareButton.setOnClickListener { onNoOpClick(it) }
        b.primaryButton.setOnClickListener { showDefaultInvoice(it) }
        // With an invoice url argument, only the download layout is shown, and its button opens
        // that url.
        val url = getArguments()?.getString(KEY_INVOICE_URL)
        if (url != null) {
            println(url)
            setGone(b.layoutInvoiceDefault)
            setGone(b.layoutInvoiceAuto)
            setVisible(b.layoutInvoiceDownload)
            b.deleteButton.setOnClickListener { openInvoiceLink(url) }
        }
        b.photoImage.setOnClickListener { onCancelClick(it) }
        b.logoImage.setOnClickListener { onCloseClick(it) }
        b.badgeImage.setOnClickListener { onDismissClick() }
        b.closeButton.setOnClickListener { submitAmount(it) }
    }

    private fun setupContractList(view: View?) {
        val recyclerView = b.contractList
        setVisible(recyclerView)
        val adapter = ContractAdapter(
            requireContext(),
            object : ContractAdapter.OnContractSelectedListener {
                override fun onContractSelected(contract: Contract) {
                    // The selection goes to the shared view model so it can be restored later, and
                    // to the fields that the submit handlers read.
                    sbpViewModel.setContractId(contract.getContractId())
                    sbpViewModel.setContractName(contract.getContractLongname())
                    contractId = contract.getContractId()
                    contractName = contract.getContractLongname()
                    b.secondInput.setText(contract.getContractLongname())
                    setGone(b.contractList)
                }
            }
        )
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        recyclerView.setAdapter(adapter)
        adapter.setContracts(contractViewModel.getContracts())
    }

    private fun submitInvoice(view: View?) {
        // No request is made until a contract is chosen and the amount field is non-empty.
        if (contractId != 0 && b.searchInput.getText() != null && b.searchInput.getText().length != 0) {
            contractViewModel.createInvoice(contractId, b.searchInput.getText().toString())
            reportEvent(ANALYTICS_INVOICE_CREATED)
        }
    }

    private fun onInvoiceCreated(view: View, invoice: InvoiceCreated) {
        // LiveData replays its last value to each new observer, so the sheet acts only on a url
        // the view model reports as changed.
        if (contractViewModel.isUrlChanged(invoice.url)) {
            contractViewModel.setUrl(invoice.url)
            val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0)
            dismissSheet()
        }
    }

    private fun showContractError(error: ErrorMessage) {
        // The error is attached only while the field holds text.
        if (b.searchInput.getText() != null && b.searchInput.getText().length != 0) {
            b.searchInput.setError(error.message)
        }
    }

    private fun showAutoInvoice(view: View?) {
        setGone(b.layoutInvoiceAuto)
        setVisible(b.layoutInvoiceDefault)
    }

    private fun onNoOpClick(v: View? /* unused */) {
    }

    private fun showDefaultInvoice(view: View?) {
        setGone(b.layoutInvoiceDefault)
        setVisible(b.layoutInvoiceAuto)
    }

    private fun openInvoiceLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        dismissSheet()
    }

    private fun onCancelClick(view: View?) {
        dismissSheet()
    }

    private fun onCloseClick(view: View?) {
        dismissSheet()
    }

    private fun onDismissClick() {
        dismissSheet()
    }

    private fun submitAmount(view: View?) {
        // Amounts below 1000 get an inline error. A null parse result is ignored silently.
        if (contractId != 0 && b.searchInput.getText() != null && b.searchInput.getText().length != 0) {
            val amount = p_2.u(b.searchInput.getText().toString())
            if (amount != null) {
                if (amount.toInt() < 1000) {
                    b.searchInput.setError(ERROR_MIN_AMOUNT)
                } else {
                    sbpViewModel.selectContract(contractId, contractName)
                    // Without a callback set, only the view model learns the selection.
                    callback?.h(contractId, contractName, b.searchInput.getText().toString())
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
     * This throws if the binding is read before onCreateView has run.
     */
    private fun requireBinding() = binding!!

    fun setCallback(callback: q_2) {
        this.callback = callback
    }
}
