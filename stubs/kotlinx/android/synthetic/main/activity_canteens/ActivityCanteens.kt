// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout activity_canteens, read on the activity that shows it.
package kotlinx.android.synthetic.main.activity_canteens

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.garvenor.dornet.R
import com.google.android.material.tabs.TabLayout

val Activity.listTabLayout: TabLayout get() = findViewById(R.id.listTabLayout)
val Activity.listViewPager: ViewPager get() = findViewById(R.id.listViewPager)
