/*
 * Shows a swipeable pager of image pages, one page per URL string passed in the launching intent.
 * onCreate inflates the binding, finds the pager, builds one ImageViewerFragment per URL and gives
 * the list to the nested adapter, which serves the pages by position. Tapping the bound image view
 * acts as back.
 */
package com.garvenor.dornet.ui.detail.imageviewer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.PagerToolbarBinding
import app.resources.ResourceIds

class ImageViewerActivity : AppCompatActivity() {

    companion object {
        /**
         * Key for the string array list extra read in onCreate. If the extra is missing or empty,
         * the pager never gets an adapter.
         */
        const val EXTRA_ID = "list_of_urls"
    }

    private lateinit var vb: PagerToolbarBinding

    private var viewPager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = PagerToolbarBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // The pager is looked up by id rather than taken from the binding, so it is null if the
        // layout lacks that id. The later calls skip it through safe calls.
        viewPager = findViewById<ViewPager>(ResourceIds.imagePager)
        vb.imageView.setOnClickListener {
            onBackPressed()
        }

        val photoUrls = intent.getStringArrayListExtra(EXTRA_ID)
        if (photoUrls != null && photoUrls.isNotEmpty()) {
            val viewerFragments = ArrayList<Fragment>()
            for (photoUrl in photoUrls) {
                viewerFragments.add(ImageViewerFragment.newInstance(photoUrl))
            }
            val pagerAdapter = ImagePagerAdapter(supportFragmentManager, viewerFragments)
            viewPager?.setAdapter(pagerAdapter)
            // The limit equals the page count, so every page stays alive while swiping. With 5
            // URLs the limit is 5 and all five fragments remain attached.
            viewPager?.offscreenPageLimit = photoUrls.size
        }
    }

    fun getViewPager(): ViewPager? {
        return viewPager
    }

    /**
     * fm!! throws if no manager is given. The fragments are built up front, so getItem only
     * indexes the list for positions 0 to count minus 1.
     */
    class ImagePagerAdapter(fm: FragmentManager?, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fm!!) {
        override fun getCount() = mFragments.size

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }
}
