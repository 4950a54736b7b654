/*
 * Base for parser states linked through parent. Each state maps a character to a StateTransition.
 */
package text.caret

abstract class ParseState(val parent: ParseState?) {
    abstract fun transition(c: Char): StateTransition

    open val defaultTransition: StateTransition?
        get() = null

    open fun requireParent(): ParseState = parent!!

    abstract override fun toString(): String
}
