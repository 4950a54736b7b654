/*
 * Holds text with a caret position and gravity. trim() strips surrounding whitespace while keeping
 * the caret on the same character.
 */
package text.caret

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
) {
    sealed class CaretGravity {
        val isForward: Boolean
            get() = this is Forward && value

        val isBackward: Boolean
            get() = this is Backward && value

        class Forward(val value: Boolean) : CaretGravity()
        class Backward(val value: Boolean) : CaretGravity()
    }

    fun trim(): CaretString {
        return CaretString(
            string = string.trim(),
            caretPosition = (caretPosition - (string.length - string.trimStart().length)).coerceIn(0, string.trim().length),
            caretGravity = caretGravity
        )
    }
}
