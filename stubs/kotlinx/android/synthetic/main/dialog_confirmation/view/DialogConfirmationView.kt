// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout dialog_confirmation, read on the view it is inflated into.
package kotlinx.android.synthetic.main.dialog_confirmation.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garvenor.dornet.R

val View.textHeader: TextView get() = findViewById(R.id.textHeader)
val View.textConfirmation: TextView get() = findViewById(R.id.textConfirmation)
val View.yesButton: Button get() = findViewById(R.id.yesButton)
val View.noButton: Button get() = findViewById(R.id.noButton)
