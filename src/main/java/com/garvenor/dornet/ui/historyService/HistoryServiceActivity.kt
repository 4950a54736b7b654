/*
 * Lists service history entries. onCreate sets up the toolbar and a vertical RecyclerView around
 * one lazily created adapter, then asks the presenter to load the history. Results come back
 * through onSuccess, which passes the list to the adapter, and tapping a row opens
 * HistoryDetailActivity for that entry.
 */
package com.garvenor.dornet.ui.historyService

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.BaseActivity
import app.listeners.ResultCallback
import app.presenter.HistoryServicePresenter
import app.resources.ResourceIdsFifth
import app.ui.binding.RecyclerToolbarBinding
import app.util.AppUtils
import com.garvenor.dornet.data.api.model.HistoryService
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity

class HistoryServiceActivity : BaseActivity(), ResultCallback,
    HistoryServiceAdapter.HistoryClickListener,
    HistoryServiceAdapter.PointClickListener {

    private lateinit var binding: RecyclerToolbarBinding

    /**
     * It is created on first use in onCreate, and this activity serves as its context and as both
     * listeners.
     */
    private val adapter by lazy { HistoryServiceAdapter(this, this, this) }

    /**
     * binding is lateinit and set only in onCreate, so calling this earlier throws.
     */
    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // When offline, only a dialog is shown, and loading still goes ahead below.
        if (!AppUtils.isNetworkAvailable(this)) {
            val text = getString(ResourceIdsFifth.network_unavailable)
            showMessageDialog(text)
        }

        (presenter as HistoryServicePresenter).loadHistory()
    }

    /** The presenter's visits fill the list; anything else is shown as a message. */
    override fun onSuccess(result: Any?) {
        // Elements that are not HistoryService are dropped, so a mixed list shows only the
        // matching entries.
        if (result is List<*>) adapter.setHistory(result.filterIsInstance<HistoryService>()) else super.onSuccess(result)
    }

    override fun onHistoryClicked(history: HistoryService) {
        val intent = Intent(this, HistoryDetailActivity::class.java)
        // The whole entry is passed as an extra under "selected_history".
        intent.putExtra("selected_history", history)
        startActivity(intent)
    }

}
