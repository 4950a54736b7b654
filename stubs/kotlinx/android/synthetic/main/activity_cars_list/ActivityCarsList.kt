// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout activity_cars_list, read on the activity that shows it.
package kotlinx.android.synthetic.main.activity_cars_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenor.dornet.R

val Activity.fab: View get() = findViewById(R.id.fab)
val Activity.search: EditText get() = findViewById(R.id.search)
val Activity.clear_text: View get() = findViewById(R.id.clear_text)
val Activity.img_back: View get() = findViewById(R.id.img_back)
val Activity.img_add: View get() = findViewById(R.id.img_add)
val Activity.conststraintType: View get() = findViewById(R.id.conststraintType)
val Activity.progressBar: View get() = findViewById(R.id.progressBar)
val Activity.progressBar_endless: View get() = findViewById(R.id.progressBar_endless)
val Activity.carList: RecyclerView get() = findViewById(R.id.carList)
val Activity.nodata: View get() = findViewById(R.id.nodata)
val Activity.car_count: TextView get() = findViewById(R.id.car_count)
