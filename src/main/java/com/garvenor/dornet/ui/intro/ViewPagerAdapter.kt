/*
 * Supplies the four intro pages, passing each pager position as the page number that IntroFragment
 * maps to its texts and images.
 */
package com.garvenor.dornet.ui.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val NUM_ITEMS = 4
    override fun getItem(position: Int): Fragment = IntroFragment.newInstance(position)
    override fun getCount() = NUM_ITEMS
}
