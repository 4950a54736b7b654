// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout fragment_list, read on the fragment that shows it.
package kotlinx.android.synthetic.main.fragment_list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R
import com.google.android.material.chip.ChipGroup

val Fragment.fab: View get() = requireView().findViewById(R.id.fab)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.chipGroup: ChipGroup get() = requireView().findViewById(R.id.chipGroup)
val Fragment.constraint_select: View get() = requireView().findViewById(R.id.constraint_select)
val Fragment.linearSelect: View get() = requireView().findViewById(R.id.linearSelect)
val Fragment.title_select: TextView get() = requireView().findViewById(R.id.title_select)
val Fragment.view_no_auth: View get() = requireView().findViewById(R.id.view_no_auth)
val Fragment.arrow: View get() = requireView().findViewById(R.id.arrow)
val Fragment.selected_road: View get() = requireView().findViewById(R.id.selected_road)
