/*
 * Supplies a two-page pager. Page 0 is a PointListFragment and page 1 is a MapFragment created
 * with "mail". Both fragments are built once, in init, and getItem returns them by position. Page
 * titles follow the same positions, and any other position gets a null title.
 */
package com.garvenor.dornet.ui.listwithoutroads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garvenor.dornet.ui.list.mapfragment.MapFragment
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment

class ListWithoutRoadPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    var fragments = arrayListOf<Fragment>()

    init {
        fragments.add(PointListFragment())
        fragments.add(MapFragment.newInstance("mail"))
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                "Список"
            }
            1 -> {
                "На карте"
            }
            else -> {
                null
            }
        }
    }

    override fun getCount(): Int {
        // Fixed at 2 to match the two fragments added in init. Adding a page means changing this
        // count, init and getPageTitle together.
        return 2
    }
}
