/*
 * Provides two view helpers: a dp-to-pixel conversion, and a way to set a TextInputLayout hint
 * style once layout has happened.
 */
package app.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.google.android.material.textfield.TextInputLayout

object UiUtils {
    /**
     * Uses the system display metrics rather than a Context's, so 8.dp at a density of 2.0 gives
     * 16f.
     */
    val Int.dp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

    @Suppress("DEPRECATION")
    fun TextInputLayout.setHintTextAppearanceWhenLaidOut(themeResId: Int) {
        // Applies the style at once when already laid out with no layout pending, and otherwise
        // waits for the next layout pass.
        if (isLaidOut && !isLayoutRequested) {
            setHintTextAppearance(themeResId)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first, so the style is set once rather than on every later
                    // layout.
                    view.removeOnLayoutChangeListener(this)
                    setHintTextAppearance(themeResId)
                }
            })
        }
    }
}
