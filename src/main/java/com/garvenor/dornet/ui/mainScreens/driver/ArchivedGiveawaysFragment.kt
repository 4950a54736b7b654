/*
 * Shows a vertical list of giveaways taken from the activity-scoped BonusViewModel, with a header
 * image that returns to the previous screen. On view creation it asks the view model to load the
 * list, then observes its LiveData. Each emission is cast to ActiveGiveaways and replaces the
 * whole list, and item clicks do nothing. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import app.giveaway.GiveawayAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenor.dornet.data.api.model.ActiveGiveaway
import com.garvenor.dornet.ui.viewmodels.BonusViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerScreenBinding2

@AndroidEntryPoint
class ArchivedGiveawaysFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so the view model and its loaded list are shared with that
     * activity's other fragments and outlive this fragment's view.
     */
    private val viewModel: BonusViewModel by viewModels({requireActivity()})

    private var binding: RecyclerScreenBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerScreenBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept. Every binding!! below assumes the
        // view currently exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.headerImage.setOnClickListener(::navigateBack)

        // The load is requested on every view creation. Observing with viewLifecycleOwner stops
        // updates once the view is destroyed, which keeps binding non-null inside showGiveaways.
        viewModel.loadActiveGiveaways()
        viewModel.activeGiveaways.observe(viewLifecycleOwner, ::showGiveaways)
    }

    private fun showGiveaways(giveaways: com.garvenor.dornet.ui.viewmodels.UiState) {
        // The cast throws ClassCastException if the LiveData emits any UiState other than
        // ActiveGiveaways.
        populateList((giveaways as BonusViewModel.Companion.ActiveGiveaways).giveaways)
    }

    private fun populateList(list: ArrayList<ActiveGiveaway>) {
        // Each emission installs a new layout manager and a new adapter, rebuilding the list
        // rather than updating the existing one.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )

        val adapter = GiveawayAdapter(
            list,
            object : GiveawayAdapter.OnGiveawayClickListener {
                // Clicks on archived entries are ignored
                override fun onGiveawayClick(giveaway: ActiveGiveaway) {
                }
            }
        )
        binding!!.recyclerView.adapter = adapter
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }
}
