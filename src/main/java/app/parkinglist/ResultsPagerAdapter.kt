/*
 * Supplies the pages of a pager. Page 0 is always a map fragment made with loadAction, and page 1
 * is a road list unless singleTab is set. All fragments are created once in init and returned by
 * index. In single-tab mode, mapListener.onReady runs during construction.
 */
package app.parkinglist

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.map2.MapFragment
import app.map2.MapFragment.MapListener
import app.resources.R
import app.roads2.RoadListFragment

class ResultsPagerAdapter(fm: FragmentManager, context: Context, loadAction: String?, singleTab: Boolean, mapListener: MapListener? = null) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayList<Fragment>()
    private val singleTab: Boolean
    private val refsTabTitle: String
    private val allTabTitle :String

    init {
        allTabTitle = context.getString(R.string.all);
        refsTabTitle = context.getString(R.string.refs);
        this.singleTab = singleTab
        fragments.add(MapFragment.newInstance(loadAction));
        // The order of the list must match the positions used by getPageTitle and getItem.
        if (!singleTab) {
            fragments.add(RoadListFragment());
        } else if (mapListener != null) {
            mapListener.onReady();
        }
    }

    override fun getCount(): Int {
        // The count follows singleTab, so getItem never indexes past the fragments list.
        if (singleTab) return 1;
        return 2;
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Position 0 gets the "all" title and position 1 the "refs" title; any other position gets
        // no title.
        when (position) {
            0 -> return allTabTitle;
            1 -> return refsTabTitle;
        }
        return null;
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position];
    }

}
