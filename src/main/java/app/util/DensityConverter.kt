/*
 * Converts dp to pixels using the display density and rounds half up, so 37 dp at density 1.5 is
 * 55.5, which becomes 56.
 */
package app.util

import android.content.Context
import kotlin.math.roundToInt

object DensityConverter {

	fun dpToPx(dp: Int, context: Context): Int {
		val density = context.resources.displayMetrics.density
		return (dp.toFloat() * density).roundToInt()

	}
}
