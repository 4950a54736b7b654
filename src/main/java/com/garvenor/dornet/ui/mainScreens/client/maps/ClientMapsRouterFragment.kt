/*
 * Presents a grid of map categories. setupListeners, called from onViewCreated once the binding
 * exists, wires the back icon and seven cards. Each card handler except the store one reports an
 * analytics event, then starts MapActivity with a short category code in the "type" extra.
 */
package com.garvenor.dornet.ui.mainScreens.client.maps

import app.ui.binding.CardGridBinding2
import app.util.reportEvent

class ClientMapsRouterFragment : androidx.fragment.app.Fragment() {

    //region Variables

    private var _binding: CardGridBinding2? = null

    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    //endregion end

    private fun openMap(type: String) {
        // Uses the host activity as context, so requireActivity throws IllegalStateException if
        // the fragment is detached.
        val intent = android.content.Intent(requireActivity(), com.garvenor.dornet.ui.client.map.MapActivity::class.java)
        // Category code under the "type" key: a single letter for six cards, "store" for the last.
        intent.putExtra("type", type)
        startActivity(intent)
    }

    //region Create

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View {

        _binding = CardGridBinding2.inflate(inflater, container, false)

        return binding.root
    }

    //endregion end

    //region Events

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region init

        setupListeners()

        //endregion end
    }

    /**
     * Maps each card to its handler: card1 postal points, card2 parking, card3 washer fluid, card4
     * store, card5 awnings repair, card6 tire fitting, card7 car wash.
     */
    private fun setupListeners() {
        binding.image1.setOnClickListener { onBackClick(it) }
        binding.card1.setOnClickListener { onPostalPointsClick(it) }
        binding.card2.setOnClickListener { onParkingClick(it) }
        binding.card3.setOnClickListener { onWasherFluidClick(it) }
        binding.card4.setOnClickListener { onStoreClick(it) }
        binding.card5.setOnClickListener { onRepairAwningsClick(it) }
        binding.card6.setOnClickListener { onTireFittingClick(it) }
        binding.card7.setOnClickListener { onCarWashClick(it) }
    }

    /**
     * Delegates to the activity's back handling, as the payment screen's close buttons do.
     */
    private fun onBackClick(view: android.view.View) {
        requireActivity().onBackPressed()
    }

    private fun onCarWashClick(view: android.view.View) {
        reportEvent("map_car_wash_manager")
        openMap("w")
    }

    private fun onParkingClick(view: android.view.View) {
        reportEvent("map_parking_manager")
        openMap("p")
    }

    private fun onTireFittingClick(view: android.view.View) {
        reportEvent("map_tire_fitting_manager")
        openMap("t")
    }

    private fun onPostalPointsClick(view: android.view.View) {
        reportEvent("map_postal_points_manager")
        openMap("m")
    }

    private fun onWasherFluidClick(view: android.view.View) {
        reportEvent("map_Washer_Fluid_manager")
        openMap("s")
    }

    private fun onRepairAwningsClick(view: android.view.View) {
        reportEvent("map_repair_awnings_manager")
        openMap("r")
    }

    private fun onStoreClick(view: android.view.View) {
        // Opens the map with no analytics event, unlike the other six cards.
        openMap("store")
    }

    //endregion end
}
