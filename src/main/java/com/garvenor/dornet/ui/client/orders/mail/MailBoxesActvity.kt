/*
 * Shows mail boxes in a vertical list with the same flow as the address screen, but it fetches
 * mailboxes on each resume and binds ImageListBinding. The observers registered in onCreate route
 * view-model results: mailbox lists lose their nulls and go to showMailBoxes, which builds a new
 * MailBoxesAdapter. Errors are logged, hide the progress bar and appear as a toast. Address
 * results are also observed and passed to showAddresses, which has an empty body here.
 */
package com.garvenor.dornet.ui.client.orders.mail

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ImageListBinding
import com.garvenor.dornet.data.api.model.MailAddresses
import com.garvenor.dornet.data.api.model.Mailboxe
import com.garvenor.dornet.ui.viewmodels.MailViewModel

class MailBoxesActvity : MailBoxesActivityBase(),
    MailBoxesAdapter.Callback {

    /**
     * Assigned in onCreate before the observers and the back listener use it.
     */
    private lateinit var vb: ImageListBinding

    private val viewModel: MailViewModel by viewModels()

    /**
     * Only handleError calls this, so error messages are logged under the MailBoxesActivity tag,
     * and a null message is logged as null.
     */
    fun onSuccess(o: Any?) {
        Log.e("MailBoxesActivity", o.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ImageListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // The casts throw ClassCastException if a LiveData emits a different wrapper type.
        viewModel.onError.observe(this) { handleError(it as MailViewModel.Companion.Error) }
        viewModel.addresses.observe(this) { handleAddresses(it as MailViewModel.Companion.Addresses) }
        viewModel.mailboxes.observe(this) { handleMailBoxes(it as MailViewModel.Companion.Mailboxes) }

        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the list and replaces the
        // adapter.
        viewModel.fetchMailboxes()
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
        // The progress bar is hidden on failure too, because no list will arrive to hide it.
        vb.progressBar.isGone = true
        error.message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
    private fun handleAddresses(addresses: MailViewModel.Companion.Addresses) {
        showAddresses(addresses.addresses.filterNotNull())
    }

    /**
     * Nulls are removed before display, so an item-level null never reaches the adapter.
     */
    private fun handleMailBoxes(mailboxes: MailViewModel.Companion.Mailboxes) = showMailBoxes(mailboxes.mailboxes.filterNotNull())
    fun showAddresses(list: List<MailAddresses>) {
    }

    fun showMailBoxes(list: List<Mailboxe>) {
        vb.progressBar.isGone = true
        // An empty list leaves the recycler's visibility unchanged and shows nothing new.
        if (list.isNotEmpty()) {
            vb.recyclerView.isGone = false

            // The activity passes itself as the adapter's Callback, and each result gets a fresh
            // adapter.
            val adapter = MailBoxesAdapter(this)
            val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            vb.recyclerView.layoutManager = manager
            vb.recyclerView.adapter = adapter

            adapter.submitList(list)
        }
    }
}
