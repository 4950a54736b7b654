/*
 * Holds two pages, a map page for the given category and a list page, each titled by its position.
 */
package com.garvenor.dornet.ui.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.garvenor.dornet.ui.list.listfragment.ListFragment
import com.garvenor.dornet.ui.list.mapfragment.MapFragment

class ListPagerAdapter(fm: FragmentManager, category:String) : FragmentStatePagerAdapter(fm) {


    var fragments:ArrayList<Fragment> = arrayListOf()

    /**
     * Both fragments are built once here and getItem returns these same instances, so getCount,
     * the titles and this order must stay in step.
     */
    init{
        fragments.add(MapFragment.newInstance(category))
        fragments.add(ListFragment())
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            0 -> "На карте"
            1 -> "По трассам"
            else -> null
        }

    }

    override fun getCount() = 2
}
