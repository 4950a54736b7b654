/*
 * Returns the hint from TextView's private field through reflection, but only on devices whose
 * manufacturer string contains MEIZU and that run below Android P. If reflection fails it falls
 * back to the normal getter. Every other device uses the normal getter directly.
 */
package com.garvenor.dornet.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import java.lang.reflect.Field
import java.util.Locale

class FixedTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    private val superHintCompat: CharSequence? get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        super.getHint()
    } else {
        var hint: CharSequence? = null

        try {
            // Reads TextView's private hint field through reflection
            val hintField: Field = TextView::class.java.getDeclaredField("mHint")
            hintField.setAccessible(true)

            // A null field value makes this cast throw, and the catch below then falls back to
            // super.getHint().
            hint = hintField.get(this) as CharSequence

        } catch (e: Exception) {
            hint = super.getHint()
        }
        hint
    }

    override fun getHint(): CharSequence? {
        // Upper-casing makes the manufacturer match case-insensitive.
        val manufacturerName: String = Build.MANUFACTURER.uppercase(Locale.getDefault())

        if (manufacturerName.contains("MEIZU") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return superHintCompat
        } else {
            return super.getHint()
        }
    }
}
