/*
 * Shows mail addresses in a vertical list. On each resume it asks MailViewModel to fetch
 * addresses, and the LiveData observers set up in onCreate receive the results. Non-null entries
 * go to showAddresses, which attaches a new MailAddressAdapter. Errors hide the progress bar, are
 * logged through onSuccess and appear as a long toast. onCreate inflates vb before it registers
 * the observers and the back listener, because both use the binding.
 */
package com.garvenor.dornet.ui.client.orders.mail

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerToolbarBinding
import com.garvenor.dornet.data.api.model.MailAddresses
import com.garvenor.dornet.data.api.model.Mailboxe
import com.garvenor.dornet.ui.viewmodels.MailViewModel

class MailAddressActivity : MailAddressActivityBase(),
    MailAddressAdapter.Callback {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var vb: RecyclerToolbarBinding

    private val viewModel: MailViewModel by viewModels()

    /**
     * In this class only handleError calls this, so error messages are logged under this tag.
     */
    fun onSuccess(o: Any?) {
        Log.e("MailAddressActivity", o.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = RecyclerToolbarBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Each cast assumes the LiveData emits exactly this wrapper type; any other value throws
        // ClassCastException.
        viewModel.onError.observe(this) { handleError(it as MailViewModel.Companion.Error) }
        viewModel.addresses.observe(this) { handleAddresses(it as MailViewModel.Companion.Addresses) }
        viewModel.mailboxes.observe(this) { handleMailBoxes(it as MailViewModel.Companion.Mailboxes) }

        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the list each time the screen returns to
        // the foreground.
        viewModel.fetchAddresses()
    }

    companion object {}

    private fun setupClickListeners() = with(vb) {
        image.setOnClickListener { handleBackClick(it) }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleError(error: MailViewModel.Companion.Error) {
        onSuccess(error.message)
        vb.progressBar.isGone = true
        // A null message still hides the progress bar and is logged as the text null, but no toast
        // appears.
        error.message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
    private fun handleAddresses(addresses: MailViewModel.Companion.Addresses) {
        // Null entries are dropped, so a response of a, null, b shows two cards.
        showAddresses(addresses.addresses.filterNotNull())
    }

    private fun handleMailBoxes(mailboxes: MailViewModel.Companion.Mailboxes) = showMailBoxes(mailboxes.mailboxes.filterNotNull())
    fun showAddresses(list: List<MailAddresses>) {
        vb.progressBar.isGone = true
        // An empty list only hides the progress bar, and the recycler keeps whatever visibility it
        // already had.
        if (list.isNotEmpty()) {
            vb.recyclerView.isGone = false

            val adapter = MailAddressAdapter(this, this)
            val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            vb.recyclerView.layoutManager = manager
            vb.recyclerView.adapter = adapter

            adapter.submitList(list)
        }
    }

    fun showMailBoxes(list: List<Mailboxe>) {
        TODO("Not yet implemented")
    }
}
