package app.caret

import text.caret.CaretString
import text.caret.CaretString.CaretGravity

/**
 * Reads characters from a [CaretString] one at a time.
 *
 * Whether the reader may advance depends on the caret gravity:
 *
 *    ```
 *    gravity       can advance logic
 *    Backward      position < caretPosition
 *    Forward       position <= caretPosition, or both are 0
 *    ```
 *
 * @param text The [CaretString] to read from.
 * @param position Optional starting offset to begin reading from.
 */
open class CaretReader(protected val text: CaretString, position: Int = 0) {
    protected var position: Int = position
        private set

    /**
     * Bounded by the caret rather than the text length, and strict for both gravities. So with
     * caret 3 this stops after reading offsets 0, 1 and 2.
     */
    open fun hasMore(): Boolean = position < text.caretPosition

    /**
     * Controls whether the reader can advance, depending on the caret gravity.
     * Subclasses can override this to implement "lenient" traversal.
     */
    open fun canAdvance(): Boolean {
        // With caret 3, Backward allows positions 0 to 2 and Forward allows 0 to 3, one past the
        // caret.
        return when (text.caretGravity) {
            is CaretGravity.Backward -> position < text.caretPosition
            is CaretGravity.Forward -> position <= text.caretPosition || (position == 0 && text.caretPosition == 0)
        }
    }

    open fun nextChar(): Char? {
        // This bound is the text length, not the caret, so callers must also check canAdvance or
        // hasMore.
        if (position >= text.string.length) return null
        return text.string.toCharArray()[position++]
    }
}
