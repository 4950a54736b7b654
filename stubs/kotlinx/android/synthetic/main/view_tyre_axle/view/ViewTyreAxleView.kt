// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout view_tyre_axle, read on the view it is inflated into.
package kotlinx.android.synthetic.main.view_tyre_axle.view

import android.view.View
import android.widget.LinearLayout
import com.garvenor.dornet.R

val View.layout_left_side: LinearLayout get() = findViewById(R.id.layout_left_side)
val View.layout_right_side: LinearLayout get() = findViewById(R.id.layout_right_side)
val View.layout_drive_axle: View get() = findViewById(R.id.layout_drive_axle)
val View.view_axle: View get() = findViewById(R.id.view_axle)
