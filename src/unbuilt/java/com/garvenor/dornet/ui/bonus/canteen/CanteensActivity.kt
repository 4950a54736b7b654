/*
 * Hosts the canteen screen, a tabbed pager holding the map page and the list page. Each fragment
 * is captured as it attaches, and this activity becomes its listener. When either page reports
 * ready, the presenter is asked for the canteen list. The loaded list is then forwarded to every
 * fragment captured so far.
 */
package com.garvenor.dornet.ui.bonus.canteen

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.garvenor.dornet.R
import com.garvenor.dornet.base.AbstractBaseActivity
import com.garvenor.dornet.data.api.model.CanteenModel
import kotlinx.android.synthetic.main.activity_canteens.*

class CanteensActivity : AbstractBaseActivity<CanteensView, CanteensPresenter>(),
    CanteensView, ListFragment.ListFragmentListener, MapCanteenFragment.MapFragmentListener {

    // Stays null until the fragment attaches; the safe calls in onGetCanteenListSuccess skip
    // whichever page is still missing.
    private var listFragment: ListFragment? = null
    private var mapFragment: MapCanteenFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_canteens)
        initViews()
    }

    private fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbarWithBackButton(toolbar)

        listTabLayout.setupWithViewPager(listViewPager)
        listViewPager.adapter = CanteenPagerAdapter(supportFragmentManager)
        // A limit of 2 keeps both pages alive, so both fragments attach and both receive the
        // loaded list.
        listViewPager.offscreenPageLimit = 2
        listViewPager.setPagingEnabled(false)
    }

    override fun onGetCanteenListSuccess(canteenModel: CanteenModel) {
        listFragment?.onGetCanteenListSuccess(canteenModel)
        mapFragment?.onGetCanteenListSuccess(canteenModel)

    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        // Attach happens before the fragment's view is created, so the listener is already set
        // when the fragment signals it is ready.
        if (fragment is ListFragment) {
            listFragment = fragment
            listFragment?.setListener(this)
        } else if (fragment is MapCanteenFragment) {
            mapFragment = fragment
            mapFragment?.setListener(this)
        }
    }

    // Both pages trigger a load, so the list can be requested twice, and each result is sent to
    // both fragments.
    override fun onListFragmentReady() {
        presenter.getCanteenList()
    }

    override fun onMapFragmentReady() {
        presenter.getCanteenList()
    }
}
