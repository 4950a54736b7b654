/*
 * Supplies a pager with one PhotoFragment per Photo in urls, each sharing the same string list.
 * Pages that leave the screen can be destroyed and rebuilt through getItem.
 */
package app.photo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garvenor.dornet.data.api.model.Photo

class PhotoPagerAdapter(
        fm: FragmentManager, private val urls: ArrayList<Photo>, private val list: ArrayList<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return urls.size
    }

    override fun getItem(i: Int): Fragment {
        return PhotoFragment.newInstance(urls[i], list)
    }

}
