/*
 * Drives a client dashboard screen. It binds company, balance and profile data from two
 * activity-scoped view models, shows a grid of seven service tiles with live order counts, and
 * routes taps to order lists, profile, map, invoice and SBP payment screens. onViewCreated
 * registers a local broadcast receiver, starts loading config, categories and profile, and
 * attaches every observer. onResume then refreshes company data, unconfirmed orders and
 * categories, and rebuilds the tile adapter. The tile list is shared state: count observers change
 * its items in place and redraw them by position, so the list order and the hard-coded indices
 * must stay in step.
 */
package com.garvenor.dornet.ui.mainScreens.client

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clientaccess.user.InvoiceFragment
import app.listeners.ResultCallback
import app.options.BalanceAdapter
import app.options.OptionsItem
import app.options.ServiceOptionAdapter
import app.options.ServiceType
import resources.R
import app.util.reportEvent
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.data.api.model.Company
import com.garvenor.dornet.data.api.model.UncorfimedResponse
import com.garvenor.dornet.data.api.model.User
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity
import com.garvenor.dornet.ui.viewmodels.ClientViewModel
import com.garvenor.dornet.ui.viewmodels.OrdersViewModel
import app.ui.binding.DashboardBinding
import io.paperdb.Paper
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Implements ResultCallback only to log whatever result or error arrives.
 */
class ClientFragment : Fragment(), ResultCallback {

    /**
     * Together with contractName, holds the last contract chosen in the invoice sheet, which
     * onSbpSelected passes to the SBP screen; both keep their old values when the sheet reports id
     * 0 or an empty name.
     */
    private var selectedId: Int = 0
    private var serviceAdapter: ServiceOptionAdapter? = null
    /**
     * Set to true in refreshState when the stored "full_access" flag is not "1"; nothing here sets
     * it back to false.
     */
    private var fullAccessMissing = false
    private var contractName: String = ""

    private var _binding: DashboardBinding? = null
    /**
     * Usable only after onCreateView has set _binding; any earlier access throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Both view models are owned by the host activity through the owner producers, so they outlive
     * this fragment's view and are shared with other fragments of that activity that ask for the
     * same type and owner.
     */
    private val clientViewModel: ClientViewModel by viewModels(ownerProducer = { getOwnerForClient() })
    private val serviceViewModel: OrdersViewModel by viewModels(ownerProducer = { getOwnerForService() })

    /**
     * The order here matters: the count observers redraw tiles by fixed position (TIRE 0, REPAIR
     * 1, WASHING 3, WIPER 5, EVACUATION 6), so reordering items means updating those indices too;
     * PARKING and MAIL have no count observer.
     */
    private val serviceItems = listOf(
        OptionsItem(
            type = ServiceType.TIRE,
            enabled = true,
            isClient = true,
            onClick = { onTireClick() }
        ),
        OptionsItem(
            type = ServiceType.REPAIR,
            enabled = true,
            isClient = true,
            onClick = { onRepairClick() }
        ),
        OptionsItem(
            type = ServiceType.PARKING,
            enabled = true,
            isClient = true,
            onClick = { onParkingClick() }
        ),
        OptionsItem(
            type = ServiceType.WASHING,
            enabled = true,
            isClient = true,
            onClick = { onWashingClick() }
        ),
        OptionsItem(
            type = ServiceType.MAIL,
            enabled = true,
            isClient = true,
            onClick = { onPostalClick() }
        ),
        OptionsItem(
            type = ServiceType.WIPER,
            enabled = true,
            isClient = true,
            onClick = { onWasherFluidClick() }
        ),
        OptionsItem(
            type = ServiceType.EVACUATION,
            enabled = true,
            isClient = true,
            onClick = { onEvacuationClick() }
        )
    )

    /**
     * Logs at error level even on success, and onError also routes here.
     */
    override fun onSuccess(`object`: Any?) {
        Log.e(TAG, `object`.toString())
    }

    override fun onError(error: Throwable?) = onSuccess(error)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported once per fragment instance, not on each view recreation or resume.
        reportEvent("open_manager")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver that onViewCreated registers; it calls requireActivity, which
        // throws if the fragment is no longer attached.
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(appUpdateReceiver)
    }

    /**
     * Created with the fragment as a property, so the same instance is both registered and
     * unregistered.
     */
    private val appUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "MY_APP_UPDATED") {
                clientViewModel.fetchAppConfig()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated, so categories
        // are requested twice when the screen first appears.
        refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(appUpdateReceiver, IntentFilter("MY_APP_UPDATED"))

        clientViewModel.fetchAppConfig()
        // These category codes match those used by the tile click handlers (r repair, w washing, t
        // tire, s washer fluid, e evacuation), and each has a count observer below.
        serviceViewModel.loadCategories(listOf("r", "w", "t", "s", "e"))

        // first throws NoSuchElementException if the WASHING item is ever removed. The item is
        // changed in place, so the explicit notifyItemChanged at its position is what asks the
        // adapter to redraw that tile.
        serviceViewModel.onCountW.observe(viewLifecycleOwner) { event ->
            serviceItems
                .first { it.type == ServiceType.WASHING }
                .also { it.widgetCount = event.count }

            serviceAdapter?.submitList(serviceItems)
            serviceAdapter?.notifyItemChanged(3, serviceItems)
        }

        serviceViewModel.onCountT.observe(viewLifecycleOwner) { event ->
            serviceItems
                .first { it.type == ServiceType.TIRE }
                .also { it.widgetCount = event.count }

            serviceAdapter?.submitList(serviceItems)
            serviceAdapter?.notifyItemChanged(0, serviceItems)
        }

        serviceViewModel.onCountE.observe(viewLifecycleOwner) { event ->
            serviceItems
                .first { it.type == ServiceType.EVACUATION }
                .also { it.widgetCount = event.count }

            serviceAdapter?.submitList(serviceItems)
            serviceAdapter?.notifyItemChanged(6, serviceItems)
        }

        serviceViewModel.onCountR.observe(viewLifecycleOwner) { event ->
            serviceItems
                .first { it.type == ServiceType.REPAIR }
                .also { it.widgetCount = event.count }

            serviceAdapter?.submitList(serviceItems)
            serviceAdapter?.notifyItemChanged(1, serviceItems)
        }

        // The "S" count belongs to the WIPER tile, whose click opens category "s".
        serviceViewModel.onCountS.observe(viewLifecycleOwner) { event ->
            serviceItems
                .first { it.type == ServiceType.WIPER }
                .also { it.widgetCount = event.count }

            serviceAdapter?.submitList(serviceItems)
            serviceAdapter?.notifyItemChanged(5, serviceItems)
        }

        clientViewModel.fetchProfile()

        // On error the event is logged and the progress overlay is hidden, so the screen does not
        // stay in its loading state.
        clientViewModel.onError.observe(viewLifecycleOwner) { event ->
            onSuccess(event)
            binding.progressLayout.setGone()
        }
        // Each observer below casts its event to one concrete type, and the cast throws
        // ClassCastException if the LiveData emits anything else; applyAppConfig2 only logs.
        clientViewModel.languageConfig.observe(viewLifecycleOwner) { event ->
            applyAppConfig2((event as ClientViewModel.Companion.LanguageConfigLoaded).languageCode, event.menuItems)
        }
        clientViewModel.company.observe(viewLifecycleOwner) { event ->
            bindCompany((event as ClientViewModel.Companion.CompanyLoaded).company)
        }
        clientViewModel.profile.observe(viewLifecycleOwner) { event ->
            bindUser((event as ClientViewModel.Companion.ProfileLoaded).user)
        }
        // The invoice sheet opens only when isUrlChanged returns true for the emitted url.
        clientViewModel.invoiceUrl.observe(viewLifecycleOwner) { event ->
            if (clientViewModel.isUrlChanged((event as ClientViewModel.Companion.InvoiceCreated).url)) {
                showInvoiceSheet(event.url)
            }
        }
        clientViewModel.unconfirmed.observe(viewLifecycleOwner) { event ->
            onUnconfirmedLoaded((event as ClientViewModel.Companion.UnconfirmedLoaded).unconfirmedResponse)
        }
    }

    private fun refreshState() {
        // The empty default means a missing key also counts as lacking full access.
        if (Paper.book().read("full_access", "") != "1") {
            fullAccessMissing = true
        }

        clientViewModel.fetchCompany()
        clientViewModel.fetchUnconfirmed()
        serviceViewModel.loadCategories(listOf("r", "w", "t", "s", "e"))
        // initViews builds a new ServiceOptionAdapter on every resume; counts already set still
        // show because the same item objects are submitted again.
        initViews()
    }

    fun applyAppConfig2(languageCode: String, menuItems: List<*>) {
        Log.d(TAG, "applyAppConfig()")
    }

    private fun initViews() {
        binding.run {
            buttonAccountMoney.setOnClickListener { onInvoiceClick(it) }

            cardClientAccounts.setOnClickListener { onProfileClick(it) }

            // Service adapter
            serviceAdapter = ServiceOptionAdapter()
            // A three-column grid, so the seven tiles fill rows of 3, 3 and 1.
            secondaryList.layoutManager = GridLayoutManager(
                requireContext(), 3,
                RecyclerView.VERTICAL, false
            )
            secondaryList.adapter = serviceAdapter
            serviceAdapter?.submitList(serviceItems)

            thirdCard.setOnClickListener { onMapClick(it) }
        }
    }

    private fun onInvoiceClick(view: View?) {
        reportEvent("Click_invoice")
        showSbpSheet()
    }

    private fun onProfileClick(view: View?) {
        reportEvent("profile_Top_panel_manager")
        findNavController().navigate(
            ClientFragmentDirections.toClientDetails()
        )
    }
    private fun onMapClick(view: View?) {
        reportEvent("map_manager")
        findNavController().navigate(
            ClientFragmentDirections.toClientHome()
        )
    }

    /**
     * If [toActivity] is true → UnConfirmedOrderListActivity.
     * Otherwise → ClientOrdersFragment via nav graph.
     */
    private fun navigateToOrders(toActivity: Boolean, category: String) {
        // The category travels as the "extra-category" extra in the activity branch, or as a
        // navigation argument otherwise.
        if (toActivity) {
            val intent = Intent(requireActivity(), UnConfirmedOrderListActivity::class.java)
            intent.putExtra("extra-category", category)
            startActivity(intent)
        } else {
            val action = ClientFragmentDirections
                .toClientOrders(category)
            findNavController().navigate(action)


        }
    }

    private fun onTireClick() {
        reportEvent("Click_tire_fitting_manager")
        // Each tile handler reports its own analytics event, then opens the orders list for a
        // one-letter category; "p" and "m" are not among the loaded categories, so those tiles
        // never get counts.
        navigateToOrders(false, "t")
    }

    private fun onRepairClick() {
        reportEvent("Click_repair_awnings_manager")
        navigateToOrders(false, "r")
    }

    private fun onParkingClick() {
        reportEvent("Click_parking_manager")
        navigateToOrders(false, "p")
    }

    private fun onWashingClick() {
        reportEvent("Click_car_wash_manager")
        navigateToOrders(false, "w")
    }

    private fun onPostalClick() {
        reportEvent("Click_postal_points_manager")
        navigateToOrders(false, "m")
    }

    private fun onWasherFluidClick() {
        reportEvent("Click_Washer_Fluid_manager")
        navigateToOrders(false, "s")
    }

    private fun onEvacuationClick() {
        reportEvent("Click_evacuation_manager")
        navigateToOrders(false, "e")
    }

    private fun getOwnerForClient(): ViewModelStoreOwner {
        // requireActivity throws if the fragment is not attached; the producer runs on the first
        // access to the view model.
        return requireActivity()
    }

    private fun getOwnerForService(): ViewModelStoreOwner {
        return requireActivity()
    }

    // ── VM observers ─────────────────────────────────────────────────────────


    fun onUnconfirmedLoaded(unconfirmedCount: UncorfimedResponse) {

    }

    /**
     * Opens the [InvoiceFragment] bottom sheet; its callback passes the chosen
     * contract and sum to [onSbpSelected].
     */
    private fun showSbpSheet() {
        val invoiceFragment = InvoiceFragment()
        invoiceFragment.setCallback { id, name, sum ->
            onSbpSelected(id, name, sum)
        }
        // Shown through the child fragment manager, so the sheet belongs to this fragment;
        // showInvoiceSheet uses the same tag.
        invoiceFragment.show(childFragmentManager, "ModalBottomSheet")
    }

    /** Remembers a non-empty selection and opens the SBP screen for sums above 999. */
    private fun onSbpSelected(id: Int, name: String, sum: String) {
        // Initially selectedId is 0 and contractName is empty, so a sheet result with no valid
        // contract leaves those defaults, or the earlier choice, in place.
        if (id != 0 && name.isNotEmpty()) {
            selectedId = id
            contractName = name
        }

        // Sums that do not parse become 0. For example, "1500" becomes 1500 and navigates, "999"
        // stays here, and "12.50" gives null, then 0, and stays here.
        val sumInt = sum.toIntOrNull() ?: 0

        if (sumInt > 999) {
            val action = ClientFragmentDirections
                .toSbp(contractName, binding.titleOne.text.toString(), sum)
            action.contractId = selectedId
            findNavController().navigate(action)
        }
    }

    /**
     * Shows the invoice bottom sheet for [url].
     */
    fun showInvoiceSheet(url: String) {
        val fragment = InvoiceFragment()
        fragment.arguments = bundleOf("invoice_url" to url)
        fragment.show(childFragmentManager, "ModalBottomSheet")
    }


    fun setAccountsVisible(visible: Boolean) {
        // A true argument means the customer is blocked: bindCompany passes inBlock == 1, which
        // selects the blocked background and shows the block message.
        binding.row.background = if (visible)
            AppCompatResources.getDrawable(requireContext(), R.drawable.background_blocked)
        else
            AppCompatResources.getDrawable(requireContext(), R.drawable.background_default)

        binding.textBlockMessage.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun bindCompany(company: Company) {
        setAccountsVisible(company.customer.inBlock == 1)

        val name: String? = company.customer.name
        // Html.fromHtml renders any markup in the name instead of showing it as raw text.
        binding.titleOne.text = Html.fromHtml(name)

        val nameParts = company.customer.name.split(" ")
        // The second space-separated word, with quotes removed, becomes the subtitle. For example,
        // Acme "North" Group gives North, and a one-word name gives an empty string.
        val label: String = nameParts.getOrNull(1)?.replace("\"", "")?.trim() ?: ""
        binding.subtitle.text = label

        // The button is only ever shown here; its hidden state comes from the layout.
        if (company.customer.prepayment != 0) {
            binding.buttonAccountMoney.setVisible()
        }

        // currencyFormat keeps two decimals (1234.5 gives "1,234.50"), while balanceFormat rounds
        // to a whole number (1234567.8 gives "1,234,568").
        val currencyFormat: NumberFormat = DecimalFormat("#,##0.00")
        val contractBuilder = StringBuffer()
        val balanceFormat = DecimalFormat("#,###,###")

        if (company.balance.isNotEmpty()) {
            // The single-account texts are used only for exactly one balance and an unblocked
            // customer; a blocked customer with one account gets the list instead.
            if (company.balance.size == 1 && company.customer.inBlock == 0) {
                binding.textSingularAccountBalance.text = resources.getString(
                    R.string.single_balance,
                    currencyFormat.format(company.balance.first().balance)
                )
                binding.textSingularAccountContract.text = resources.getString(
                    R.string.single_contract,
                    company.balance.first().contract
                )
            } else {
                binding.textSingularAccountContract.setGone()
                binding.textSingularAccountBalance.setGone()
                binding.recyclerViewAccounts.setVisible()

                val adapter = BalanceAdapter(company.balance)
                binding.recyclerViewAccounts.layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.VERTICAL, false
                )
                binding.recyclerViewAccounts.adapter = adapter
            }

            // Adds one line per account in the form rounded balance, currency label, contract,
            // then a newline.
            for ((i, item) in company.balance.withIndex()) {
                contractBuilder.append(
                    balanceFormat.format(item.balance)
                            + " " + getString(R.string.currency_label)
                            + " " + item.contract + "\n"
                )
            }
        } else {
            // No balances hides the accounts card, but bindUser shows it again when fullAccess is
            // 1, so the final visibility depends on which observer fires last.
            binding.cardClientAccounts.setGone()
        }

        // The progress overlay goes away once company data has been bound, or on an error.
        binding.progressLayout.setGone()
    }

    fun bindUser(user: User) {
        // The card is only shown here, never hidden.
        if (user.fullAccess  == 1) {
            binding.cardClientAccounts.setVisible()
        }
        // Every profile emission starts a new vehicle-group fetch for that user.
        clientViewModel.fetchVehicleGroups(user)
    }



    companion object {
        private var TAG = ClientFragment::class.java.simpleName
    }
}
