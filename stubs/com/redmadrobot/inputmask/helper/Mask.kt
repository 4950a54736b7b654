// Stands in for input-mask-android's mask (com.redmadrobot:input-mask-android, not served here), built on the first
// commit's fragments of that library: a format such as "+7 ([000]) [000]-[00]-[00]" becomes a chain of ParseStates
// (text.caret) that the typed text runs through, read by a CaretReader (app.caret).
package com.redmadrobot.inputmask.helper

import app.caret.CaretReader
import text.caret.CaretString
import text.caret.ParseState
import text.caret.StateTransition

class Mask(format: String) {
    /** [affinity]: characters the format kept as typed, less those it had to add or drop. */
    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean,
        val tailPlaceholder: String,
    )

    private val initial: ParseState = compile(format)

    fun apply(text: CaretString): Result {
        val reader = CaretReader(text)
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var caret = 0
        var affinity = 0
        var state = initial
        // Read before each character: whether it stands before the caret, and whether the caret reaches it.
        var beforeCaret = reader.hasMore()
        var reachesCaret = reader.canAdvance()
        var char = reader.nextChar()
        while (char != null) {
            val next = state.transition(char)
            next.character?.let {
                formatted.append(it)
                if (if (next.moved) beforeCaret else reachesCaret) caret++
            }
            next.nextCharacter?.let { extracted.append(it) }
            affinity += if (next.moved && next.character != null) 1 else -1
            state = next.state
            if (next.moved) {
                beforeCaret = reader.hasMore()
                reachesCaret = reader.canAdvance()
                char = reader.nextChar()
            }
        }
        // Typing forward at the end of the text writes the format's next fixed characters at once.
        if (text.caretGravity.isForward && reader.canAdvance()) {
            while (true) {
                val next = state.defaultTransition ?: break
                formatted.append(next.character)
                caret++
                state = next.state
            }
        }
        val rest = generateSequence(state) { it.parent }
        return Result(
            CaretString(formatted.toString(), caret, text.caretGravity),
            extracted.toString(),
            affinity,
            // Filled once every slot holds a character; a format without slots ("+") has nothing to fill.
            extracted.isNotEmpty() && rest.none { it is ValueState },
            rest.joinToString(""),
        )
    }

    /** A character outside brackets: written into the text, and taken when it is typed. */
    private class FixedState(next: ParseState, private val char: Char) : ParseState(next) {
        override fun transition(c: Char) = StateTransition(requireParent(), char, c == char, null)
        override val defaultTransition get() = StateTransition(requireParent(), char, false, null)
        override fun toString() = char.toString()
    }

    /** A slot in brackets: takes one character it accepts into the text and the value, drops any other. */
    private class ValueState(next: ParseState, private val kind: Char, private val accepts: (Char) -> Boolean) :
        ParseState(next) {
        override fun transition(c: Char) =
            if (accepts(c)) StateTransition(requireParent(), c, true, c) else StateTransition(this, null, true, null)
        override fun toString() = kind.toString()
    }

    /** Past the format's end: whatever more is typed is dropped. */
    private class EndState : ParseState(null) {
        override fun transition(c: Char) = StateTransition(this, null, true, null)
        override fun toString() = ""
    }

    private companion object {
        /** In brackets, 0 is a digit, A a letter and any other sign a letter or digit. */
        fun compile(format: String): ParseState {
            val states = ArrayList<(ParseState) -> ParseState>()
            var inBrackets = false
            for (c in format) {
                when {
                    c == '[' -> inBrackets = true
                    c == ']' -> inBrackets = false
                    !inBrackets -> states.add { FixedState(it, c) }
                    c == '0' -> states.add { ValueState(it, c, Char::isDigit) }
                    c == 'A' -> states.add { ValueState(it, c, Char::isLetter) }
                    else -> states.add { ValueState(it, c, Char::isLetterOrDigit) }
                }
            }
            return states.foldRight(EndState() as ParseState) { state, next -> state(next) }
        }
    }
}
