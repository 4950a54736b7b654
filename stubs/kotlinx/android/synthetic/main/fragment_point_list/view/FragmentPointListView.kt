// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout fragment_point_list, read on the view it is inflated into.
package kotlinx.android.synthetic.main.fragment_point_list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R

val View.progressBar: View get() = findViewById(R.id.progressBar)
val View.pointsList: RecyclerView get() = findViewById(R.id.pointsList)
