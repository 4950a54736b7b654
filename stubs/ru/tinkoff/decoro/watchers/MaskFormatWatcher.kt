// Stands in for decoro's MaskFormatWatcher (ru.tinkoff.decoro:decoro, not served here): keeps the text of the field it
// is installed on formatted by its mask.
package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.TextView
import ru.tinkoff.decoro.Mask

class MaskFormatWatcher(private val mask: Mask) : TextWatcher {
    private var textView: TextView? = null
    private var previous: CharSequence = ""
    private var formatting = false

    fun installOn(view: TextView) {
        removeFromTextView()
        textView = view
        view.addTextChangedListener(this)
    }

    fun removeFromTextView() {
        textView?.removeTextChangedListener(this)
        textView = null
    }

    /** Puts [text] into the field, formatted. */
    fun refreshMask(text: CharSequence) {
        textView?.text = text
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!formatting) previous = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /** The caret stays after what was typed before it. */
    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = mask.format(previous, s)
        if (formatted == s.toString()) return
        val caret = Selection.getSelectionEnd(s)
        val caretAfter = if (caret < 0) formatted.length else mask.format("", s.subSequence(0, caret)).length
        formatting = true
        s.replace(0, s.length, formatted)
        formatting = false
        Selection.setSelection(s, minOf(caretAfter, s.length))
    }
}
