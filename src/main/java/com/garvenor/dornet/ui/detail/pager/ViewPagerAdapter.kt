/*
 * Feeds the detail pager one ImageFragment per Photo, and each fragment gets the whole string
 * list.
 */
package com.garvenor.dornet.ui.detail.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garvenor.dornet.data.api.model.Photo

class ViewPagerAdapter(fm: FragmentManager, urls: ArrayList<Photo>, list: ArrayList<String>) : FragmentStatePagerAdapter(fm) {

    var mUrls: List<Photo> = urls
    var mList: ArrayList<String> = list

    /**
     * position has to be below getCount, which is the size of mUrls.
     */
    override fun getItem(position: Int): Fragment = ImageFragment.newInstance(mUrls[position], mList)

    override fun getCount(): Int = mUrls.size

}
