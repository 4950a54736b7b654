/*
 * Fragment that lists reconciliation acts, newest request first. onViewCreated subscribes to the
 * view model's result and error streams and then asks for docs of type 3. Loaded acts are sorted
 * by request date and passed to showActs, which fills a fresh adapter only when the list is
 * non-empty. Errors are only logged through onSuccess. The request button logs an analytics event
 * and opens RequestActDialog.
 */
package com.garvenor.dornet.ui.client.docs.acts

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.clientaccess.user.RequestActDialog
import app.reconcile.ui.ReconcileActAdapter
import app.ui.binding.ListScreenBinding2
import app.util.reportEvent
import com.garvenor.dornet.data.api.model.ReconcileAct
import com.garvenor.dornet.ui.viewmodels.DocsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyActsActivity : BaseActsFragment() {

    private lateinit var adapter: ReconcileActAdapter
    private val viewModel by viewModels<DocsViewModel>()
    private var _binding: ListScreenBinding2? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    companion object

    fun onSuccess(result: Any?) {
        // Logs at error level whatever it gets; here it receives error messages.
        Log.e("MyActsActivity", result.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers cast the emitted value; a value of another type throws
        // ClassCastException.
        viewModel.reconcileLiveData.observe(viewLifecycleOwner) { handleActsLoaded(it as DocsViewModel.Companion.ReconcileActs) }
        viewModel.onError.observe(viewLifecycleOwner) { handleErrorMessage(it as DocsViewModel.Companion.ErrorMessage) }
        // 3 is the same type number that DocsActivity puts in the "type" extra when it opens this
        // screen.
        viewModel.loadDocs(3)
        // This adapter is replaced by the one showActs creates before any item is added.
        adapter = ReconcileActAdapter()
        binding.image.setOnClickListener { handleBackClick(it) }
        bindClickListeners()
    }

    private fun handleErrorMessage(error: DocsViewModel.Companion.ErrorMessage) {
        onSuccess(error.message)
    }

    private fun handleActsLoaded(acts: DocsViewModel.Companion.ReconcileActs) {
        // Request dates are parsed as day.month.year; a non-blank date in another format makes
        // parse throw.
        val formatting = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        showActs(acts.acts.filterIsInstance<ReconcileAct>().sortedWith(DateComparator(formatting)))
    }

    // Newest request first; a blank request date counts as now
    private class DateComparator(private val formatting: SimpleDateFormat) : Comparator<ReconcileAct> {

        override fun compare(act1: ReconcileAct, act2: ReconcileAct): Int {
            // The operands are swapped (act2 gives d1), which reverses natural order: if act1 was
            // requested before act2, d1 is later than d2, the result is positive, and act1 sorts
            // after act2.
            val d1 = if(act2.requested.isBlank()) Date() else formatting.parse(act2.requested)
            val d2 = if(act1.requested.isBlank()) Date() else formatting.parse(act1.requested)
            return compareValues(d1, d2)
        }
    }

    private fun bindClickListeners() {
        binding.button.setOnClickListener { handleRequestClick(it) }
    }

    private fun handleBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun handleRequestClick(view: View) {
        reportEvent("click_request_reconciliation_report")
        RequestActDialog().show(childFragmentManager, "RequestActDialog")
    }

    fun showActs(docs: List<ReconcileAct>) {
        // Each call installs a new adapter. An empty list leaves the progress indicator showing
        // and the list view as it was.
        adapter = ReconcileActAdapter()
        if (docs.isNotEmpty()) {
            binding.progress.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(
                requireActivity(), LinearLayoutManager.VERTICAL, false
            )
            binding.list.layoutManager = linearLayoutManager
            binding.list.adapter = adapter
            adapter.addItems(docs)
        }
    }
}
