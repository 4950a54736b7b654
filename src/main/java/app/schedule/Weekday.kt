/*
 * Lists the seven weekdays from Monday, each with a three-letter label.
 */
package app.schedule

/** Дни недели. */
enum class Weekday(private val label: String) {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun");

    companion object {
        fun fromIndex(index: Int): Weekday {
            // Index 0 is MONDAY and 6 is SUNDAY; any other index throws.
            return entries[index]
        }
    }
}
