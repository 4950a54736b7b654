// Stands in for decoro's SlotValidatorSet (ru.tinkoff.decoro:decoro, not served here): a slot's validators, of which
// one must allow a character.
package ru.tinkoff.decoro.slots

class SlotValidatorSet : HashSet<Slot.SlotValidator>()
