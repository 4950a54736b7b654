// Stands in for input-mask-android's MaskedTextChangedListener (com.redmadrobot:input-mask-android, not served here):
// formats an EditText as it is typed into by the primary format or one of the affine formats, whichever keeps most of
// the typed text, and reports the formatted and extracted values and whether the mask is filled.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import text.caret.CaretString

open class MaskedTextChangedListener(
    primaryFormat: String,
    affineFormats: List<String>,
    private val field: EditText,
    private val valueListener: ValueListener?,
) : TextWatcher, View.OnFocusChangeListener {

    fun interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    private val masks = (listOf(primaryFormat) + affineFormats).map(::Mask)
    private var result: Mask.Result? = null
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (formatting) return
        val deleting = before > 0 && count == 0
        val gravity = if (deleting) CaretString.CaretGravity.Backward(false) else CaretString.CaretGravity.Forward(true)
        val caretString = CaretString(text.toString(), if (deleting) start else start + count, gravity)
        // maxBy keeps the first of equal affinities, so the primary format wins a tie.
        result = masks.map { it.apply(caretString) }.maxBy { it.affinity }
    }

    override fun afterTextChanged(edit: Editable) {
        val applied = result ?: return
        result = null
        formatting = true
        edit.replace(0, edit.length, applied.formattedText.string)
        formatting = false
        field.setSelection(minOf(applied.formattedText.caretPosition, edit.length))
        valueListener?.onTextChanged(
            applied.complete, applied.extractedValue, applied.formattedText.string, applied.tailPlaceholder
        )
    }

    /** A field that gains focus shows the format's first fixed characters. */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) field.setText(field.text)
    }
}
