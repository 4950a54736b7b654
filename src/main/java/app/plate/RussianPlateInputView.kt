/*
 * Takes a Russian plate from the screen's keypad. appendDigit fills the number up to six
 * characters, then moves focus to the region, which takes up to three digits. deleteChar walks
 * back the other way. setMask installs a decoro mask watcher on the number field that fits letters
 * from CyrillicMatcher's set and digits into the truck or trailer pattern, and clearWatcher takes
 * it off. Each keypad edit pushes the new plateNumber length to symbolStream, and plateNumber
 * joins number and region with no separator.
 */
package app.plate

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EditFormBinding2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.SlotValidatorSet
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Russian plate in two fields, as PlatePartsInputView: emailInput holds the number (А123ВС for a
 * truck, АВ1234 for a trailer) and passwordInput the region of two or three digits.
 */
class RussianPlateInputView(context: Context) : ConstraintLayout(context), PlateInput {

    /**
     * Carries the plateNumber length after each keypad insert or delete; text set through
     * setNumberAndRegion is not reported.
     */
    val symbolStream = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }
    private val binding = EditFormBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * The mask watcher from the last setMask, kept so that a later setMask or clearWatcher can
     * remove it from the number field; it stays null until setMask first runs.
     */
    private var activeWatcher: MaskFormatWatcher? = null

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
        // The limit is counted on the field's text; if setMask has installed a watcher, the
        // inserted character also passes through that mask.
        if (binding.emailInput.hasFocus() && binding.emailInput.text.length < NUMBER_LENGTH) {
            binding.emailInput.text.insert(binding.emailInput.selectionStart, digit.toString())
            notifyLengthChanged()
            // Typing the sixth character moves focus to the region, so the next keys go there.
            if (binding.emailInput.text.length == NUMBER_LENGTH) binding.passwordInput.requestFocus()
        } else if (binding.passwordInput.hasFocus() && digit.isDigit() && binding.passwordInput.text.length < 3) {
            binding.passwordInput.text.insert(binding.passwordInput.selectionStart, digit.toString())
            notifyLengthChanged()
        }
    }

    override fun deleteChar() {
        if (binding.passwordInput.hasFocus()) {
            val cursor = binding.passwordInput.selectionStart
            if (cursor == 0) {
                // An empty region hands the deletion back to the number
                binding.emailInput.requestFocus()
                binding.emailInput.setSelection(binding.emailInput.text.length)
                return
            } else {
                binding.passwordInput.text.delete(cursor - 1, cursor)
                notifyLengthChanged()
                return
            }
        }
        // Reached only when the region is not focused; if neither field has focus, nothing
        // happens.
        val cursor = binding.emailInput.selectionStart
        if (binding.emailInput.hasFocus() && cursor > 0) {
            binding.emailInput.text.delete(cursor - 1, cursor)
            notifyLengthChanged()
        }
    }

    /**
     * Example: a six-character number and region 77 give an eight-character plateNumber, and 8 is
     * the count sent through symbolStream.
     */
    override val plateNumber: String get() = "${binding.emailInput.text}${binding.passwordInput.text}"

    override fun isFocused(): Boolean = binding.emailInput.isFocused || binding.passwordInput.isFocused

    override fun resetHints() {
        binding.titleText.text = context.getString(com.garvenor.dornet.R.string.search_truck_plate_number)
        binding.emailInput.hint = "\u0410111\u0410\u0410"
        binding.passwordInput.hint = "77"
    }

    /**
     * Takes the mask off the number field but keeps the reference in activeWatcher.
     */
    fun clearWatcher() {
        if (activeWatcher != null) {
            activeWatcher!!.removeFromTextView()
        }
    }

    override fun setNumberAndRegion(number: String, reg: String) {
        binding.emailInput.setText(number)
        binding.passwordInput.setText(reg)
    }

    override fun setNumber(text: String) {
        binding.emailInput.requestFocus()
        // Each character goes through appendDigit. Example: an eight-character text puts six
        // characters in the number, moves focus to the region, and sends the last two there if
        // they are digits.
        for (element in text) appendDigit(element)
    }

    /**
     * A slot validator that accepts a character only if it is one of the twelve characters in its
     * fixed set.
     */
    class CyrillicMatcher : Slot.SlotValidator {
        override fun validate(c: Char): Boolean = "\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425".contains(c)
    }

    /**
     * The slot would accept any character, but its validators are replaced by CyrillicMatcher
     * alone, so it takes only that set.
     */
    private fun letter() = PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(CyrillicMatcher()) }) }

    /**
     * A truck plate reads letter, three digits, two letters; a trailer plate two letters and four
     * digits. Either way the previous watcher is replaced.
     */
    fun setMask(isTruck: Boolean) {
        // There are six slots in either pattern, matching NUMBER_LENGTH, so the end of the mask
        // and appendDigit's limit agree.
        val slots = if (isTruck) {
            arrayOf(letter(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(), letter(), letter())
        } else {
            arrayOf(letter(), letter(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit())
        }
        binding.emailInput.hint = if (isTruck) "\u0410111\u0410\u0410" else "\u0410\u04101111"
        // The old watcher comes off first, so that two masks never format the field at once.
        activeWatcher?.removeFromTextView()
        // A terminated mask ends at its last slot, and setForbidInputWhenFilled rejects input once
        // all six slots are filled.
        activeWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots).apply { setForbidInputWhenFilled(true) })
        activeWatcher!!.installOn(binding.emailInput)
    }

    private companion object {
        /**
         * Length of the number part, used both as appendDigit's limit and as the point where focus
         * moves to the region.
         */
        const val NUMBER_LENGTH = 6
    }
}
