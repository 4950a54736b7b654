package app.caret

import text.caret.CaretString

/**
 * A variant of [CaretReader] that ignores the caret gravity.
 *
 * It may advance as long as the position has not passed the caret position.
 *
 * @see CaretReader
 */
class LenientCaretReader(caretString: CaretString) : CaretReader(caretString) {
    /**
     * Uses the Forward bound for both gravities, so Backward also reaches the caret position.
     */
    override fun canAdvance(): Boolean = position <= text.caretPosition
}
