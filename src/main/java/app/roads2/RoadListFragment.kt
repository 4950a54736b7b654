/*
 * Shows places grouped by road in a list, with a row of road chips to narrow the list to one road,
 * a selector card, a feature or parking filter, and a QR status card. Data comes from the
 * activity-scoped ListViewModel: onViewCreated subscribes to its LiveData and routes each event to
 * onRoadsLoaded, onMessage, updateDriverStatus or reloadSelection. onRoadsLoaded first renders
 * every place, then stores the road list and the road-to-places map and builds one chip per road.
 * Checking a chip feeds that road's places through loadRoadItems, which filters them and inserts
 * road-part headers before handing them to the adapter. The host must supply the swipe-button,
 * nav-bar and opacity lambdas before the user touches the selector. RxJava work is owned by a
 * CompositeDisposable that lives from onStart to onStop.
 */
package app.roads2

import app.parkinglist.FilterDialog
import app.parkinglist.ParkingFilter
import app.parkinglist.RoadDataCallback
import app.resources.ColorIds
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.ResourceIdsFirst
import app.resources.ResourceIds
import app.resources.ResourceIdsFifth as StringIds
import app.resources.ResourceIdsSixth as StyleIds
import app.ui.binding.FragmentRoadListBinding
import app.ui.binding.RadioItemBinding
import app.util.AppUtils
import app.util.setGone
import app.util.setVisible
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.detail.PlaceDetailDialog
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.list.listfragment.ListFragmentItem
import com.garvenor.dornet.ui.list.qr.QrActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.viewmodels.ListViewModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Receives road data both through the RoadDataCallback methods and through the ViewModel
 * observers, which call the same onRoadsLoaded.
 */
class RoadListFragment : Fragment(), RoadDataCallback {

    companion object {
        private var TAG = RoadListFragment::class.java.simpleName
        /**
         * Bundle keys written in onSaveInstanceState and read back in onViewCreated.
         */
        private var KEY_CURRENT_ROAD = "extra-current-road"
        private var KEY_IS_DATA_LOADED = "extra-is-data-loaded"
    }
    interface SelectionListener

    /** What the list screen hears of the roads the list shows (ListActivity implements it). */
    interface ListFragmentListener {
        fun onDataLoaded(roadList: ArrayList<*>, hashMap: ConcurrentHashMap<*, *>)
        fun onError(obj: Any?)
    }
    /**
     * Created in setupRecyclerAndListeners during onViewCreated, so every path that calls setitems
     * must run after the view exists.
     */
    private lateinit var adapter: RoadListAdapter
    /**
     * Set in onCreateView; getBinding dereferences it with !!, so any UI helper called before the
     * view is created throws.
     */
    private var binding: FragmentRoadListBinding? = null
    /**
     * Assigned only in onRoadsLoaded, and only when isOtherCategory allows it; buildRoadChips
     * checks isInitialized before reading it.
     */
    private lateinit var roads: ArrayList<Road>
    /**
     * Maps a road name to its places. The keys equal the chip texts, which is how
     * onChipGroupChanged finds a road's places. loadRoadItems and reloadSelection do nothing until
     * the first onRoadsLoaded has set it.
     */
    private lateinit var hashMap: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>
    /**
     * Becomes true in onResume once a filter type is set, and survives recreation through the
     * saved state.
     */
    private var dataLoaded: Boolean = false
    private var listener: SelectionListener? = null
    /**
     * Name of the road whose places are shown; null means the combined list of all roads.
     * buildRoadChips rechecks the chip whose text equals it.
     */
    private var selectedRoadName: String? = null
    /**
     * Replaced in every onStart and disposed in onStop; the ?. calls drop subscriptions when it is
     * still null.
     */
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null
    private var featureMap: ConcurrentHashMap<String, Int>? = null
    /**
     * Gates the QR card in updateQrCardVisibility and decides whether the selector card is resized
     * beside that card.
     */
    private var qrEnabled: Boolean = false
    /**
     * When true, the QR card is hidden in onViewCreated and updateQrCardVisibility never shows it
     * again.
     */
    private var qrHidden: Boolean = false
    /**
     * These six lambdas are lateinit and set only by the host's setter calls; invoking one before
     * its setter has run throws UninitializedPropertyAccessException.
     */
    lateinit var hideSwipeButton: () -> Unit
    lateinit var showSwipeButton: () -> Unit
    lateinit var hideNavBar: () -> Unit
    lateinit var showNavBar: () -> Unit
    lateinit var showOpacity: () -> Unit
    lateinit var hideOpacity: () -> Unit
    /**
     * Optional host hooks, invoked with ?. so they may be left unset.
     */
    private var showAction: (() -> Unit)? = null
    private var hideAction: (() -> Unit)? = null
    private var onResumeAction: (() -> Unit)? = null
    /**
     * Sent to QrActivity and used to build the "pref_status_<serviceId>" preference key in
     * updateDriverStatus.
     */
    private var serviceId: Int = 0
    /**
     * A non-null value allows the QR card. The values "cafe", "laundry" and "shower" pick its
     * caption. Null together with filterType "parking" means parking mode.
     */
    private var category: String? = null
    private var filterType: String? = null
    private var driverId: Int? = null
    /**
     * Ids of styled chips, appended in styleChip; showLoadingIfNoSelection reads only the first
     * entry.
     */
    private var chipIds = ArrayList<Int>()
    private var listVisible = true
    /**
     * Cleared by disableSelectors. When false, setupRecyclerAndListeners shows a bottom bar that
     * opens ListActivity, and the flag is passed to DetailActivity as "is_user_auth".
     */
    private var selectionEnabled = true
    /**
     * Reused buffer. filterModelsBySelection clears it and returns this same instance, so a later
     * call changes any list an earlier caller still holds.
     */
    private var filteredModels: ArrayList<BaseModel> = ArrayList()
    /**
     * After a row click it holds at most one feature, or none. showFilterDialog puts the "default"
     * entry in when it is empty, so the default row shows as checked.
     */
    private var selectedFeatures = ArrayList<String>()
    /**
     * Scoped to the host activity, so the host and this fragment share the same LiveData and
     * filter.
     */
    private val roadViewModel: ListViewModel by viewModels(ownerProducer = { requireActivity() })

    @JvmName("roadViewModel")
    private fun getRoadViewModel(): ListViewModel = roadViewModel
    private fun getBinding(): FragmentRoadListBinding = binding!!

    private fun createRoadChip(road: Road, chip: Chip): ChipItem = ChipItem(road, chip)
    /**
     * Casts the host to ListActivity, so this fragment throws ClassCastException if another
     * activity hosts it and the bottom bar is tapped.
     */
    private fun openListActivity(view: View) = (activity as ListActivity).onBottomPanelClick()

    /**
     * Builds the feature filter dialog for non-parking lists. It has one radio row for "default"
     * plus one for each feature key of the first item. Done and Close both dismiss it. Any
     * dismiss, including a tap outside, runs onApply, which reloads the list using the current
     * selectedFeatures.
     */
    private fun showFilterDialog(items: CopyOnWriteArrayList<BaseModel>?, onApply: () -> Unit) {
        val dialog = Dialog(requireActivity(), StyleIds.filterDialog)
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        dialog.window?.setBackgroundDrawableResource(DrawableIds.drawableDialogBackground)
        dialog.window?.setBackgroundDrawableResource(ColorIds.colorDialogBackground)
        dialog.setCanceledOnTouchOutside(true)

        // A LinkedHashMap keeps insertion order, so the "default" row always comes first. Its
        // value only ends up as the row's tag.
        val map = linkedMapOf("default" to 999)
        if (!items.isNullOrEmpty()) {
            // Only the first item's feature map is read, so the rows offer only the keys that
            // first item carries.
            items[0].features?.takeIf { it.isNotEmpty() }?.let { map.putAll(it) }
        }
        if (selectedFeatures.isEmpty()) selectedFeatures.add("default")

        dialog.setContentView(ResourceIdsFirst.layoutFilterDialog)

        val featureLayout = dialog.findViewById<LinearLayout>(ResourceIds.featureList)
        val doneBtn = dialog.findViewById<MaterialButton>(ResourceIds.buttonDone)

        // Clears any rows left in the layout before the rows are added again.
        featureLayout.removeAllViews()
        map.forEach { (feature, value) ->
            val row = createFeatureRow(feature, value, featureLayout)
            featureLayout.addView(row)
        }

        doneBtn.setOnClickListener {
            // The filtered list returned here is discarded; the visible list changes only when
            // onApply calls loadRoadItems from the dismiss listener.
            filterModelsBySelection(items)
            dialog.dismiss()
        }

        dialog.findViewById<ImageView>(ResourceIds.buttonClose).setOnClickListener {
            filterModelsBySelection(items)
            dialog.dismiss()
        }

        // setCanceledOnTouchOutside makes an outside tap dismiss the dialog as well, so onApply
        // runs on every way of closing it.
        dialog.setOnDismissListener {
            onApply()
        }
        dialog.show()
    }

    /**
     * Inflates one radio row for a feature and checks it when the feature is in selectedFeatures.
     * The label comes from AppUtils.getCategoryLabel, and the feature's map value is stored as the
     * label's tag.
     */
    private fun createFeatureRow(
        feature: String,
        value: Int,
        parent: LinearLayout,
    ): LinearLayout {
        val binding = RadioItemBinding.inflate(requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        selectedFeatures.forEach { item ->
            if (item == feature) {
                binding.radioButton.isChecked = true
                binding.radioButton.background = resources.getDrawable(DrawableIds.drawableRadioChecked)
            }
        }

        binding.root.layoutParams = params
        binding.textLabel.text = AppUtils.getCategoryLabel(feature, requireContext())
        binding.textLabel.tag = value

        binding.layoutItem.setOnClickListener { onFeatureRowClick(parent, binding, feature) }
        return binding.root
    }

    /**
     * Makes the rows behave as a single-choice group that can also be cleared. Every radio button
     * is unchecked first, then the tapped one is toggled from its earlier state. Example: tapping
     * a checked row leaves no row checked and selectedFeatures empty.
     */
    private fun onFeatureRowClick(parent: LinearLayout, binding: RadioItemBinding, feature: String) {
        val wasChecked = binding.radioButton.isChecked
        // Rows hold nested linear layouts; reset every radio button in them
        for (row in parent.children) {
            // The casts assume each row is a LinearLayout of LinearLayouts; any other view at
            // these two levels throws ClassCastException.
            for (column in (row as LinearLayout).children) {
                for (child in (column as LinearLayout).children) {
                    if (child is MaterialRadioButton) {
                        child.isChecked = false
                        child.background = resources.getDrawable(DrawableIds.drawableRadioUnchecked)
                    }
                }
            }
        }

        if (wasChecked) {
            binding.radioButton.isChecked = false
            binding.radioButton.background = resources.getDrawable(DrawableIds.drawableRadioUnchecked)
        } else {
            binding.radioButton.isChecked = true
            binding.radioButton.background = resources.getDrawable(DrawableIds.drawableRadioChecked)
        }

        // The list is cleared first, so it ends up holding exactly the tapped feature or nothing.
        // The remove branch therefore finds nothing to remove.
        selectedFeatures.clear()
        if (binding.radioButton.isChecked) {
            selectedFeatures.add(feature)
        } else {
            selectedFeatures.remove(feature)
        }
    }

    /**
     * Parking mode replaces the feature dialog with the ParkingFilter sheet and its matches rule
     * in loadRoadItems, renderFilteredList and reloadSelection.
     */
    private fun isParkingMode(): Boolean = filterType == "parking" && category == null
    /**
     * Only ever makes the card visible, never hides it, and does so only when a category is set,
     * the card is not hidden and QR is enabled.
     */
    private fun updateQrCardVisibility() { category?.let { if (!qrHidden && qrEnabled) getBinding().qrCodeStatus.setVisible() } }
    /**
     * qrEnabled is cleared before updateQrCardVisibility is called, so that call never shows the
     * card here. The card keeps its current visibility, now with the muted look and an explanatory
     * dialog on tap.
     */
    private fun showQrNotAvailable() {
        qrEnabled = false
        getBinding().qrCodeStatus.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(ColorIds.colorStatusMuted)))
        getBinding().captionText.setTextColor(resources.getColor(ColorIds.colorStatusMutedText))
        getBinding().captionText.text = resources.getString(StringIds.qrUnavailable)
        getBinding().qrCodeStatus.setOnClickListener {
            val message = MessageDialogFragment()
            message.setTitle(resources.getString(StringIds.qrUnavailable))
            message.setBody("")
            message.show(parentFragmentManager, message.toString())
        }
        updateQrCardVisibility()
    }
    /**
     * The hide branch does not make recyclerViewLayout visible again; each caller sets that
     * itself, depending on whether there are items.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            getBinding().progressBar.visibility = View.VISIBLE
            getBinding().layoutHeader.visibility = View.GONE
            getBinding().recyclerViewLayout.visibility = View.GONE
            getBinding().cardSecondary.visibility = View.GONE
        } else {
            getBinding().progressBar.visibility = View.GONE
            getBinding().layoutHeader.visibility = View.VISIBLE
            getBinding().cardSecondary.visibility = View.VISIBLE
        }
    }
    /**
     * Clones the current constraints, pins the selector card's start edge to the parent and
     * removes its end link. This pairs with WRAP_CONTENT width so the card sizes to its text.
     */
    private fun constrainSelectorLeft() = ConstraintSet().run {
        val cl = getBinding().selectorLayout
        this.clone(cl)
        this.clear(getBinding().cardPrimary.id, ConstraintSet.END)
        this.connect(getBinding().cardPrimary.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        this.applyTo(cl)
    }

    /**
     * Links the selector card's end to the divider. This pairs with width 0 (match constraints)
     * set in applyCategory, so the card stretches up to the divider.
     */
    private fun constrainSelectorToChip() = ConstraintSet().run {
        val cl = getBinding().selectorLayout
        this.clone(cl)
        this.connect(getBinding().cardPrimary.id, ConstraintSet.END, getBinding().dividerView.id, ConstraintSet.START)
        this.applyTo(cl)
    }

    /**
     * Shows one road's places, or a given list when roadName is null. In parking mode with a
     * non-default ParkingFilter, only items the filter matches are kept. Otherwise a non-empty
     * feature selection runs filterModelsBySelection, which returns the shared filteredModels
     * buffer.
     */
    private fun loadRoadItems(roadName: String?, items: CopyOnWriteArrayList<BaseModel>?) {
        println("PREP for $roadName and $items")
        var displayItems: List<BaseModel>? = items
        val currentFilter = getRoadViewModel().filter
        if (isParkingMode() && !currentFilter.isDefault()) {
            displayItems = CopyOnWriteArrayList(items?.filter { currentFilter.matches(it) } ?: emptyList())
        } else if (!items.isNullOrEmpty() && selectedFeatures.isNotEmpty()) {
            displayItems = filterModelsBySelection(items)
        }
        // Nothing is shown until onRoadsLoaded has stored the map, even when items were passed in.
        if (::hashMap.isInitialized) {
            if (!displayItems.isNullOrEmpty()) {
                getBinding().subtitleText.visibility = View.GONE
                getBinding().recyclerViewLayout.visibility = View.VISIBLE
                // map comes after observeOn, so the header grouping runs on the main thread;
                // subscribeOn only moves the emission of the ready-made list.
                val disposable = io.reactivex.Single.just(displayItems)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map { modelList ->
                        val result = ArrayList<ListFragmentItem>()
                        // Adds a RoadPart header before the first model of each part, relying on
                        // RoadPart equality. Example: parts A, A, B give [A, m1, m2, B, m3]. A
                        // later A item gets no new header and sits under B.
                        modelList.forEach { model ->
                            if (!result.contains(RoadPart(model.roadPart))) result.add(RoadPart(model.roadPart))
                            result.add(model)
                        }
                        result
                    }
                    .subscribe(
                        {
                            if (it != null) {
                                adapter.setitems(it)
                                selectedRoadName = roadName
                                showLoading(false)
                            }
                        },
                        { showLoading(false) }
                    )
                disposables?.add(disposable)
                // Set at once, and again when the subscription delivers, so the selection is
                // recorded even if onStop disposes the work first.
                selectedRoadName = roadName
            } else {
                getBinding().subtitleText.visibility = View.VISIBLE
                getBinding().recyclerViewLayout.visibility = View.GONE
                selectedRoadName = roadName
                // Only a null list clears the adapter and ends loading. An empty but non-null
                // result keeps the previous adapter items behind the subtitle.
                if (displayItems == null) {
                    adapter.setitems(ArrayList())
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Styles a freshly created chip as a checkable road chip with no icons and records its id. It
     * runs on the main thread after observeOn.
     */
    private fun styleChip(item: ChipItem): ChipItem {
        item.chip.apply {
            text = item.road.name
            chipStrokeWidth = 0f
            chipCornerRadius = 16f
            setChipBackgroundColorResource(ColorIds.colorChipBackground)
            setTextAppearanceResource(StyleIds.chipText)
            isCheckable = true
            isChipIconVisible = false
            isCheckedIconVisible = false
            isCloseIconVisible = false
            setEnsureMinTouchTargetSize(false)
            this@RoadListFragment.chipIds.add(id)
        }
        return item
    }

    /**
     * Rebuilds the chip row from roads. buildChipList runs while the chain is assembled, on the
     * calling thread, and adds one empty chip per road to the group. zip then pairs road i with
     * chip i, so every chip gets exactly one road name.
     */
    private fun buildRoadChips() {
        getBinding().chipGroup.removeAllViews()
        if (::roads.isInitialized) {
            println("MAIL Preparing chips for $roads")
            val disposable = io.reactivex.Flowable.zip(
                io.reactivex.Flowable.fromIterable(roads),
                io.reactivex.Flowable.fromIterable(buildChipList())
            ) { road: Road, chip: Chip -> createRoadChip(road, chip) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::styleChip)
                .subscribe(
                    {
                        // Checking the chip of the remembered road fires onChipGroupChanged, which
                        // reloads that road's places and restores the host's chrome.
                        if (it != null && it.road.name == selectedRoadName) {
                            showSwipeButton.invoke()
                            showNavBar.invoke()
                            showAction?.invoke()
                            getBinding().chipGroup.check(it.chip.id)
                        }
                    },
                    { showLoading(false) },
                    { showLoadingIfNoSelection() }
                )
            disposables?.add(disposable)
        }
    }

    /**
     * Returns all items when nothing is selected or the first selection is "default". Otherwise an
     * item is kept when its feature map has the selected key with value 1. Example: features {x=1,
     * y=0} with selection [x] keep the item, and with selection [y] drop it.
     */
    private fun filterModelsBySelection(items: CopyOnWriteArrayList<BaseModel>?): ArrayList<BaseModel> {
        filteredModels.clear()
        if (selectedFeatures.isNotEmpty() && selectedFeatures[0] != "default") {
            selectedFeatures.forEach { feature ->
                items?.forEach { model ->
                    model.features?.let {
                        run {
                            it.forEach { (k, v) ->
                                if (feature == k && v == 1) {
                                    filteredModels.add(model)
                                    return@forEach
                                }
                            }
                        }
                    } ?: Log.w(TAG, "Null features for baseModel: ${model.name}")
                }
            }
        } else {
            filteredModels.addAll(items ?: emptyList())
        }
        return filteredModels
    }

    /**
     * Adds each chip to the group as soon as it is created, so a chip is in the group before
     * styleChip sets its text.
     */
    private fun buildChipList(): ArrayList<Chip> {
        val list = ArrayList<Chip>()
        for (road in roads) {
            list.add(Chip(activity).apply { getBinding().chipGroup.addView(this) })
        }
        Log.i(TAG, "getChipList: chips $list")
        return list
    }

    /**
     * Ends the loading state only when a chip was recorded with a real view id, not View.NO_ID
     * (-1), and no road is selected.
     */
    private fun showLoadingIfNoSelection() {
        if (chipIds.isNotEmpty() && chipIds[0] != -1 && selectedRoadName == null) showLoading(false)
    }

    /**
     * Runs on every ParkingFilter change, and only in parking mode. It reapplies the filter to the
     * selected road, or to the combined list when no road is selected.
     */
    private fun reloadSelection() {
        if (isParkingMode()) {
            if (::hashMap.isInitialized) {
                selectedRoadName?.let { loadRoadItems(it, hashMap[it]) }
                    ?: renderFilteredList(hashMap, null)
            }
        }
    }

    /**
     * Flattens every road's places in the map's iteration order and shows them under road-part
     * headers. The filter button becomes visible when any road's first item has features, or in
     * parking mode. If all lists are empty, the adapter is left unchanged.
     */
    private fun renderFilteredList(hashMap: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>, list: ArrayList<BaseModel>?) {
        val filterList = ArrayList<ListFragmentItem>()
        val list = ArrayList<BaseModel>()
        hashMap.values.forEach {
            if (it.isNotEmpty()) {
                val feature = it[0].features
                if (!feature.isNullOrEmpty()) {
                    getBinding().buttonFilter.setVisible()
                }
                list.addAll(it)
            }
        }

        if (isParkingMode()) {
            getBinding().buttonFilter.setVisible()
        }

        val currentFilter = getRoadViewModel().filter
        // The ParkingFilter applies only in parking mode with a non-default filter; otherwise the
        // full list is shown.
        val displayList = if (isParkingMode() && !currentFilter.isDefault()) ArrayList(list.filter { currentFilter.matches(it) }) else list
        if (list.isNotEmpty()) {
            displayList.forEach { model ->
                if (!filterList.contains(RoadPart(model.roadPart))) filterList.add(RoadPart(model.roadPart))
                filterList.add(model)
            }
            // The button receives the unfiltered list, so the dialog always starts from every
            // place.
            getBinding().buttonFilter.setOnClickListener { onFilterButtonClick(list) }
            println("Replacing with $filterList")
            adapter.setitems(filterList)

            // The subtitle appears when the filter leaves nothing, even though the list container
            // is made visible.
            getBinding().subtitleText.visibility = if (displayList.isEmpty()) View.VISIBLE else View.GONE
            getBinding().recyclerViewLayout.setVisible()
            getBinding().recyclerView.setVisible()
        }
    }

    /**
     * Parking mode opens the filter sheet. Otherwise the feature dialog opens, and on dismiss it
     * reloads with a null road name, which also clears selectedRoadName.
     */
    private fun onFilterButtonClick(list: ArrayList<BaseModel>) {
        if (isParkingMode()) {
            showFilterSheet()
        } else {
            showFilterDialog(CopyOnWriteArrayList(list)) {
                loadRoadItems(null, CopyOnWriteArrayList(list))
            }
        }
    }

    /**
     * Creates the adapter and attaches all view listeners. onViewCreated registers its observers
     * before this runs. LiveData delivers only once the view lifecycle is started, after
     * onViewCreated returns, so the adapter exists before any data arrives.
     */
    private fun setupRecyclerAndListeners() {
        adapter = RoadListAdapter(ArrayList(), object : RoadListAdapter.OnRoadClickListener {
            override fun onRoadSelected(baseModel: BaseModel) {
                // A tap on a place shows its detail dialog.
                PlaceDetailDialog.newInstance(baseModel).show(parentFragmentManager, PlaceDetailDialog::class.java.simpleName)
            }

            // Logs a Firebase Analytics SELECT_CONTENT event, then opens DetailActivity with the
            // model and the selection flag, using request code 999.
            override fun onRoadDetails(baseModel: BaseModel) {
                val intent = Intent(activity, DetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "navigate_to_point")
                FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                intent.putExtra("extra-model", baseModel)
                intent.putExtra("is_user_auth", selectionEnabled)
                startActivityForResult(intent, 999)
            }
        })

        // The QR card can appear only for a category screen, and only if an earlier status update
        // enabled it.
        if (category != null) {
            updateQrCardVisibility()
        }

        getBinding().recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding().recyclerView.adapter = adapter
        getBinding().chipGroup.setChipSpacingHorizontalResource(DimenIds.dimenChipSpacing)
        getBinding().chipGroup.setOnCheckedChangeListener { group, checkedId -> onChipGroupChanged(group, checkedId) }
        getBinding().closeSelectorButton.setOnClickListener { onResetClick(it) }
        getBinding().cardPrimary.setOnClickListener { onSelectorClick(it) }

        if (!selectionEnabled) {
            getBinding().layoutBottom.visibility = View.VISIBLE
            getBinding().layoutBottom.setOnClickListener { openListActivity(it) }
        }
    }

    /**
     * Every check change, including an uncheck, writes needToUpdate=true to the default shared
     * preferences. On an uncheck, findViewById gets View.NO_ID and returns null, so nothing else
     * runs.
     */
    private fun onChipGroupChanged(group: ChipGroup, checkedId: Int) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val editor = preferences.edit()
        editor.putBoolean("needToUpdate", true)
        editor.apply()

        group.findViewById<Chip?>(checkedId)?.also { chip ->
            // Only the checked chip is not clickable
            getBinding().chipGroup.apply {
                // Every chip is made clickable again, then the checked chip is made unclickable,
                // so tapping it again cannot uncheck it.
                for (i in 0 until childCount) {
                    getChildAt(i).isClickable = true
                }
            }
            chip.isClickable = false

            // Load items
            val key = chip.text.toString()
            // The chip text is the road name, which is also the key in hashMap.
            loadRoadItems(key, hashMap[key])
            applyCategory(key)
            getBinding().buttonFilter.setOnClickListener { onFilterIconClick(key) }
            // Outside parking mode, the filter button appears only if the road's first place has
            // features; the early return leaves the button as it was. An empty road list makes
            // get(0) throw, which hides the button.
            try {
                if (!isParkingMode()) {
                    val features = hashMap[key]?.get(0)?.features
                    if (features.isNullOrEmpty()) {
                        return
                    }
                }
                getBinding().buttonFilter.setVisible()
            } catch (e: IndexOutOfBoundsException) {
                getBinding().buttonFilter.setGone()
            }
        }
    }

    /**
     * Outside parking mode, the !! throws if the road name is no longer a key after the map was
     * replaced.
     */
    private fun onFilterIconClick(key: String) {
        if (isParkingMode()) {
            showFilterSheet()
        } else {
            showFilterDialog(CopyOnWriteArrayList(hashMap[key]!!)) {
                loadRoadItems(key, hashMap[key])
            }
        }
    }

    /**
     * Closes the road panel without changing the selection and restores the host's chrome.
     */
    private fun onResetClick(v: View) = v.let {
        getBinding().linearSelect.setGone()
        getBinding().opacityThumb.setGone()
        hideOpacity.invoke()
        showNavBar.invoke()
        showAction?.invoke()
        showSwipeButton.invoke()
    }

    /**
     * Acts on the selector card in one of three ways. With a road selected, it returns to the
     * all-roads list. With the panel open, it closes the panel. Otherwise it opens the panel and
     * hides the host's chrome.
     */
    private fun onSelectorClick(v: View) {
        v.let {
            when {
                selectedRoadName != null -> {
                    getBinding().recyclerViewLayout.setGone()
                    showSwipeButton.invoke()
                    showNavBar.invoke()
                    showAction?.invoke()
                    // Cleared before buildRoadChips, so no chip is checked again while the chips
                    // are rebuilt.
                    selectedRoadName = null
                    if (qrEnabled) {
                        getBinding().cardPrimary.layoutParams = getBinding().cardPrimary.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                        constrainSelectorLeft()
                    }
                    // With no map yet, an empty map is passed, so only the parking filter button
                    // can change.
                    renderFilteredList(if (::hashMap.isInitialized) hashMap else ConcurrentHashMap(), null)
                    if (::hashMap.isInitialized) getBinding().subtitleText.visibility = View.GONE
                    buildRoadChips()
                    with (getBinding()) {
                        selectorText.text = resources.getString(StringIds.selectorDefault)
                        selectorText.setTextColor(resources.getColor(ColorIds.colorDefaultText))
                        cardPrimary.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorIds.colorDefaultTint))
                        selectorText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.drawableSelectorDefault, 0)
                        selectorText.compoundDrawableTintList = ColorStateList.valueOf(resources.getColor(ColorIds.colorDefaultText))
                    }
                }
                getBinding().linearSelect.visibility == View.VISIBLE -> {
                    showSwipeButton.invoke()
                    showNavBar.invoke()
                    showAction?.invoke()
                    val defaultCategory = resources.getString(StringIds.selectorDefault)
                    // The default label makes applyCategory skip the selected styling and only
                    // close the panel.
                    applyCategory(defaultCategory)
                    if (qrEnabled) {
                        getBinding().cardPrimary.layoutParams = getBinding().cardPrimary.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                        constrainSelectorLeft()
                    }
                }
                else -> {
                    hideSwipeButton.invoke()
                    hideNavBar.invoke()
                    hideAction?.invoke()
                    showSelector()
                }
            }
        }
    }

    /**
     * Starts a 400 ms slide of translationY to 1 and shows the panel and the dimming overlay at
     * once.
     */
    private fun showSelector() {
        ObjectAnimator.ofFloat(getBinding().linearSelect, "translationY", 1f).apply {
            duration = 400
        }.start()
        showOpacity.invoke()
        getBinding().opacityThumb.setVisible()
        getBinding().linearSelect.setVisible()
        listVisible = false
    }

    fun disableSelectors() {
        selectionEnabled = false
    }

    /**
     * For a real road name, sets the selector text and selected colours. The card widens to the
     * divider when QR is on and the name has 9 or more characters; for example, an 8-character
     * name keeps the WRAP_CONTENT width. The panel is always closed afterwards.
     */
    private fun applyCategory(current: String) {
        if (current != resources.getString(StringIds.selectorDefault)) {
            getBinding().selectorText.text = resources.getString(StringIds.selectorRoad, current)
            showNavBar.invoke()
            showSwipeButton.invoke()
            showAction?.invoke()
            // Long road names make the selector fill the space up to the divider
            if (qrEnabled && current.length >= 9){
                getBinding().cardPrimary.layoutParams = getBinding().cardPrimary.layoutParams.apply { width = 0 }
                constrainSelectorToChip()
            }
            val textColor = resources.getColor(ColorIds.colorSelectedText)
            getBinding().selectorText.setTextColor(textColor)
            getBinding().cardPrimary.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorIds.colorSelectedTint))
            getBinding().selectorText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.drawableSelectorActive, 0)
            getBinding().selectorText.compoundDrawableTintList = ColorStateList.valueOf(textColor)
        }
        hideOpacity.invoke()
        getBinding().opacityThumb.setGone()
        // The slide back is started, but the panel is made GONE right after, without waiting for
        // the animation.
        ObjectAnimator.ofFloat(getBinding().linearSelect, "translationY", 0f).apply {
            duration = 400
        }.start()
        getBinding().linearSelect.setGone()
    }

    /**
     * True for null and for any string other than "mail" and "fuel".
     */
    private fun isOtherCategory(category: String?): Boolean  = category != "mail" && category != "fuel"

    /**
     * setValue must run on the main thread. It triggers the filterLiveData observer, which calls
     * reloadSelection.
     */
    private fun applyFilterState(filter: ParkingFilter) = getRoadViewModel().filterLiveData.setValue(filter)

    private fun showFilterSheet() {
        FilterDialog.show(
            activity = requireActivity(),
            current = getRoadViewModel().filter,
            onApply = this::applyFilterState
        )
    }

    /**
     * Sets up the QR card from the driver service's availability. 0 shows a muted "unavailable"
     * card with an explanatory dialog. 1 shows the active card, captioned by category, that opens
     * QrActivity. Any other value falls back to a stored per-service flag, and hides the card when
     * that flag is absent.
     */
    fun updateDriverStatus(qrData: DriverServiceResponse) {
        when(qrData.available) {
            0 -> {
                qrEnabled = true
                getBinding().qrCodeStatus.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorIds.colorStatusMuted))
                getBinding().captionText.setTextColor(resources.getColor(ColorIds.colorStatusMutedText))
                getBinding().captionText.text = resources.getString(StringIds.qrUnavailable)
                getBinding().qrCodeStatus.setOnClickListener {
                    val message = MessageDialogFragment()
                    message.setTitle(resources.getString(StringIds.qrUnavailable))
                    message.setBody(resources.getString(StringIds.qrUnavailableMessage))
                    message.show(parentFragmentManager, message.toString())
                }
                updateQrCardVisibility()
            }
            1 -> {
                qrEnabled = true
                getBinding().qrCodeStatus.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorIds.colorStatusActive))
                getBinding().captionText.setTextColor(resources.getColor(ColorIds.colorStatusActiveText))
                // Categories other than the three listed get an empty caption.
                val title = when(category) {
                    "cafe" -> resources.getString(StringIds.qrCafe)
                    "laundry" -> resources.getString(StringIds.qrLaundry)
                    "shower" -> resources.getString(StringIds.qrShower)
                    else -> ""
                }
                getBinding().captionText.text = title
                getBinding().qrCodeStatus.setOnClickListener {
                    val intent = Intent(requireActivity(), QrActivity::class.java)
                    intent.putExtra("driver_id", driverId)
                    intent.putExtra("service_id", serviceId)
                    intent.putExtra("description", qrData.description)
                    startActivity(intent)
                }
                updateQrCardVisibility()
            }
            else -> {
                val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                val key = "pref_status_$serviceId"
                if (preferences.getBoolean(key, false)) {
                    // Here driver_id is put as a String from preferences, defaulting to "0",
                    // whereas the branch for value 1 puts the Int? field.
                    val driverId = preferences.getString("driver_id", "0") ?: "0"
                    qrEnabled = true
                    getBinding().qrCodeStatus.backgroundTintList = ColorStateList.valueOf(resources.getColor(ColorIds.colorStatusMuted))
                    getBinding().captionText.setTextColor(resources.getColor(ColorIds.colorStatusMutedText))
                    getBinding().captionText.text = resources.getString(StringIds.qrActive)
                    getBinding().qrCodeStatus.setOnClickListener(View.OnClickListener {
                        val intent = Intent(requireActivity(), QrActivity::class.java)
                        intent.putExtra("driver_id", driverId)
                        intent.putExtra("service_id", serviceId)
                        intent.putExtra("description", qrData.description)
                        startActivity(intent)
                    })
                    updateQrCardVisibility()
                } else {
                    qrEnabled = false
                    getBinding().qrCodeStatus.setGone()
                }
            }
        }
    }

    /**
     * Stores the optional hooks run when the host's chrome is shown or hidden alongside the nav
     * bar and swipe button.
     */
    fun setShowHideActions(showAction: () -> Unit, hideAction: () -> Unit) {
        this.showAction = showAction
        this.hideAction = hideAction
    }

    fun onBroadcastMessage(message: Message) {

    }

    /**
     * Null or empty messages are ignored. Any other message enables QR, and then either shows the
     * limit caption or switches the card to unavailable.
     */
    fun onMessage(message: Message) {
        if(message.message?.isNotEmpty() == true) {
            qrEnabled = true
            if (message.message?.contains("За один раз вы можете получить") == true) {
                try {
                    var answer = ""
                    // Keeps only the digits of the second period-separated segment. Example: " up
                    // to 1 of 2 " gives "12". A message with no period throws
                    // IndexOutOfBoundsException, which the catch handles by showing the card as
                    // unavailable.
                    for (char in message.message!!.split(".")[1]) {
                        if (char.isDigit()) answer += char
                    }
                    // No digits or a leading zero counts as unavailable; otherwise the digits go
                    // into the limit caption.
                    if(answer.isEmpty() || answer.startsWith("0")) showQrNotAvailable()
                    else getBinding().captionText.text = resources.getString(StringIds.qrLimit, answer)
                } catch (e: Exception) {
                    showQrNotAvailable()
                    e.printStackTrace()
                }
                updateQrCardVisibility()
            } else showQrNotAvailable()
        }
    }

    /**
     * Renders every place from the raw map first. When a "mail" key exists, only its items are
     * regrouped by their road field, and other categories are left out of the chip data. Example:
     * mail items with roads A, A, B give roads [A, B], with A taking the first item's id, and the
     * map {A=[m1, m2], B=[m3]}.
     */
    override fun onRoadsLoaded(
        roadList: ArrayList<Road>,
        hashMap: ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>
    ) {
        renderFilteredList(hashMap, null)

        // Mail items are regrouped by their road
        val modifiedRoadList = ArrayList<Road>()
        val modifiedTupleMap = ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>()
        val isMailContains = hashMap.keys.contains("mail")

        if (isMailContains) {
            hashMap["mail"]?.forEach { model ->
                val id = model.id
                val road = model.road ?: ""
                // A missing or non-numeric part sort value becomes 0. A missing road becomes the
                // empty-string key.
                val no = model.roadPartSorting?.toIntOrNull() ?: 0
                val item = Road(id, road, no)

                // Adds a Road only when none with that name exists yet, so each road name gets one
                // chip.
                modifiedRoadList.find { it.name == road } ?: modifiedRoadList.add(item)
                if (!modifiedTupleMap.containsKey(model.road ?: "")) {
                    modifiedTupleMap[model.road ?: ""] = CopyOnWriteArrayList(arrayListOf(model))
                } else {
                    modifiedTupleMap[model.road ?: ""]?.add(model)
                }
            }
        }

        // Roads and chips are replaced only when the selected road name is not "mail" or "fuel";
        // otherwise only the map is updated and the chips stay.
        if (isOtherCategory(selectedRoadName)) {
            roads = if (isMailContains) modifiedRoadList else roadList
            this.hashMap = if (isMailContains) modifiedTupleMap else hashMap

            buildRoadChips()
        } else {
            this.hashMap = hashMap
        }
    }

    override fun onItemAction(item: Any?) {
    }

    fun setQrHidden(hidden: Boolean) {
        qrHidden = hidden
    }

    fun setFilterType(filterType: String?) {
        this.filterType = filterType
    }

    fun setDriverId(driverId: Int?) {
        this.driverId = driverId
    }

    fun setFeatureMap(map: ConcurrentHashMap<String, Int>?) {
        featureMap = map
    }

    fun setOnResumeAction(hide: () -> Unit) {
        onResumeAction = hide
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    fun setNavBarActions(show: () -> Unit, hide: () -> Unit) {
        showNavBar = show
        hideNavBar = hide
    }

    fun setOpacityActions(show: () -> Unit, hide: () -> Unit) {
        showOpacity = show
        hideOpacity = hide
    }

    fun setServiceId(serviceId: Int) {
        this.serviceId = serviceId
    }

    fun setCategory(category: String?) {
        this.category = category
    }

    fun setSwipeButtonActions(show: () -> Unit, hide: () -> Unit) {
        showSwipeButton = show
        hideSwipeButton = hide
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoadListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onError(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.toString())
    }

    /**
     * Runs the host's resume hook every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        if (!dataLoaded && filterType != null) {
            dataLoaded = true
        }
        onResumeAction?.invoke()
        Log.i(TAG, "onResume")
    }

    /**
     * Stores the selected road and loaded flag so onViewCreated can restore them after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_CURRENT_ROAD, selectedRoadName)
        outState.putBoolean(KEY_IS_DATA_LOADED, dataLoaded)
    }

    override fun onStart() {
        super.onStart()
        // A fresh container is needed on each start because onStop disposes the old one.
        disposables = io.reactivex.disposables.CompositeDisposable()
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop(): compositeDisposable?.size() = ${disposables?.size()}")
        // Disposal cancels pending list loads and chip builds. Until the next onStart, adding to
        // the disposed container disposes each new subscription immediately.
        disposables?.takeIf { !it.isDisposed }?.run {
            this.clear()
            dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is restored before the observers are attached, so the first onRoadsLoaded already
        // sees the saved road and rechecks its chip.
        savedInstanceState?.run {
            selectedRoadName = getString(KEY_CURRENT_ROAD)
            dataLoaded = getBoolean(KEY_IS_DATA_LOADED, false)
        }
        getRoadViewModel().roadsLiveData.observe(viewLifecycleOwner) { response ->
            (response as ListViewModel.Companion.RoadsLoaded).let {
                @Suppress("UNCHECKED_CAST")
                onRoadsLoaded(it.roads as ArrayList<Road>, it.hashMap as ConcurrentHashMap<String, CopyOnWriteArrayList<BaseModel>>)
            }
        }
        getRoadViewModel().messageLiveData.observe(viewLifecycleOwner) { response ->
            onMessage((response as ListViewModel.Companion.MessageReceived).message)
        }
        getRoadViewModel().alertLiveData.observe(viewLifecycleOwner) { response ->
            onBroadcastMessage((response as ListViewModel.Companion.AlertReceived).message)
        }
        getRoadViewModel().driverDataLiveData.observe(viewLifecycleOwner) { response ->
            updateDriverStatus((response as ListViewModel.Companion.DriverDataLoaded).data)
        }
        // Values from errorLiveData are handed to onItemAction.
        getRoadViewModel().errorLiveData.observe(viewLifecycleOwner) { response ->
            onItemAction(response)
        }
        getRoadViewModel().filterLiveData.observe(viewLifecycleOwner) {
            reloadSelection()
        }
        // Applies a hidden QR card set by setQrHidden before the view existed.
        if (qrHidden) getBinding().qrCodeStatus.setGone()
        setupRecyclerAndListeners()
    }
}
