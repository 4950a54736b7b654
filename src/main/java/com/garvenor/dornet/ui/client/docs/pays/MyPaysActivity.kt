/*
 * Shows payment transactions in a list screen. Two observers on the view model's transaction
 * LiveData each sort the received transactions by their dd.MM.yyyy date, newest first, and pass
 * them to showTransactions. showTransactions drops repeats and fills the RecyclerView. View-model
 * errors are only logged. The binding exists only between onCreateView and onDestroyView.
 */
package com.garvenor.dornet.ui.client.docs.pays

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.transactions.TransactionAdapter
import app.ui.binding.DetailScreenBinding
import com.garvenor.dornet.data.api.model.Transaction
import com.garvenor.dornet.ui.viewmodels.DocsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale

class MyPaysActivity : BaseFragment() {

    private var _binding: DetailScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: DocsViewModel by viewModels()

    private lateinit var adapter: TransactionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DetailScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding reference is dropped.
        binding.list.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.transactionsLiveData.observe(
            viewLifecycleOwner
        ) {
            // newest first; an empty date counts as today
            val transactions = (it as DocsViewModel.Companion.Transactions).transactions.filterIsInstance<Transaction>().sortedByDescending { dateTime ->
                if (dateTime.tdate.isEmpty()) {
                    Date()
                } else {
                    // A new formatter is built for every date key. Text that does not parse throws
                    // ParseException out of the observer.
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(dateTime.tdate)
                }
            }

            showTransactions(
                transactions
            )
        }

        viewModel.transactionsLiveData.observe(
            viewLifecycleOwner
        ) {
            // One formatter serves every key of this sort. isBlank also treats whitespace-only
            // dates as today, where the first observer's isEmpty check does not.
            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

            // newest first; a blank date counts as today
            val transactions = (it as DocsViewModel.Companion.Transactions).transactions.filterIsInstance<Transaction>().sortedByDescending { dateTime ->
                if (dateTime.tdate.isBlank()) Date() else formatter.parse(dateTime.tdate)
            }

            showTransactions(
                transactions
            )
        }

        viewModel.onError.observe(
            viewLifecycleOwner
        ) {
            onSuccess((it as DocsViewModel.Companion.ErrorMessage).message)
        }

        // Runs after the observers are registered, so the values they receive go to
        // showTransactions.
        viewModel.loadDocs(2)

        adapter = TransactionAdapter()

        binding.image.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun showTransactions(list: List<Transaction>){
        // Each call builds a fresh adapter. An empty list leaves the progress view and any
        // previously attached adapter unchanged.
        adapter = TransactionAdapter()

        if(list.isNotEmpty()) {

            // Input is already sorted, so the newest of each duplicate group survives.
            val listToShow = removeDuplicates(list)
            binding.progress.visibility = View.GONE

            binding.list.visibility = View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.list.layoutManager = linearLayoutManager
            binding.list.adapter = adapter
            adapter.addItems(listToShow)
        }
    }

    fun removeDuplicates(items: List<Transaction>): List<Transaction> {
        val seen = HashSet<Pair<Pair<String, Double>, String>>()

        // An item is kept only when seen.add returns true, which is the first time its (dt,
        // amount, orgName) key appears. Two entries with the same dt, amount 100.0 and orgName
        // keep just the earlier one.
        return items.filter {
            val key = Pair(Pair(it.dt, it.amount), it.orgName) // кортеж из 3 полей
            seen.add(key)
        }
    }

    fun onSuccess(result: Any?) {
        // Logs at error level, even though the method is named onSuccess.
        Log.e("MyPaysActivity", result.toString())
    }

    companion object
}
