// Stands in for decoro's Mask (ru.tinkoff.decoro:decoro, not served here): what a MaskFormatWatcher formats a field by.
package ru.tinkoff.decoro

interface Mask {
    /** The text the mask makes of [input], the field's new text; [previous] is its text before the change. */
    fun format(previous: CharSequence, input: CharSequence): String
}
