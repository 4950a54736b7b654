// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout view_other_plate, read on the view it is inflated into.
package kotlinx.android.synthetic.main.view_other_plate.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garvenor.dornet.R

val View.edittext_plate: EditText get() = findViewById(R.id.edittext_plate)
val View.title: TextView get() = findViewById(R.id.title)
