/*
 * Takes a plate from the screen's keypad into two fields with the soft keyboard off: appendDigit
 * inserts at the cursor of whichever field has focus, deleteChar removes the character before the
 * cursor and steps back from the region to the end of the number, and each edit pushes the new
 * plateNumber length to symbolStream. plateNumber joins the two texts with a space and trims the
 * result. setNumber replays a string through appendDigit, so it obeys the same limits.
 */
package app.plate

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EditFormBinding2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * A plate of any other country: a free number of up to ten letters and digits and an optional
 * region, kept apart by a space in plateNumber.
 */
class OtherPlateInputView(context: Context) : ConstraintLayout(context), PlateInput {

    /**
     * Emits the plateNumber length after each keypad insert or delete; text set through
     * setNumberAndRegion emits nothing.
     */
    val symbolStream = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }
    private val binding = EditFormBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.emailInput.requestFocus()
        binding.emailInput.showSoftInputOnFocus = false
        binding.passwordInput.showSoftInputOnFocus = false
        resetHints()
    }

    private fun notifyLengthChanged() {
        symbolStream.onNext(plateNumber.length)
    }

    override fun appendDigit(digit: Char) {
        val field = when {
            // Ten characters for the number and three for the region, letters and digits alike; a
            // key arriving with no field focused, or with the focused one full, is dropped.
            binding.emailInput.hasFocus() && binding.emailInput.text.length < 10 -> binding.emailInput
            binding.passwordInput.hasFocus() && binding.passwordInput.text.length < 3 -> binding.passwordInput
            else -> return
        }
        field.text.insert(field.selectionStart, digit.toString())
        notifyLengthChanged()
    }

    override fun deleteChar() {
        val field = if (binding.passwordInput.hasFocus()) binding.passwordInput else binding.emailInput
        val cursor = field.selectionStart
        // At cursor 0 nothing is deleted; only the region then passes focus back to the number,
        // with the cursor at its end.
        if (cursor > 0) {
            field.text.delete(cursor - 1, cursor)
            notifyLengthChanged()
        } else if (field === binding.passwordInput) {
            binding.emailInput.requestFocus()
            binding.emailInput.setSelection(binding.emailInput.text.length)
        }
    }

    /**
     * Example: number AB1234 and an empty region give "AB1234 ", trimmed to AB1234 (length 6);
     * with region 01 the result is AB1234 01 (length 9).
     */
    override val plateNumber: String get() = "${binding.emailInput.text} ${binding.passwordInput.text}".trim()

    override fun isFocused(): Boolean = binding.emailInput.isFocused || binding.passwordInput.isFocused

    override fun resetHints() {
        binding.titleText.text = context.getString(com.garvenor.dornet.R.string.search_truck_plate_number)
        binding.emailInput.hint = "AB1234"
        binding.passwordInput.hint = "01"
    }

    /**
     * A free plate has no mask watcher to take off.
     */
    fun clearWatcher() {
    }

    override fun setNumberAndRegion(number: String, reg: String) {
        binding.emailInput.setText(number)
        binding.passwordInput.setText(reg)
    }

    override fun setNumber(text: String) {
        binding.emailInput.requestFocus()
        // Focus is not moved, so characters past the tenth are dropped and never spill into the
        // region.
        for (element in text) appendDigit(element)
    }
}
