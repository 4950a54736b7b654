/*
 * Builds a Turkish plate from keypad input in two fields. The code field takes two digits, then a
 * space and one or two letters; the number field takes up to four digits. appendDigit picks the
 * destination from the current code length and the kind of character, moving focus to the number
 * on its first digit. deleteChar undoes this, removing the inserted space together with the first
 * letter. Every accepted key pushes the plateNumber length to symbolStream.
 */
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
        val number = binding.passwordInput.text
        val field = when {
            // With the number focused, only digits go in, four at most; any other key is dropped.
            // Appends always go to the end of a field, wherever its cursor is.
            binding.passwordInput.hasFocus() -> if (digit.isDigit() && number.length < 4) number.append(digit) else return
            // The code grows as two digits, then a space and the first letter (length 4), then an
            // optional second letter (length 5). Example: keys 3, 4, A, B give "34 AB".
            code.length < 2 && digit.isDigit() -> code.append(digit)
            code.length == 2 && digit.isLetter() -> code.append(' ').append(digit)
            code.length == 4 && digit.isLetter() -> code.append(digit)
            // After one or two letters a digit starts the number; once the number has text, a
            // digit typed with the code focused is dropped.
            code.length >= 4 && digit.isDigit() && number.isEmpty() -> {
                // The first digit after the letters starts the number
                binding.passwordInput.requestFocus()
                number.append(digit)
            }
            else -> return
        }
        (if (field === number) binding.passwordInput else binding.emailInput).setSelection(field.length)
        notifyLengthChanged()
    }

    override fun deleteChar() {
        val field = if (binding.passwordInput.hasFocus()) binding.passwordInput else binding.emailInput
        if (field.text.isNotEmpty()) {
            // The space goes with the letter after it
            val length = field.text.length
            // Example: the code "34 A" (length 4) is cut back to "34", so space and letter go
            // together; "34 AB" loses only the B.
            field.text.delete(if (field === binding.emailInput && length == 4) 2 else length - 1, length)
            field.setSelection(field.text.length)
            notifyLengthChanged()
        } else if (field === binding.passwordInput) {
            binding.emailInput.requestFocus()
            binding.emailInput.setSelection(binding.emailInput.text.length)
        }
    }

    /**
     * Example: "34 AB" and "1234" give "34 AB 1234"; an empty number leaves just "34 AB" after the
     * trim.
     */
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
        // The texts are set as given, without appendDigit's spacing and length rules.
        binding.emailInput.setText(number)
        binding.passwordInput.setText(reg)
        binding.emailInput.setSelection(number.length)
    }

    override fun setNumber(text: String) {
        binding.emailInput.requestFocus()
        // Spaces are skipped because appendDigit inserts its own. Example: "34 AB 1234" replays as
        // 3, 4, A, B, then 1, which moves focus, and 2, 3, 4, ending as code "34 AB" and number
        // "1234".
        for (element in text) if (element != ' ') appendDigit(element)
    }
}
