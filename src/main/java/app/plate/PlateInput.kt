package app.plate

/**
 * A plate field fed by the screen's own keypads: digits and letters arrive one at a time and the
 * screen reads back the whole number.
 */
interface PlateInput {
    val plateNumber: String

    fun appendDigit(digit: Char)

    fun deleteChar()

    fun isFocused(): Boolean

    fun resetHints()

    fun setNumber(text: String)

    fun setNumberAndRegion(number: String, reg: String)
}
