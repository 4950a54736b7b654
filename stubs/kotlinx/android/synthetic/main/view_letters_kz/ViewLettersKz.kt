// Stands in for the synthetic view properties that Kotlin Android Extensions (which no Kotlin 2 compiler runs) made
// from the ids of layout view_letters_kz, read on the view it is inflated into.
package kotlinx.android.synthetic.main.view_letters_kz

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garvenor.dornet.R

/**
 * Unlike Kotlin Android Extensions, whose properties have platform types and give null for an id
 * not found under the view, these non-null getters throw at once when the lookup finds nothing.
 */
val View.row1: LinearLayout get() = findViewById(R.id.row1)
val View.row2: LinearLayout get() = findViewById(R.id.row2)
val View.row3: LinearLayout get() = findViewById(R.id.row3)
val View.letter_A: TextView get() = findViewById(R.id.letter_A)
val View.letter_B: TextView get() = findViewById(R.id.letter_B)
val View.letter_C: TextView get() = findViewById(R.id.letter_C)
val View.letter_D: TextView get() = findViewById(R.id.letter_D)
val View.letter_E: TextView get() = findViewById(R.id.letter_E)
val View.letter_F: TextView get() = findViewById(R.id.letter_F)
val View.letter_G: TextView get() = findViewById(R.id.letter_G)
val View.letter_H: TextView get() = findViewById(R.id.letter_H)
val View.letter_I: TextView get() = findViewById(R.id.letter_I)
val View.letter_J: TextView get() = findViewById(R.id.letter_J)
val View.letter_K: TextView get() = findViewById(R.id.letter_K)
val View.letter_L: TextView get() = findViewById(R.id.letter_L)
val View.letter_M: TextView get() = findViewById(R.id.letter_M)
val View.letter_N: TextView get() = findViewById(R.id.letter_N)
val View.letter_O: TextView get() = findViewById(R.id.letter_O)
val View.letter_P: TextView get() = findViewById(R.id.letter_P)
val View.letter_Q: TextView get() = findViewById(R.id.letter_Q)
val View.letter_R: TextView get() = findViewById(R.id.letter_R)
val View.letter_S: TextView get() = findViewById(R.id.letter_S)
val View.letter_T: TextView get() = findViewById(R.id.letter_T)
val View.letter_U: TextView get() = findViewById(R.id.letter_U)
val View.letter_V: TextView get() = findViewById(R.id.letter_V)
val View.letter_W: TextView get() = findViewById(R.id.letter_W)
val View.letter_X: TextView get() = findViewById(R.id.letter_X)
val View.letter_Y: TextView get() = findViewById(R.id.letter_Y)
val View.letter_Z: TextView get() = findViewById(R.id.letter_Z)
