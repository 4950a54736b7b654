package app.plate

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EditFormBinding2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * A Turkish plate, "34 AB 1234": emailInput holds the province code of two digits and one or two
 * letters, passwordInput the number of three or four digits; plateNumber keeps single spaces
 * between the groups.
 */
class TrPlateInputView(context: Context) : ConstraintLayout(context), PlateInput {

    val symbolStream = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }
    private val binding = EditFormBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.emailInput.requestFocus()
        binding.emailInput.showSoftInputOnFocus = false
        binding.passwordInput.showSoftInputOnFocus = false
        resetHints()
    }

    private fun notifyLengthChanged() {
        symbolStream.onNext(plateNumber.length)
    }

    override fun appendDigit(digit: Char) {
        val code = binding.emailInput.text
        if (binding.emailInput.hasFocus()) {
            when {
                code.length < 2 && digit.isDigit() -> code.append(digit)
                code.length == 2 && digit.isLetter() -> code.append(' ').append(digit)
                code.length == 4 && digit.isLetter() -> code.append(digit)
                code.length >= 4 && digit.isDigit() -> {
                    binding.passwordInput.requestFocus()
                    appendDigit(digit)
                    return
                }
                else -> return
            }
            binding.emailInput.setSelection(code.length)
        } else if (binding.passwordInput.hasFocus() && digit.isDigit() && binding.passwordInput.text.length < 4) {
            binding.passwordInput.text.insert(binding.passwordInput.selectionStart, digit.toString())
        } else {
            return
        }
        notifyLengthChanged()
    }

    override fun deleteChar() {
        val field = if (binding.passwordInput.hasFocus()) binding.passwordInput else binding.emailInput
        val cursor = field.selectionStart
        if (cursor > 0) {
            field.text.delete(cursor - 1, cursor)
            // The space goes with the letter after it
            if (field === binding.emailInput && field.text.endsWith(' ')) field.text.delete(cursor - 2, cursor - 1)
            notifyLengthChanged()
        } else if (field === binding.passwordInput) {
            binding.emailInput.requestFocus()
            binding.emailInput.setSelection(binding.emailInput.text.length)
        }
    }

    override val plateNumber: String get() = "${binding.emailInput.text} ${binding.passwordInput.text}".trim()

    override fun isFocused(): Boolean = binding.emailInput.isFocused || binding.passwordInput.isFocused

    override fun resetHints() {
        binding.titleText.text = context.getString(com.garvenor.dornet.R.string.search_truck_plate_number)
        binding.emailInput.hint = "34 AB"
        binding.passwordInput.hint = "1234"
    }

    /**
     * A Turkish plate has no mask watcher to take off.
     */
    fun clearWatcher() {
    }

    override fun setNumberAndRegion(number: String, reg: String) {
        binding.emailInput.setText(number)
        binding.passwordInput.setText(reg)
    }

    override fun setNumber(text: String) {
        binding.emailInput.requestFocus()
        for (element in text) if (element != ' ') appendDigit(element)
    }
}
