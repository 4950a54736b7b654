/*
 * A mask listener that merges the plus signs into one before masking when they all form a single
 * run, and shifts the change offsets to match; println echoes the text to standard output.
 */
package app.util

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

class PlusSignTextWatcher(primaryFormat: String, affineFormats: List<String>, field: EditText, listener: MaskedTextChangedListener.ValueListener?) :
	MaskedTextChangedListener(primaryFormat, affineFormats, field, listener) {

	override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
		println(text)
		var plusCount: Int = 0
        for (i in 0..<text.length){
            if (text[i] == '+') plusCount++
        }
        // With zero or one plus sign, the text reaches the mask unchanged.
        if (plusCount > 1) {
            println(plusCount)

            // Only a run holding every plus matches, so "++7" becomes "+7", while "+7+1" has no
            // "++" to replace, passes through unchanged and gets a shift of 0.
            val repeatedPlus = "+".repeat(plusCount)
            println(repeatedPlus)
            val str = (text.toString().replace(
                repeatedPlus,
                "+",
                ignoreCase = false
            ))
            // When the run is collapsed, start and count move back by plusCount - 1, which is 1 for "++7".
            val shift = if (str == text.toString()) 0 else plusCount - 1
            super.onTextChanged(str, start - shift, before, count - shift)
        } else {
            super.onTextChanged(text, start, before, count)
        }
	}
}
