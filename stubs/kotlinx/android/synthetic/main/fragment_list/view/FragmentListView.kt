// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout fragment_list, read on the view it is inflated into.
package kotlinx.android.synthetic.main.fragment_list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.google.android.material.chip.ChipGroup

val View.chipGroup: ChipGroup get() = findViewById(R.id.chipGroup)
val View.progressBar: View get() = findViewById(R.id.progressBar)
val View.contentLayout: View get() = findViewById(R.id.contentLayout)
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val View.constraint_select: View get() = findViewById(R.id.constraint_select)
