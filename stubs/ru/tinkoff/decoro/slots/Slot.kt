// Stands in for decoro's Slot (ru.tinkoff.decoro:decoro, not served here): one position of a mask, either hardcoded
// to a character or taking a character its validators allow.
package ru.tinkoff.decoro.slots

class Slot internal constructor(internal val hardcoded: Char?, private var validators: Set<SlotValidator>) {

    fun interface SlotValidator {
        fun validate(c: Char): Boolean
    }

    fun setValidators(validators: SlotValidatorSet) {
        this.validators = validators
    }

    /** Tags mark slots for the unformatted value, which no caller reads; the mask formats the same either way. */
    fun withTags(vararg tags: Int): Slot = this

    /** A slot with no validators takes any character. */
    internal fun accepts(c: Char) =
        if (hardcoded != null) c == hardcoded else validators.isEmpty() || validators.any { it.validate(c) }

    companion object {
        const val TAG_DECORATION = 14779
    }
}
