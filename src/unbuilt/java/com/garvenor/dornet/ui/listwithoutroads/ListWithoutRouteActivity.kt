/*
 * Shows a tabbed screen with a point list and a compact map, supplied through TabsPagerAdapter. As
 * each fragment attaches, the activity keeps a reference and registers itself as that fragment's
 * listener. When either one reports ready, the presenter is asked to load data for the category
 * from the intent. Loaded results arrive in onDataLoaded, which only logs their sizes. The call
 * menu item opens the dialer with a fixed number.
 */
package com.garvenor.dornet.ui.listwithoutroads

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.listeners.BaseActivity
import app.map2.MapFragment
import app.parkinglist.ListPresenter
import app.parkinglist.RoadDataCallback
import app.points.PointListFragment
import app.resources.ResourceIds
import app.resources.ResourceIdsFifth
import app.roads2.TabsPagerAdapter
import app.ui.binding.ActivityListBinding
import app.util.AppUtils
import com.garvenor.dornet.ui.list.ListActivity
import java.util.concurrent.ConcurrentHashMap

class ListWithoutRouteActivity : BaseActivity(),
    RoadDataCallback, PointListFragment.OnViewReadyListener, MapFragment.MapListener {

    private lateinit var binding: ActivityListBinding

    companion object {
        /**
         * Logs from this screen appear under ListActivity's class name.
         */
        private val TAG = ListActivity::class.java.simpleName
    }

    private var category: String? = null
    private var extraValue: String? = null
    private var pointListFragment: PointListFragment? = null
    private var mapFragment: MapFragment? = null

    /**
     * Each flag records that one of the two ready callbacks has fired.
     */
    private var pointListRequested: Boolean = false
    private var mapRequested: Boolean = false

    private fun setupViews() {
        val toolbar = binding.listToolbar
        setupToolbar(toolbar)

        binding.listTabLayout.setupWithViewPager(binding.listViewPager)
        binding.listViewPager.adapter = TabsPagerAdapter(supportFragmentManager, this)
        // Keeps one page on each side alive, so the neighbouring tab is not destroyed when the
        // user switches.
        binding.listViewPager.offscreenPageLimit = 1
    }

    /**
     * Each ready callback triggers its own load, so both fragments becoming ready means two
     * identical presenter calls.
     */
    override fun onReady() {
        mapRequested = true
        // With no category extra, no data is ever requested.
        category?.let {
            (presenter as ListPresenter).loadData3(category!!, extraValue, 0)
        }
    }

    override val rootView2: View
        get() = binding.root

    override fun onDataLoaded(roadList: ArrayList<*>, hashMap: ConcurrentHashMap<*, *>) {
        Log.i(TAG, "onDataLoaded ${roadList.size} ${hashMap.size}")
    }

    /**
     * This also runs for fragments the system restores, so the stored references and listeners
     * stay current after recreation.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is PointListFragment) {
            Log.i(TAG, "onAttachFragment(): PointListFragment")
            pointListFragment = fragment
            (fragment as PointListFragment).setReadyListener(this)
            // A missing extra counts as false, so user auth is disabled unless the caller passes
            // true.
            if (!intent.getBooleanExtra("auth_user", false)) {
                pointListFragment?.disableUserAuth()
            }
        } else if (fragment is MapFragment) {
            Log.i(TAG, "onAttachFragment(): MapFragment")
            mapFragment = fragment
            mapFragment!!.setListener(this)
            mapFragment!!.setCompact(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before setupViews creates the pager, so the value is already set when the fragments
        // report ready.
        category = intent.getStringExtra("extra-category")

        // Only the "mail" category changes the header; every other value keeps the layout's title.
        if (category == "mail") {
            binding.listTitle.text = getString(ResourceIdsFifth.empty_mail_tab_header)
        }

        setupViews()
    }

    /**
     * This is the same load as onReady; only the flag that gets set differs.
     */
    override fun onReady2() {
        pointListRequested = true
        category?.let {
            (presenter as ListPresenter).loadData3(category!!, extraValue, 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == ResourceIds.call -> {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The unavailable message is shown when calls are disallowed or no app can handle
                // the intent.
                if (AppUtils.canMakeCalls(this@ListWithoutRouteActivity)) {
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.fromParts(
                            "tel", getString(ResourceIdsFifth.phone), null)
                    )
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else showCallUnavailable()
                } else showCallUnavailable()
                // Returning true marks the item as handled, so the base class never sees it.
                return true
            }
        }
        // Any other item falls through to BaseActivity's handling.
        return super.onOptionsItemSelected(item)
    }
}
