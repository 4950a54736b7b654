/*
 * Shows a selector of road chips above a list of points, loaded through the presenter each time
 * the fragment resumes. onDataLoaded stores the roads and the road-name-to-points map, then
 * prepareChips builds one checkable Chip per road and either re-checks the saved road or opens the
 * selector. Checking a chip calls prepare, which puts a RoadPart header before each run of points
 * and hands the mixed list to the adapter. Rx subscriptions go into a CompositeDisposable that
 * exists from onStart until onStop. The selected road name survives recreation through the saved
 * instance state.
 */
package com.garvenor.dornet.ui.list.listfragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseDialogFragment
import com.garvenor.dornet.data.api.model.BaseModel
import com.garvenor.dornet.data.api.model.DriverServiceResponse
import com.garvenor.dornet.data.api.model.Message
import com.garvenor.dornet.data.api.model.Road
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.detail.ActionsDialog
import com.garvenor.dornet.ui.detail.DetailActivity
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.list.ListPresenter
import com.garvenor.dornet.ui.list.ListView
import com.garvenor.dornet.ui.main.jivo.JivoActivity
import com.garvenor.dornet.utils.makeVisible

import io.paperdb.Paper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_list.*
import kotlinx.android.synthetic.main.fragment_list.view.*

import java.io.Serializable

class ListFragment : AbstractBaseDialogFragment<ListView, ListPresenter>(),
    ListView {

    /**
     * Log tag, and the Bundle key under which the selected road name is saved and restored.
     */
    companion object {
        private var TAG = "ListFragment"
        private var CURRENT_ROAD = "extra-current-road"
    }

    /**
     * Ids of the configured chips, appended in road order; only the first entry is read, when chip
     * building completes.
     */
    private val chipIdList = ArrayList<Int>()
    /**
     * Turns false once the selector has been opened; until then hideChipGroup does not rotate the
     * arrow.
     */
    private var isFirstTime = true
    private lateinit var adapter: ListFragmentAdapter
    private lateinit var roads: ArrayList<Road>
    /**
     * Set by onDataLoaded; maps a road name, which is also the chip text, to that road's points.
     */
    private lateinit var hashMap: HashMap<String, ArrayList<BaseModel>>
    /**
     * Null before the first onStart, in which case the ?.add calls keep nothing.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private var listener: ListFragmentListener? = null
    /**
     * Road whose points are shown; set only after prepare's list reaches the adapter, and used by
     * prepareChips to re-check that road's chip.
     */
    private var currentRoad: String? = null
    private var model: BaseModel? = null
    /**
     * Starts true; showAuthView sets it false, which shows the sign-up banner only if that happens
     * before initViews runs, and is passed to DetailActivity as is_user_auth.
     */
    private var isUserRegistered = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentRoad = savedInstanceState?.getString(CURRENT_ROAD)
        // Passes the UserModel stored in Paper under user_model to JivoActivity as the user extra.
        fab.setOnClickListener { _ ->
            val intent = Intent(requireActivity(), JivoActivity::class.java)
            val user = Paper.book().read<Any>("user_model") as UserModel
            intent.putExtra("user", user as Serializable)
            startActivity(intent)
        }
        // The chat button is made visible only when the Paper flag chat is true; an absent flag
        // counts as false.
        val isChatWorking: Boolean = Paper.book().read("chat", false)
        if (isChatWorking) {
            fab.makeVisible()
        }
        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores null when no road has been shown yet.
        outState.putString(CURRENT_ROAD, currentRoad)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first; the host must be a ListActivity, no request is
        // made while its category is null, and results arrive through onDataLoaded.
        val listActivity = activity as ListActivity
        val category = listActivity.category
        if (category != null) {
            presenter.loadData(
                category,
                listActivity.serviceType,
                listActivity.serviceId
            )
        }
        Log.i(TAG, "onResume")
    }

    private fun initViews() {
        // Starts empty; rows are filled only by prepare.
        adapter = ListFragmentAdapter(
            ArrayList(),
            object : ListFragmentAdapter.ListFragmentAdapterListener {
                override fun onItemClicked(baseModel: BaseModel) {
                    val detailActivityIntent =
                        Intent(activity, DetailActivity::class.java)
                    //analytics
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        "navigate_to_point"
                    )
                    // Logs the analytics event before opening the detail screen for the tapped
                    // point.
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
                    detailActivityIntent.putExtra(DetailActivity.EXTRA_MODEL, baseModel as Serializable)
                    detailActivityIntent.putExtra("is_user_auth", isUserRegistered)
                    startActivityForResult(detailActivityIntent, 999)
                }

                override fun onActionClicked(baseModel: BaseModel) {
                    val dialog = ActionsDialog.newInstance(baseModel)
                    dialog.show(fragmentManager!!, "ActionsDialog")
                }
            })
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        chipGroup.setChipSpacingHorizontalResource(R.dimen.chip_spacing_horizontal)
        // On each check change, marks needToUpdate in the default SharedPreferences, makes only
        // the checked chip non-clickable so tapping it again cannot uncheck it, loads that road's
        // points and collapses the selector. When the check is cleared, checkedId matches no chip,
        // so only the preference is written.
        chipGroup.setOnCheckedChangeListener { group, checkedId ->
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity!!)
            val editor = prefs.edit()
            editor.putBoolean("needToUpdate", true)
            editor.apply()
            val changedChip = group.findViewById<Chip>(checkedId)
            changedChip?.let {
                val childCount = chipGroup.childCount
                for (i in 0 until childCount) {
                    chipGroup.getChildAt(i).isClickable = true
                }
                changedChip.isClickable = false
                val roadName = changedChip.text.toString()
                // A road name missing from hashMap gives null, which makes prepare clear the list.
                prepare(roadName, hashMap[roadName])
                hideChipGroup(roadName)
            }
        }

        // The header toggles the selector, keeping the current title when it collapses.
        constraint_select.setOnClickListener {
            if (linearSelect.visibility == View.VISIBLE) {
                hideChipGroup(title_select.text.toString())
            } else {
                showChipGroup()
            }
        }

        if (!isUserRegistered) {
            view_no_auth.visibility = View.VISIBLE
            view_no_auth.setOnClickListener {
                (activity as ListActivity).navigateToSignup()
            }
        }
    }

    /**
     * Picks rotate_up while the selector is visible and rotate_down otherwise, so both callers
     * call it before changing linearSelect's visibility.
     */
    private fun animate(): Animation {
        val animation = AnimationUtils.loadAnimation(
            activity,
            if (linearSelect.visibility == View.VISIBLE) R.anim.rotate_up else R.anim.rotate_down
        )
        animation.interpolator = LinearInterpolator()
        return animation
    }

    private fun showChipGroup() {
        arrow.startAnimation(animate())
        // Visibility changes right after the 400 ms animator starts, not when it ends.
        ObjectAnimator.ofFloat(linearSelect, "translationY", 1f).apply {
            duration = 400
            start()
        }
        linearSelect.visibility = View.VISIBLE
        isFirstTime = false
    }

    private fun hideChipGroup(roadName: String) {
        // An empty name hides the selected-road label.
        if (roadName.isEmpty()) {
            selected_road.visibility = View.GONE
        } else {
            selected_road.visibility = View.VISIBLE
        }

        title_select.text = roadName

        if (!isFirstTime) {
            arrow.startAnimation(animate())
        }

        ObjectAnimator.ofFloat(linearSelect, "translationY", 0f).apply {
            duration = 400
            start()
        }
        linearSelect.visibility = View.GONE
    }

    private fun getChipList(): ArrayList<Chip> {
        val chipList = ArrayList<Chip>()
        // Creates one blank Chip per road and adds it to chipGroup at once; the returned list
        // keeps road order, which the zip in prepareChips relies on.
        for (road in roads) {
            val chip = Chip(activity)
            chipList.add(chip)
            chipGroup.addView(chip)
        }
        Log.i(TAG, "getChipList: chips $chipList")
        return chipList
    }

    private fun prepareChips() {
        // Old chips are removed before rebuilding, and the list is hidden behind the progress bar
        // until a road is shown or the selector opens.
        chipGroup.removeAllViews()
        showProgressBar(true)
        val padding = 2f
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, padding,
            resources.displayMetrics
        )
        roads?.let {
            // getChipList runs here on the calling thread, because it is an argument; zip then
            // pairs roads and chips by index, so 3 roads and 3 chips give 3 ChipItems. observeOn
            // comes before map, so chip styling runs on the main thread.
            val disposable = Observable.zip<Road, Chip, ChipItem>(
                Observable.fromIterable(it),
                Observable.fromIterable(getChipList()),
                //using a mapper function to "zip" the two items together:
                BiFunction { r: Road, c: Chip ->
                    ChipItem(
                        r,
                        c
                    )
                }
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.chip.apply {
                        text = it.road.name
                        setChipBackgroundColorResource(R.color.bg_chip_state_list)
                        setTextAppearanceResource(R.style.ChipTextStyle)
                        isCheckable = true
                        isChipIconVisible = false
                        isCheckedIconVisible = false
                        isCloseIconVisible = false
                        isEnsureMinTouchTargetSize = false
                        // Records the id the chip has after being added to chipGroup.
                        chipIdList.add(id)
                    }
                    it
                }
                .subscribe({ item ->
                    if ((item.road.name == currentRoad) && (view != null) && view!!.chipGroup != null) {
                        view!!.chipGroup.check(item.chip.id)
                    }
                }, {
                    showProgressBar(false)
                }, {
                    // With no saved road and at least one chip built, hides the progress bar and
                    // opens the selector so the user picks a road. When a road was re-checked,
                    // prepare's subscriber hides the progress bar instead.
                    if (chipIdList.isNotEmpty()) {
                        val id = chipIdList[0]
                        if ((id != -1) && currentRoad == null && (view != null) && view!!.chipGroup != null) {
                            showProgressBar(false)
                            showChipGroup()
                        }
                    }
                })
            compositeDisposable?.add(disposable)
        }
    }

    private fun prepare(roadName: String, partList: ArrayList<BaseModel>?) {
        if (hashMap != null) {
            // A null list clears the adapter instead of building rows.
            if (partList != null) {
                //Create a RoadPart for each unique roadPart
                val disposable = Single.just(partList)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { points ->
                        val list = ArrayList<Any>()
                        // Adds a header unless the list already holds an equal RoadPart: parts A,
                        // A, B give [A, p1, p2, B, p3], while A, B, A give [A, p1, B, p2, p3],
                        // with no second A header.
                        for (point in points) {
                            if (!list.contains(RoadPart(point.roadPart))) {
                                list.add(RoadPart(point.roadPart))
                            }
                            list.add(point)
                        }
                        list
                    }
                    .subscribe({ list ->
                        adapter.replace(list)
                        // currentRoad changes only once the new rows are in the adapter; on error
                        // it keeps its old value.
                        currentRoad = roadName
                        showProgressBar(false)
                    }, {
                        showProgressBar(false)
                    })
                compositeDisposable?.add(disposable)
            } else {
                adapter.replace(ArrayList())
                showProgressBar(false)
            }
        }
    }

    override fun onDataLoaded(
        roadList: ArrayList<Road>,
        roadHashMap: HashMap<String, ArrayList<BaseModel>>
    ) {
        // When currentRoad equals mail, only the map is replaced and the chips and list are not
        // rebuilt.
        if (currentRoad != "mail") {
            this.roads = roadList
            this.hashMap = roadHashMap
            prepareChips()
        } else {
            this.hashMap = roadHashMap
        }
    }

    /**
     * These ListView callbacks do nothing in this fragment.
     */
    override fun onWashMessage(message: Message) {
    }

    override fun onDriverServiceLoaded(response: DriverServiceResponse) {
    }

    fun setListener(listener: ListFragmentListener) {
        this.listener = listener
    }

    override fun onError(message: String) {

    }

    /**
     * Takes effect only when called before initViews, since the banner is set up there.
     */
    fun showAuthView() {
        isUserRegistered = false
    }

    /**
     * Uses view!!, so it must only run while the fragment's view exists.
     */
    private fun showProgressBar(flag: Boolean) {
        if (flag) {
            view!!.progressBar.visibility = View.VISIBLE
            view!!.contentLayout.visibility = View.GONE
            view!!.recyclerView.visibility = View.GONE
            view!!.constraint_select.visibility = View.GONE
        } else {
            view!!.progressBar.visibility = View.GONE
            view!!.contentLayout.visibility = View.VISIBLE
            view!!.recyclerView.visibility = View.VISIBLE
            view!!.constraint_select.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // A new composite is made on each start because onStop disposes the previous one, and a
        // disposed CompositeDisposable cannot take new subscriptions.
        compositeDisposable = CompositeDisposable()
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop(): compositeDisposable?.size() = ${compositeDisposable?.size()}")
        compositeDisposable?.let {
            // Clears the pending subscriptions, then disposes the container itself.
            if (!it.isDisposed) {
                compositeDisposable!!.clear()
                compositeDisposable!!.dispose()
            }
        }
    }

    interface ListFragmentListener {
        fun onListFragmentReady()
    }
}
