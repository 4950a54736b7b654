// Stands in for the onboarding-tour library's unit helpers (see tooltip/Tooltip.kt): density-independent pixels of
// the fragment's screen to pixels.
package dimen

import androidx.fragment.app.Fragment

fun Fragment.dpToPxFloat(dp: Float): Float = dp * resources.displayMetrics.density

fun Fragment.dpToPx(dp: Int): Int = Math.round(dpToPxFloat(dp.toFloat()))
