// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout activity_vehicle_groups, read on the activity that shows it.
package kotlinx.android.synthetic.main.activity_vehicle_groups

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R

val Activity.fab: View get() = findViewById(R.id.fab)
val Activity.img_back: View get() = findViewById(R.id.img_back)
val Activity.img_add: View get() = findViewById(R.id.img_add)
val Activity.progressBar: View get() = findViewById(R.id.progressBar)
val Activity.vehicleGroupList: RecyclerView get() = findViewById(R.id.vehicleGroupList)
