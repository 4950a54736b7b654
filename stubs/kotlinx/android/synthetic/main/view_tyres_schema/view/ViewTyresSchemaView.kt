// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout view_tyres_schema, read on the view it is inflated into.
package kotlinx.android.synthetic.main.view_tyres_schema.view

import android.view.View
import android.widget.LinearLayout
import com.garvenor.dornet.R

val View.container_axles: LinearLayout get() = findViewById(R.id.container_axles)
val View.container_spare: LinearLayout get() = findViewById(R.id.container_spare)
