/*
 * Shows the user's service history as a vertical list, driven by a HistoryViewModel shared across
 * the hosting activity. Loading starts in onCreate. onViewCreated then observes the view model's
 * data and error streams with the view's lifecycle, so a result shows the list, the empty text, or
 * only a log line. Tapping an entry opens HistoryDetailActivity carrying that entry.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ResultCallback
import app.resources.DrawableIds
import app.ui.binding.ListScreenBinding3
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.ui.historyService.HistoryServiceAdapter
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity
import com.garvenor.dornet.ui.viewmodels.HistoryViewModel
import java.util.ArrayList

class OrdersHistoryFragment : Fragment(), ResultCallback, HistoryServiceAdapter.HistoryClickListener,
    HistoryServiceAdapter.PointClickListener {
    private var binding: ListScreenBinding3? = null
    /**
     * Set in onCreateView; reading it before then throws a NullPointerException.
     */
    private val getBinding get() = binding!!
    /**
     * Scoped to the activity, so other fragments in the same activity see the same history and
     * error streams.
     */
    private val viewModel : HistoryViewModel by viewModels({requireActivity()})
    private fun populateList(historyList: ArrayList<HistoryService>) {
        // An empty list returns before any view changes; displayHistory handles the empty case
        // itself.
        if(historyList.isEmpty()) return
        getBinding.loadingBar.visibility = View.GONE
        getBinding.itemList.visibility = View.VISIBLE
        // A fresh adapter and layout manager are built on every call, replacing earlier ones; this
        // fragment serves as both click listeners.
        val adapter = HistoryServiceAdapter(requireContext(), this, this)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        getBinding.itemList.layoutManager = layoutManager
        getBinding.itemList.adapter = adapter
        adapter.setHistory(historyList)
    }

    fun displayHistory(historyList: ArrayList<HistoryService>) {
        if (historyList.isNotEmpty()) populateList(historyList)
        else{
            getBinding.loadingBar.visibility = View.GONE
            getBinding.emptyText.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding3.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onError.observe(viewLifecycleOwner){
            // A value of any other type makes the cast throw. An error is only logged, so the
            // loading bar stays visible.
            onSuccess((it as HistoryViewModel.Companion.Error).message)
        }
        viewModel.onDataLoaded.observe(viewLifecycleOwner){
            displayHistory((it as HistoryViewModel.Companion.History).historyList)
        }

        setupToolbar()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before the view exists; results reach the screen only
        // through the observers registered in onViewCreated.
        viewModel.fetchHistory()
    }
    private fun onBackClick(view: android.view.View?) {
        // Navigate back
        requireActivity().onBackPressed()
    }
    fun setupToolbar() {
        getBinding.toolbar.setNavigationIcon(DrawableIds.darkModeIcon)
        getBinding.toolbar.setNavigationOnClickListener { view -> this.onBackClick(view) }
    }
    override fun onHistoryClicked(history: HistoryService) {
        val i = Intent(requireActivity(), HistoryDetailActivity::class.java)
        i.putExtra("selected_history", history)
        startActivity(i)
    }

    /**
     * Both ResultCallback methods end in an error-level log entry with the message or response
     * text; neither touches the views.
     */
    override fun onError(error: Throwable) = onSuccess(error.message)

    override fun onSuccess(response: Any?) {
        Log.e("OrdersHistoryFragment", response.toString())
    }

    companion object

}
