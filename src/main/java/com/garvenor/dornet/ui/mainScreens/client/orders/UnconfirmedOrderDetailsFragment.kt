/*
 * Shows one order's details and lets the user answer its services through two buttons.
 * onCreateView inflates the binding, and onViewCreated reads the navigation arguments, subscribes
 * to the view model's LiveData and only then asks it to load the order. Each loaded event reaches
 * showOrderDetail, which fills the header, status badge, service rows, additional-service rows and
 * photo grid, and wires the buttons based on whether any additional service awaits confirmation.
 * Button clicks call view model methods whose status events, like errors, end in
 * showMessageDialog, where confirming either opens OrderListActivity or goes back.
 */
package com.garvenor.dornet.ui.mainScreens.client.orders

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.MessageDialogFragment
import app.listeners.ResultCallback
import app.navargs.UnconfirmedOrderDetailsFragmentArgs
import app.resources.ColorIds
import app.resources.ResourceIdsFifth
import app.util.AppUtils
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.OrderDetail
import com.garvenor.dornet.data.api.model.ServiceConfirmStatus
import com.garvenor.dornet.data.api.model.ServiceX
import com.garvenor.dornet.ui.client.orders.OrderListActivity
import com.garvenor.dornet.ui.detail.imageviewer.ImageViewerActivity
import com.garvenor.dornet.ui.viewmodels.OrderDetailViewModel
import app.ui.binding.DetailScreenBinding2
import app.ui.binding.OrderServiceItemBinding
import app.dialog.AlertDialogFragment
import com.garvenor.dornet.ui.client.orders.detail.PhotoAdapter
import java.text.DecimalFormat
import resources.R

class UnconfirmedOrderDetailsFragment : HiltUnconfirmedOrderDetailsFragment(), ResultCallback,
    PhotoAdapter.ItemClicked {
    /**
     * Scoped to this fragment; every screen update arrives through its LiveData observed in
     * onViewCreated.
     */
    private val viewModelDelegate: OrderDetailViewModel by viewModels()
    private val navArgsDelegate: UnconfirmedOrderDetailsFragmentArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView; showOrderDetail dereferences it with
     * !!, so it must only run while the view exists.
     */
    private var binding: DetailScreenBinding2? = null
    /**
     * Both values come from the navigation arguments and are passed unchanged to every view model
     * call.
     */
    private var orderNumber: String = ""
    private var orderType: Int = 0
    /**
     * When true, confirming the message dialog opens OrderListActivity instead of popping back.
     */
    private var returnToOrderList: Boolean = false
    /**
     * Recomputed on each showOrderDetail call; it decides which handlers and labels the two
     * buttons receive.
     */
    private var hasPendingAdditionalServices: Boolean = false

    @Suppress("DEPRECATION")
    fun showMessageDialog(message: Any) {
        val dialog = MessageDialogFragment.newInstance(
            if (message is Int) getString(message) else message.toString(),
            null,
            object : MessageDialogFragment.ResultListener {
                override fun onResult(confirmed: Boolean) {
                    // Dismissing without confirming leaves the user on this screen.
                    if (confirmed) {
                        if (returnToOrderList) {
                            val intent = Intent(requireActivity(), OrderListActivity::class.java)
                            startActivity(intent)
                        } else {
                            // The isAdded check keeps a late dialog result from acting on a
                            // fragment that has left its activity.
                            if (isAdded) activity?.onBackPressed()
                        }
                    }
                }
            })
        dialog.show(requireActivity().supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * Builds one name and price row for a service, used for both the regular and the additional
     * lists.
     */
    private fun createServiceRow(service: ServiceX): ConstraintLayout {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowBinding = OrderServiceItemBinding.inflate(inflater, null, false)

        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The row is inflated without a parent, so it gets no layout params of its own; these make
        // it full width with height fitting its content.
        rowBinding.root.layoutParams = params
        rowBinding.textName.text = service.name
        // With the "#.##" pattern, a client price of 12.5 shows as "12.5", 10.0 as "10" and 3.456
        // as "3.46".
        rowBinding.textPrice.text = getString(ResourceIdsFifth.priceFormat, DecimalFormat(DECIMAL_FORMAT).format(service.client))

        return rowBinding.root
    }

    /**
     * Runs on every loaded event and rebuilds the whole screen from the given order.
     */
    fun showOrderDetail(orderDetail: OrderDetail) {
        val binding = binding!!
        setGone(binding.progressLayout)
        binding.heroText.text = getString(ResourceIdsFifth.orderNumberLabel) + orderDetail.orderId.toString()
        binding.subtitleText.text = orderDetail.dateCrated
        binding.titleText.text = orderDetail.address
        binding.valueText.text = orderDetail.numplate
        binding.labelText.text = AppUtils().getVehGroupName(orderDetail.vehicleGroupId)

        // Status arrives as a string; "2" to "4" share one color pair and "5" and "6" share
        // another, while any other value hides the status block.
        when (orderDetail.status) {
            "0" -> {
                binding.countText.setText(getString(ResourceIdsFifth.statusLabel0))
                binding.countText.setTextColor(resources.getColor(ColorIds.status0TextColor))
                binding.cardView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.status0Background)))
            }

            "1" -> {
                binding.countText.setText(getString(ResourceIdsFifth.statusLabel1))
                binding.countText.setTextColor(resources.getColor(ColorIds.status1TextColor))
                binding.cardView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.status1Background)))
            }

            "2" -> {
                binding.countText.setTextColor(resources.getColor(ColorIds.status2to4TextColor))
                binding.cardView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.status2to4Background)))
                binding.countText.setText(getString(ResourceIdsFifth.statusLabel2))
            }

            "3" -> {
                binding.countText.setTextColor(resources.getColor(ColorIds.status2to4TextColor))
                binding.cardView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.status2to4Background)))
                binding.countText.setText(getString(ResourceIdsFifth.statusLabel3))
            }

            "4" -> {
                binding.countText.setTextColor(resources.getColor(ColorIds.status2to4TextColor))
                binding.cardView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.status2to4Background)))
                binding.countText.setText(getString(ResourceIdsFifth.statusLabel4))
            }

            "5" -> {
                binding.countText.setText(getString(ResourceIdsFifth.statusLabel5))
                binding.countText.setTextColor(resources.getColor(ColorIds.status5to6TextColor))
                binding.cardView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.status5to6Background)))
            }

            "6" -> {
                binding.countText.setText(getString(ResourceIdsFifth.statusLabel6))
                binding.countText.setTextColor(resources.getColor(ColorIds.status5to6TextColor))
                binding.cardView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.status5to6Background)))
            }

            else -> {
                setGone(binding.titleStatus)
            }
        }

        // Clearing first keeps a repeated load from stacking duplicate rows.
        binding.lytServices.removeAllViews()
        if (orderDetail.services.isNotEmpty()) {
            var totalPrice = 0.0
            setVisible(binding.lytServices)
            setVisible(binding.constraintServices)
            setVisible(binding.dividerPrimary)
            // Every regular service is both listed and summed, e.g. prices 10.0 and 5.5 give a
            // total shown as "15.5".
            orderDetail.services.forEach { service ->
                totalPrice += service.client
                binding.lytServices.addView(createServiceRow(service))
            }
            binding.dateText.text = getString(ResourceIdsFifth.priceFormat, DecimalFormat(DECIMAL_FORMAT).format(totalPrice))
        }

        // True when at least one additional service awaits confirmation; an empty list gives
        // false.
        hasPendingAdditionalServices = orderDetail.additionalServices.any {
            it.confirmStatus == ServiceConfirmStatus.AWAITING_CONFIRMATION.id
        }

        binding.lytAddServices.removeAllViews()
        if (orderDetail.additionalServices.isNotEmpty()) {
            var totalPrice = 0.0
            setVisible(binding.lytAddServices)
            setVisible(binding.constraintAddServices)
            setVisible(binding.dividerAdd)
            // Only services awaiting confirmation or already confirmed are listed and counted, so
            // if none qualify the section still shows with a total of "0".
            orderDetail.additionalServices.forEach { service ->
                if (service.confirmStatus == ServiceConfirmStatus.AWAITING_CONFIRMATION.id
                    || service.confirmStatus == ServiceConfirmStatus.CONFIRMED.id
                ) {
                    totalPrice += service.client
                    binding.lytAddServices.addView(createServiceRow(service))
                }
            }
            binding.statusText.text = getString(ResourceIdsFifth.priceFormat, DecimalFormat(DECIMAL_FORMAT).format(totalPrice))
        }

        // A fresh two-column adapter is attached on each call; nested scrolling is off so the grid
        // scrolls with the enclosing layout.
        if (orderDetail.photos.isNotEmpty()) {
            setVisible(binding.photoList)
            val photoAdapter = PhotoAdapter(requireActivity(), this)
            val manager = GridLayoutManager(requireContext(), 2)
            binding.photoList.layoutManager = manager
            binding.photoList.adapter = photoAdapter
            binding.photoList.isNestedScrollingEnabled = false
            // Only the photo URLs are handed to the adapter, which passes them back through
            // itemClicked.
            photoAdapter.setList(ArrayList(orderDetail.photos.map { it -> it.url }))
        }

        // With pending additional services the primary button calls loadPrimaryStatusByType and
        // the secondary loadPrimaryStatus; otherwise they call loadSecondaryStatus and
        // loadSecondaryStatusByType.
        if (hasPendingAdditionalServices) {
            binding.primaryButton.setOnClickListener { onConfirmOrderClick(this, it) }
            binding.secondaryButton.setOnClickListener { onCancelOrderClick(this, it) }
        } else {
            binding.primaryButton.setOnClickListener { onDeclineOrderClick(this, it) }
            binding.secondaryButton.setOnClickListener { onRejectServicesClick(this, it) }
        }
        // Labels follow the same flag, so the two buttons swap texts between the two cases.
        binding.primaryButton.setText(if (hasPendingAdditionalServices) R.string.button_confirm else R.string.button_reject)
        binding.secondaryButton.setText(if (hasPendingAdditionalServices) R.string.button_reject else R.string.button_confirm)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so nothing holds the destroyed view hierarchy.
        binding = null
    }

    /**
     * Moves the tapped URL to the front before opening the viewer, e.g. [a, b, c] with b tapped
     * becomes [b, a, c]; remove drops only the first match and changes the list it was given.
     */
    override fun itemClicked(photos: ArrayList<String>, url: String) {
        photos.remove(url)
        photos.add(0, url)
        val intent = Intent(requireActivity(), ImageViewerActivity::class.java)
        intent.putStringArrayListExtra("list_of_urls", photos)
        startActivity(intent)
    }

    override fun onSuccess(result: Any?) {
        // Only logs the result at error level under the class name; nothing on screen changes.
        Log.e(UnconfirmedOrderDetailsFragment::class.java.simpleName, result.toString())
    }

    /**
     * Errors go through the same logging path as results.
     */
    override fun onError(error: Throwable?) = onSuccess(error)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailScreenBinding2.inflateWithParent(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = navArgsDelegate
        // A null category becomes an empty string, which is still sent to the view model.
        orderNumber = args.category ?: ""
        orderType = args.orderId

        // The top image acts as the back control.
        binding!!.imageView.setOnClickListener { handleBackClick(this, it) }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and never reach a
        // null binding; each cast assumes the LiveData emits exactly that event type and fails
        // otherwise.
        viewModelDelegate.onError.observe(viewLifecycleOwner) { handleErrorEvent(this, it as OrderDetailViewModel.Companion.ErrorMessage) }
        viewModelDelegate.onDataLoaded.observe(viewLifecycleOwner) { handleDataLoaded(this, it as OrderDetailViewModel.Companion.OrderDetailLoaded) }
        viewModelDelegate.secondaryStatusLiveData.observe(viewLifecycleOwner) { handleSecondaryMessage(this, it as OrderDetailViewModel.Companion.SecondaryStatus) }
        viewModelDelegate.primaryStatusLiveData.observe(viewLifecycleOwner) { handlePrimaryMessage(this, it as OrderDetailViewModel.Companion.PrimaryStatus) }

        // The load is requested after all observers are registered so its result is delivered to
        // them.
        viewModelDelegate.loadOrderDetail(orderNumber, orderType)
    }

    companion object {
        private const val DECIMAL_FORMAT = "#.##"

        /**
         * The handlers take the fragment as an argument so the click and observer lambdas can call
         * them from the companion object.
         */
        @Suppress("DEPRECATION")
        private fun handleBackClick(fragment: UnconfirmedOrderDetailsFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        /**
         * Logs the message, hides the progress layout if the view still exists, and shows a dialog
         * only for a non-null message.
         */
        private fun handleErrorEvent(fragment: UnconfirmedOrderDetailsFragment, errorMsg: OrderDetailViewModel.Companion.ErrorMessage) {
            fragment.onSuccess(errorMsg.message)
            fragment.binding?.let { setGone(it.progressLayout) }
            errorMsg.message?.let { fragment.showMessageDialog(it) }
        }

        private fun handleDataLoaded(fragment: UnconfirmedOrderDetailsFragment, event: OrderDetailViewModel.Companion.OrderDetailLoaded) {
            fragment.showOrderDetail(event.orderDetail)
        }

        /**
         * Both status handlers show the event's status in the message dialog, whose confirm then
         * navigates.
         */
        private fun handleSecondaryMessage(fragment: UnconfirmedOrderDetailsFragment, event: OrderDetailViewModel.Companion.SecondaryStatus) {
            fragment.showMessageDialog(event.status)
        }

        private fun handlePrimaryMessage(fragment: UnconfirmedOrderDetailsFragment, event: OrderDetailViewModel.Companion.PrimaryStatus) {
            fragment.showMessageDialog(event.status)
        }

        private fun onConfirmOrderClick(fragment: UnconfirmedOrderDetailsFragment, view: View) {
            // The analytics event name carries the order number taken from the navigation
            // arguments.
            reportEvent("Order_confirmation_" + fragment.orderNumber)
            fragment.viewModelDelegate.loadPrimaryStatusByType(fragment.orderNumber, fragment.orderType)
        }

        private fun onCancelOrderClick(fragment: UnconfirmedOrderDetailsFragment, view: View) {
            fragment.viewModelDelegate.loadPrimaryStatus(fragment.orderNumber, fragment.orderType)
        }

        private fun onDeclineOrderClick(fragment: UnconfirmedOrderDetailsFragment, view: View) {
            reportEvent("Order_confirmation_" + fragment.orderNumber)
            fragment.viewModelDelegate.loadSecondaryStatus(fragment.orderNumber, fragment.orderType)
        }

        private fun onRejectServicesClick(fragment: UnconfirmedOrderDetailsFragment, view: View) {
            fragment.viewModelDelegate.loadSecondaryStatusByType(fragment.orderNumber, fragment.orderType)
        }
    }
}
