/*
 * Shows one order's details, services, photos and status actions, and sends the user's confirm or
 * reject choices to the view model. onCreate reads the order id, category and push flag from the
 * intent, subscribes to four view-model streams, then asks for the order. A loaded order flows
 * into showDetail, which fills the views and binds the two bottom buttons. Button clicks start
 * view-model status requests, and their primary or secondary results come back through the
 * observed streams as a message dialog. Errors are logged and shown in the same dialog.
 */
package com.garvenor.dornet.ui.client.orders.detail

import app.dialog.AlertDialogFragment
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.garvenor.dornet.data.api.model.ServiceConfirmStatus
import com.garvenor.dornet.data.api.model.ServiceX
import com.garvenor.dornet.ui.client.orders.OrderListActivity
import com.garvenor.dornet.ui.detail.imageviewer.ImageViewerActivity
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel.Companion.ErrorMessage
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel.Companion.OrderDetailLoaded
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel.Companion.PrimaryStatus
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel.Companion.SecondaryStatus
import app.ui.binding.OrderDetailBinding
import app.ui.binding.OrderServiceItemBinding
import app.dialog.MessageDialogFragment
import java.text.DecimalFormat
import app.listeners.ResultCallback
import resources.R
import app.util.AppUtils
import app.util.setGone
import app.util.setVisible

/**
 * Also acts as the log-only result callback and as the photo adapter's click listener, so a tapped
 * photo opens the image viewer.
 */
class OrderDetail : OrderDetailActivityBase(), ResultCallback, PhotoAdapter.ItemClicked {

    private lateinit var binding: OrderDetailBinding
    private val viewModel: OrderDetailViewModel by viewModels()

    /**
     * Recomputed on each showDetail; it decides which handlers and labels the two bottom buttons
     * get.
     */
    private var hasAwaitingConfirm: Boolean = false
    private var orderId: Int = 0
    private var category: String = ""
    /**
     * Set from the intent; in the dialog, a yes answer then opens the order list instead of going
     * back.
     */
    private var fromPush: Boolean = false

    /**
     * Only logs the value under an error-level tag. Nothing else in the screen depends on it.
     */
    override fun onSuccess(data: Any?) {
        Log.e("OrderDetailActivity", data.toString())
    }

    /**
     * Failures take the same logging path as results, so a null error is logged as "null".
     */
    override fun onError(error: Throwable?) = onSuccess(error)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.localNightMode = 1
        binding = OrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderId = intent.getIntExtra("order_id", 0)
        // The category extra is required: if the intent lacks it, the non-null assertion throws
        // and the screen never loads.
        category = intent.getStringExtra("extra-category")!!
        fromPush = intent.getBooleanExtra("from_push", false)

        binding.buttonBack.setOnClickListener(::onBackClick)

        // Only an extra that is present and true shows the confirm info; otherwise the layout's
        // default visibility stays.
        if (intent.getBooleanExtra("is_confirm", false)) {
            binding.confirmInfo.visibility = View.VISIBLE
        }

        // The casts assume each stream emits exactly these wrapper types; any other payload throws
        // ClassCastException here.
        viewModel.onError.observe(this) { handleError(it as ErrorMessage) }
        viewModel.onDataLoaded.observe(this) { handleDetailLoaded(it as OrderDetailLoaded) }
        viewModel.secondaryStatusLiveData.observe(this) { handleDialogMessage(it as SecondaryStatus) }
        viewModel.primaryStatusLiveData.observe(this) { handleDialogAlert(it as PrimaryStatus) }

        // Called after the observers are registered, so the load result, or its error, reaches
        // handleDetailLoaded or handleError.
        viewModel.loadOrderDetail(category, orderId)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun handleDialogMessage(secondaryStatus: SecondaryStatus) {
        showDialog(getString(secondaryStatus.status))
    }

    private fun handleDialogAlert(primaryStatus: PrimaryStatus) {
        showDialog(getString(primaryStatus.status))
    }

    /**
     * Accepts either a string resource id (Int) or any other value, which is shown through
     * toString. Example: 42 is resolved with getString, while an exception object shows its text.
     */
    fun showDialog(msg: Any) {
        val dialog = MessageDialogFragment.newInstance(
            if (msg is Int) getString(msg) else msg.toString(),
            null,
            object : MessageDialogFragment.ResultListener {
                override fun onResult(yesButtonClicked: Boolean) {
                    if (yesButtonClicked) {
                        // Only the yes button acts; a no answer just dismisses the dialog and
                        // leaves this screen open.
                        if (fromPush) {
                            val intent = Intent(this@OrderDetail, OrderListActivity::class.java)
                            startActivity(intent)
                        } else onBackPressed()
                    }
                }
            }
        )
        dialog.show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * Errors are passed to onSuccess, which logs them, then the progress is hidden and the
     * message is shown in a dialog.
     */
    private fun handleError(msg: ErrorMessage) {
        onSuccess(msg.message)
        binding.progressLayout.setGone() // hide progress
        msg.message?.let { showDialog(it) }
    }

    private fun handleDetailLoaded(detailLoaded: OrderDetailLoaded) {
        showDetail(detailLoaded.orderDetail)
    }

    /**
     * Can run more than once, so each container is cleared before it is refilled, which keeps
     * service rows from doubling.
     */
    fun showDetail(detail: com.garvenor.dornet.data.api.model.OrderDetail) {
        binding.textOrderNumber.text = getString(R.string.order_number) + detail.orderId
        binding.textDateCreated.text = detail.dateCrated
        binding.textAddress.text = detail.address
        binding.textNumplate.text = detail.numplate
        binding.textVehicleGroup.text = AppUtils().getVehGroupName(detail.vehicleGroupId)

        // Status codes "0" to "6" map to their own strings. Any other value, null included, hides
        // the status title instead and leaves the status text as it was.
        when (detail.status) {
            "1" -> binding.textStatus.text = getString(R.string.job_status_1)
            "2" -> binding.textStatus.text = getString(R.string.job_status_2)
            "3" -> binding.textStatus.text = getString(R.string.job_status_3)
            "4" -> binding.textStatus.text = getString(R.string.job_status_4)
            "5" -> binding.textStatus.text = getString(R.string.job_status_5)
            "6" -> binding.textStatus.text = getString(R.string.job_status_6)
            "0" -> binding.textStatus.text = getString(R.string.job_status_0)
            else -> binding.titleStatus.setGone()
        }

        binding.layoutServices.removeAllViews()
        if (!detail.services.isEmpty()) {
            var servicesSum = 0.0
            binding.layoutServices.visibility = View.VISIBLE
            binding.servicesHeader.visibility = View.VISIBLE
            for (serviceX in detail.services) {
                // Sums the client price of every base service. Example: 12.5 + 7.333 gives 19.833.
                servicesSum += serviceX.client
                binding.layoutServices.addView(createServiceView(serviceX))
            }

            // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 19.833
            // shows as 19.83 and 20.0 as 20.
            val df = DecimalFormat("#.##").format(servicesSum)
            binding.textServicesPrice.text = getString(R.string.cena_s_DPH_format, df)
        }

        binding.layoutAddServices.removeAllViews()
        // Checked over all additional services, including ones that the loop below leaves out.
        hasAwaitingConfirm =
            detail.additionalServices.any { it.confirmStatus == ServiceConfirmStatus.AWAITING_CONFIRMATION.id }
        var additionalServicesSum = 0.0
        if (!detail.additionalServices.isEmpty()) {
            binding.constraintAddServices.setVisible()
            binding.layoutAddServices.visibility = View.VISIBLE
            binding.constraintAddServices.visibility = View.VISIBLE

            for (serviceX in detail.additionalServices) {
                // Only services that are awaiting confirmation or already confirmed get a row and
                // count toward the sum. Services with any other status are skipped, so the header
                // can appear with no rows and a sum of 0.
                val serviceConfirmed =
                    serviceX.confirmStatus == ServiceConfirmStatus.AWAITING_CONFIRMATION.id ||
                            serviceX.confirmStatus == ServiceConfirmStatus.CONFIRMED.id
                if (serviceConfirmed) {
                    additionalServicesSum += serviceX.client
                    binding.layoutAddServices.addView(createServiceView(serviceX))
                }
            }
            val df = DecimalFormat("#.##").format(additionalServicesSum)
            binding.textAddServicesPrice.text = getString(R.string.cena_s_DPH_format, df)
        }

        if (!detail.photos.isEmpty()) {
            binding.recyclerPhotos.visibility = View.VISIBLE
            // The same activity is passed twice: once as the context and once as the click
            // listener whose itemClicked opens the viewer.
            val photoAdapter = PhotoAdapter(this, this)
            val gm = GridLayoutManager(this, 2)
            binding.recyclerPhotos.layoutManager = gm
            binding.recyclerPhotos.adapter = photoAdapter
            // Nested scrolling is turned off so the grid scrolls with the page rather than on its
            // own.
            binding.recyclerPhotos.setNestedScrollingEnabled(false)

            val photos = detail.photos.map { it.url }
            photoAdapter.setList(ArrayList(photos))
        }

        // With a pending confirmation the buttons run accept and reject, whose results return on
        // primaryStatusLiveData. Otherwise they run cancel and pay, whose results return on
        // secondaryStatusLiveData.
        if (hasAwaitingConfirm) {
            binding.buttonPrimary.setOnClickListener(::onAcceptClick)
            binding.buttonSecondary.setOnClickListener(::onRejectClick)
        } else {
            binding.buttonPrimary.setOnClickListener(::onCancelClick)
            binding.buttonSecondary.setOnClickListener(::onPayClick)
        }
        // Labels follow the same flag. Primary reads confirm when a confirmation is pending and
        // reject otherwise, and secondary reads the opposite.
        binding.buttonPrimary.setText(if (hasAwaitingConfirm) R.string.button_confirm else R.string.button_reject)
        binding.buttonSecondary.setText(if (hasAwaitingConfirm) R.string.button_reject else R.string.button_confirm)
        binding.progressLayout.setGone() // hide progress
    }

    private fun createServiceView(x: ServiceX): ConstraintLayout {
        val factory = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and without attaching, so the layout params are set by hand
        // below before the caller adds the view.
        val binding1 = OrderServiceItemBinding.inflate(factory, null, false)
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding1.root.setLayoutParams(lp)
        binding1.textName.text = x.name
        // Formats each price with the same two-decimal pattern that is used for the totals.
        binding1.textPrice.text =
            getString(R.string.cena_s_DPH_format, DecimalFormat("#.##").format(x.client))
        return binding1.root
    }

    private fun onAcceptClick(view: View) {
        viewModel.loadPrimaryStatusByType(category, orderId)
    }

    private fun onRejectClick(view: View) {
        viewModel.loadPrimaryStatus(category, orderId)
    }

    private fun onCancelClick(view: View) {
        viewModel.loadSecondaryStatus(category, orderId)
    }

    private fun onPayClick(view: View) {
        viewModel.loadSecondaryStatusByType(category, orderId)
    }

    override fun itemClicked(photos: ArrayList<String>, url: String) {
        // Moves the tapped URL to the front so the viewer opens on it. Example: [a, b, c] with b
        // tapped becomes [b, a, c]. This changes the list object that was passed in.
        photos.remove(url)
        photos.add(0, url)
        val intent = Intent(this, ImageViewerActivity::class.java)
        intent.putStringArrayListExtra("list_of_urls", photos)
        startActivity(intent)
    }

    companion object
}
