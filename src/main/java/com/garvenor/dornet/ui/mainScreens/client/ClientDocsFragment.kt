/*
 * Shows three cards, and each tap reports an analytics event and then navigates with a value
 * supplied by ViewModelFactories. The layout is inflated in onCreateView, and the listeners are
 * set in onViewCreated, after the binding exists.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.ThreeCardBinding
import app.clientaccess.user.ViewModelFactories
import app.util.reportEvent

class ClientDocsFragment : Fragment() {
    private var _binding: ThreeCardBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ThreeCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * The cards do not map in layout order: the second card opens documents, the third opens
     * invoices and payments, and the first opens the reconciliation statement.
     */
    private fun setupClickListeners() {
        binding.secondCard.setOnClickListener {
            openMyDocs(it)
        }

        binding.thirdCard.setOnClickListener {
            openPayments(it)
        }

        binding.firstCard.setOnClickListener {
            openReconciliation(it)
        }
    }

    private fun openReconciliation(view: View) {
        // The event string is sent before navigation starts.
        reportEvent("reconciliation_statement")
        findNavController()
            .navigate(ViewModelFactories.provideSummaryFactory())
    }

    private fun openMyDocs(view: View) {
        reportEvent("Documents")
        findNavController()
            .navigate(ViewModelFactories.provideHistoryFactory())
    }

    private fun openPayments(view: View) {
        reportEvent("Invoices_payments")
        findNavController()
            .navigate(ViewModelFactories.provideSettingsFactory())
    }
}
