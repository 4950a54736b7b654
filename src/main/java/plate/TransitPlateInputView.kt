package plate

import android.content.Context
import android.widget.FrameLayout
import app.plate.PlateInput
import app.plate.PlatePartsInputView

/**
 * A transit plate: two digits, a space and three Latin letters, then the two-digit region
 * (the plate-parts input in its non-Latin mask), fed by the screen's keypads.
 */
class TransitPlateInputView(context: Context) : FrameLayout(context), PlateInput {

    private val input = PlatePartsInputView(context).apply { setMask(false) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(input)
    }

    override val plateNumber: String get() = input.plateNumber

    override fun appendDigit(digit: Char) = input.appendDigit(digit)

    override fun deleteChar() = input.deleteChar()

    override fun isFocused(): Boolean = input.isFocused()

    override fun resetHints() = input.resetHints()

    override fun setNumber(text: String) = input.setNumber(text)

    override fun setNumberAndRegion(number: String, reg: String) = input.setNumberAndRegion(number, reg)
}
