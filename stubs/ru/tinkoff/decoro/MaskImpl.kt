// Stands in for decoro's MaskImpl (ru.tinkoff.decoro:decoro, not served here): a terminated row of slots that the
// typed characters fill in turn.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

class MaskImpl private constructor(private val slots: Array<out Slot>) : Mask {
    private var forbidInputWhenFilled = false

    /** Once every slot is filled, further characters are refused rather than pushing others out. */
    fun setForbidInputWhenFilled(forbid: Boolean) {
        forbidInputWhenFilled = forbid
    }

    override fun format(previous: CharSequence, input: CharSequence): String {
        if (forbidInputWhenFilled && input.length > previous.length && fill(previous).length == slots.size) {
            return previous.toString()
        }
        return fill(input)
    }

    /**
     * Each character goes to the next slot that takes it: a hardcoded slot writes its own character (taking the typed
     * one when it is the same), a value slot takes a character its validators allow and drops any other. Characters
     * past the last slot are dropped.
     */
    private fun fill(input: CharSequence): String {
        val text = StringBuilder()
        var slot = 0
        for (c in input) {
            while (slot < slots.size && slots[slot].hardcoded != null && slots[slot].hardcoded != c) {
                text.append(slots[slot++].hardcoded)
            }
            if (slot == slots.size) break
            if (slots[slot].accepts(c)) {
                text.append(c)
                slot++
            }
        }
        return text.toString()
    }

    companion object {
        @JvmStatic
        fun createTerminated(slots: Array<out Slot>) = MaskImpl(slots)
    }
}
