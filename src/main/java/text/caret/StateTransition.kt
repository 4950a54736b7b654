/*
 * Holds a transition's target state, its characters and a moved flag.
 */
package text.caret

class StateTransition(
    val state: ParseState,
    val character: Char?,
    val moved: Boolean,
    val nextCharacter: Char?,
)
