// Stands in for decoro's PredefinedSlots (ru.tinkoff.decoro:decoro, not served here): the slots the plate masks are
// made of.
package ru.tinkoff.decoro.slots

object PredefinedSlots {
    @JvmStatic
    fun any() = Slot(null, emptySet())

    @JvmStatic
    fun digit() = Slot(null, setOf(Slot.SlotValidator { it.isDigit() }))

    @JvmStatic
    fun hardcodedSlot(c: Char) = Slot(c, emptySet())
}
