/*
 * Shows the user's favourite points in a list, with five category tabs that filter it by comparing
 * each point's category string with a Category label. The view model is shared with the activity:
 * onCreate asks it to load favourites, and onDataLoaded delivers a FavouritesLoaded whose list
 * decides between building the list and showing the empty text. Each filter pass reads
 * viewModel.favourites afresh, gives the adapter a new ArrayList, then refreshEmptyState toggles
 * the list against text1. selectedCategory is the shared state, and clearTabHighlight must run
 * while it still holds the old tab. Opening a point starts DetailActivity, and an OK result
 * carrying a position removes that favourite and reloads.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.profile.favourites.FavouritesAdapter
import com.garvenor.dornet.ui.viewmodels.FavouriteViewModel
import com.garvenor.dornet.ui.viewmodels.FavouriteViewModel.Companion.FavouritesIdle
import com.garvenor.dornet.ui.viewmodels.FavouriteViewModel.Companion.FavouritesLoaded
import app.ui.binding.CardGridBinding
import app.listeners.ResultCallback
import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem
import app.resources.ColorIds
import app.resources.DrawableIds

class FavoritesFragment : Fragment(), ResultCallback, FavouritesAdapter.PointCallback,
    FavouritesAdapter.ActionCallback, FavouritesAdapter.EmptyStateCallback {

    /**
     * Scoped to the activity through ownerProducer, so other fragments of the same activity get
     * this same instance and its favourites.
     */
    private val viewModel: FavouriteViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    /**
     * NONE means unfiltered. The field lives on the fragment, not the view, so it survives
     * onDestroyView and is reapplied when the list is built again.
     */
    private var selectedCategory: Category = Category.NONE
    private var _binding: CardGridBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: FavouritesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists; results reach the fragment only through the
        // observers registered in onViewCreated.
        viewModel.loadFavourites()
        // The fragment serves as all three adapter callbacks: point clicks, actions and empty
        // state.
        adapter = FavouritesAdapter(this, this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CardGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is created in onCreate and outlives each view, so it is detached here to
        // drop its link to the old RecyclerView.
        binding.list.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers cast the emitted value to the expected state type; a value of any other
        // type throws ClassCastException.
        viewModel.onError.observe(viewLifecycleOwner) {
            handleErrorState(it as FavouritesIdle)
        }
        viewModel.onDataLoaded.observe(viewLifecycleOwner) {
            handleCategoryUpdate(it as FavouritesLoaded)
        }
        setupToolbar()
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationIcon(DrawableIds.icBack)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    // Error states are not handled and end in an exception.
    private fun handleErrorState(state: FavouritesIdle) {
        throw NullPointerException()
    }

    private fun handleCategoryUpdate(state: FavouritesLoaded) {
        when (state) {
            is FavouritesLoaded -> showData(state.list)
        }
    }

    /**
     * Handlers are attached only after a non-empty load, so with no favourites the tabs do not
     * react to taps.
     */
    private fun setupCategoryClicks(){
        binding.card4.setOnClickListener { onParkingsClicked(it) }
        binding.card9.setOnClickListener { onTiresClicked(it) }
        binding.card10.setOnClickListener { onWashingClicked(it) }
        binding.card11.setOnClickListener { onWiperClicked(it) }
        binding.card6.setOnClickListener { onRepairClicked(it) }
    }

    /**
     * All five tab handlers share this toggle. Example: with PARKINGS selected, tapping TIRES
     * repaints card4 to default, filters to TIRES and tints card9; tapping TIRES again calls
     * resetFilter.
     */
    private fun onParkingsClicked(view: View) {
        if (selectedCategory != Category.PARKINGS) {
            // Must precede the assignment, because clearTabHighlight finds the tab to repaint from
            // selectedCategory.
            clearTabHighlight()
            selectedCategory = Category.PARKINGS
            filterByCategory(selectedCategory)
            highlightCategory(selectedCategory)
        } else {
            resetFilter()
        }
    }

    private fun onTiresClicked(view: View) {
        if (selectedCategory != Category.TIRES) {
            clearTabHighlight()
            selectedCategory = Category.TIRES
            filterByCategory(selectedCategory)
            highlightCategory(selectedCategory)
        } else {
            resetFilter()
        }
    }

    private fun onWashingClicked(view: View) {
        if (selectedCategory != Category.WASHING) {
            clearTabHighlight()
            selectedCategory = Category.WASHING
            filterByCategory(selectedCategory)
            highlightCategory(selectedCategory)
        } else {
            resetFilter()
        }
    }

    private fun onWiperClicked(view: View) {
        if (selectedCategory != Category.WIPER) {
            clearTabHighlight()
            selectedCategory = Category.WIPER
            filterByCategory(selectedCategory)
            highlightCategory(selectedCategory)
        } else {
            resetFilter()
        }
    }

    private fun onRepairClicked(view: View) {
        if (selectedCategory != Category.REPAIR) {
            clearTabHighlight()
            selectedCategory = Category.REPAIR
            filterByCategory(selectedCategory)
            highlightCategory(selectedCategory)
        } else {
            resetFilter()
        }
    }

    private fun resetFilter() {
        // Runs before selectedCategory becomes NONE so the previously tinted tab is the one
        // repainted.
        clearTabHighlight()
        selectedCategory = Category.NONE
        adapter.setPoints(ArrayList<ListFragmentItem>(viewModel.favourites))
        refreshEmptyState()
    }

    private fun highlightCategory(category: Category) {
        // NONE maps to card7 and text8, but the check below keeps them from being tinted.
        val tabContainer = when (category) {
            Category.PARKINGS -> binding.card4
            Category.TIRES -> binding.card9
            Category.WASHING -> binding.card10
            Category.REPAIR -> binding.card6
            Category.WIPER -> binding.card11
            Category.NONE -> binding.card7
        }
        val tabText = when (category) {
            Category.PARKINGS -> binding.text5
            Category.TIRES -> binding.text10
            Category.WASHING -> binding.text11
            Category.REPAIR -> binding.text7
            Category.WIPER -> binding.text12
            Category.NONE -> binding.text8
        }
        if (category != Category.NONE) {
            tabContainer.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorIds.tabSelected))
            tabText.setTextColor(resources.getColor(ColorIds.tabTextSelected))
        }
        // Every filter change ends here, so the list and empty text always match the new
        // selection.
        refreshEmptyState()
    }

    private fun filterByCategory(category: Category) {
        val all = viewModel.favourites
        if (category != Category.NONE) {
            // Exact string equality. Example: three favourites, one whose category equals the
            // PARKINGS label, gives the adapter a one-item list.
            val filtered = all.filterTo(ArrayList()) { point -> point.category == category.label }
            adapter.setPoints(ArrayList<ListFragmentItem>(filtered))
        } else {
            adapter.setPoints(ArrayList<ListFragmentItem>(all))
        }
    }

    /**
     * Decides on the list passed in, while showFavoritesList reads viewModel.favourites again
     * before building.
     */
    fun showData(list: ArrayList<BaseModel>) {
        if (list.isNotEmpty()) {
            showFavoritesList()
            setupCategoryClicks()
        } else {
            binding.progressBar.visibility = View.GONE
            binding.text1.visibility = View.VISIBLE
        }
    }

    /**
     * Reached from the adapter through EmptyStateCallback and from refreshEmptyState.
     */
    override fun onEmptyState() {
        binding.list.visibility = View.GONE
        binding.text1.visibility = View.VISIBLE
    }

    fun showList() {
        binding.list.visibility = View.VISIBLE
        binding.text1.visibility = View.GONE
    }

    /**
     * Resets the tab of the current selectedCategory to default colours; with NONE it changes
     * nothing.
     */
    fun clearTabHighlight() {
        val tabContainer = when (selectedCategory) {
            Category.PARKINGS -> binding.card4
            Category.TIRES -> binding.card9
            Category.WASHING -> binding.card10
            Category.REPAIR -> binding.card6
            Category.WIPER -> binding.card11
            Category.NONE -> binding.card7
        }
        val tabText = when (selectedCategory) {
            Category.PARKINGS -> binding.text5
            Category.TIRES -> binding.text10
            Category.WASHING -> binding.text11
            Category.REPAIR -> binding.text7
            Category.WIPER -> binding.text12
            Category.NONE -> binding.text8
        }
        if (selectedCategory != Category.NONE) {
            tabContainer.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorIds.tabDefault))
            tabText.setTextColor(resources.getColor(ColorIds.tabTextDefault))
        }
    }

    /**
     * The index argument is not used; the position sent is the point's index in
     * viewModel.favourites from indexOf, which is -1 if the point is not found. That position is
     * what onActivityResult receives back, and the request code is not checked there.
     */
    override fun onPointClick(point: BaseModel, index: Int) {
        val intent = Intent(requireActivity(), DetailActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("extra-model", point)
        intent.putExtra("position", viewModel.favourites.indexOf(point))
        intent.putExtra("is_user_auth", true)
        startActivityForResult(intent, 9999)
    }

    private fun showFavoritesList() {
        val data = viewModel.favourites
        if (data.isNotEmpty()) {
            // Re-tints a tab kept in selectedCategory, so a recreated view shows the same
            // selection and filter.
            highlightCategory(selectedCategory)
            binding.progressBar.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
            // A new layout manager and the same adapter are set each time the list is built.
            binding.list.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            binding.list.adapter = adapter
            val points = mutableListOf<BaseModel>()
            for (point in data) {
                points.add(point)
            }
            filterByCategory(selectedCategory)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.list.visibility = View.GONE
            binding.text1.visibility = View.VISIBLE
        }
    }

    /**
     * Recomputes the filter from viewModel.favourites rather than asking the adapter. Example:
     * WIPER selected and no favourite with that label gives an empty result, so the list is hidden
     * and text1 shown.
     */
    private fun refreshEmptyState() {
        val filtered = if (selectedCategory != Category.NONE) {
            viewModel.favourites.filter { point ->
                point.category == selectedCategory.label
            }
        } else {
            viewModel.favourites
        }
        if (filtered.isEmpty()) {
            onEmptyState()
        } else {
            showList()
        }
    }

    /**
     * Errors take the same path as results: both are only logged, and a null result logs the text
     * "null".
     */
    override fun onError(error: Throwable) = onSuccess(error)

    override fun onSuccess(result: Any?) {
        Log.e("FavoritesFragment", result.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with a position other than -1 removes a favourite by that index; an OK
        // without one does nothing, and other result codes go to the superclass.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            val position = data?.getIntExtra("position", -1)
            if (position != null && position != -1) {
                viewModel.removeFavourite(position)
                viewModel.loadFavourites()
                // Runs right after loadFavourites and sees whatever viewModel.favourites holds at
                // that moment.
                refreshEmptyState()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private companion object {
        // Labels are compared with BaseModel.category.
        enum class Category(val label: String) {
            PARKINGS("Парковки"),
            TIRES("Шиномонтажи"),
            WASHING("Мойки"),
            REPAIR("Ремонт тентов"),
            WIPER("Антиобледенительная жидкость"),
            /**
             * Every filter checks for NONE before comparing labels, so this label never takes part
             * in a comparison.
             */
            NONE("")
        }
    }
}
