// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout view_tyre, read on the view it is inflated into.
package kotlinx.android.synthetic.main.view_tyre.view

import android.view.View
import android.widget.ImageView
import com.garvenor.dornet.R

val View.tire: ImageView get() = findViewById(R.id.tire)
