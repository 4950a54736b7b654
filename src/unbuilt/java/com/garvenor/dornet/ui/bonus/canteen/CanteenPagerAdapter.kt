/*
 * Supplies the canteen screen's two pager pages, the fragment from MapCanteenFragment.newInstance
 * at index 0 and a ListFragment at index 1, with a tab title for each.
 */
package com.garvenor.dornet.ui.bonus.canteen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CanteenPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * getItem indexes this list directly, so its order must match the titles in getPageTitle,
     * while getCount stays at 2 whatever the list holds.
     */
    var fragments = arrayListOf<Fragment>()

    init {
        fragments.add(MapCanteenFragment.newInstance())
        fragments.add(ListFragment())
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than 0 or 1 gets a null title.
        return when (position) {
            0 -> "На карте"
            1 -> "Список"
            else -> null
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
