/*
 * Collects a plate in two on-screen fields fed by an app keypad rather than the soft keyboard: a
 * first part of up to maxLength characters and a region of at most two digits. appendDigit and
 * deleteChar edit whichever field has focus, at its cursor. Focus moves forward when the first
 * part fills and back when the region is empty, and each edit pushes the combined length to
 * symbolStream. setMask installs a decoro mask on the first field only, replacing the one held in
 * activeWatcher, and setNumber replays a string through appendDigit so the same limits apply.
 */
package app.plate

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.SlotValidatorSet
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import app.ui.binding.EditFormBinding2

class PlatePartsInputView constructor(context: Context): ConstraintLayout(context), PlateInput {

    /**
     * Receives plateNumber.length after each edit made through appendDigit or deleteChar,
     * including the exception path of deleteChar.
     */
    val symbolStream = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }
    private val binding = EditFormBinding2.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )
    /**
     * Cap on the first field's length that appendDigit checks; setFullPlateMode and resetHints
     * both set it back to 6.
     */
    private var maxLength = 6
    /**
     * Only these characters are accepted in the region field.
     */
    private val digits: ArrayList<Char> = arrayListOf('0','1','2','3','4','5','6','7','8','9')
    /**
     * Mask currently on the first field, kept so setMask can detach it before installing another.
     */
    private var activeWatcher: MaskFormatWatcher? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.emailInput.requestFocus()
        // The soft keyboard stays hidden on focus; input arrives through appendDigit and
        // deleteChar instead.
        binding.emailInput.showSoftInputOnFocus = false
        binding.passwordInput.showSoftInputOnFocus = false
    }

    private fun notifyLengthChanged() {
        symbolStream.onNext(plateNumber.length)
    }

    override fun appendDigit(digitCh: Char) {
        // The first field accepts any character up to maxLength; the region accepts only
        // characters from digits, and at most two of them.
        if (binding.emailInput.hasFocus() && binding.emailInput.text.length < maxLength) {
            val cursorPosition = binding.emailInput.selectionStart
            // Insert symbol in text
            binding.emailInput.text.insert(cursorPosition, digitCh.toString())
            notifyLengthChanged()
            // Move to the region field once the first part is full
            if (binding.emailInput.text.length == maxLength) {
                binding.passwordInput.requestFocus()
            }
            return
        } else if (binding.passwordInput.hasFocus() && digits.contains(digitCh) && binding.passwordInput.text.length < 2) {

            // Whichever branch matches, the character goes in at the region's cursor and the new
            // length is emitted.
            if (binding.passwordInput.text.length == 0) {
                val cursorPosition = binding.passwordInput.selectionStart
                binding.passwordInput.text.insert(cursorPosition, digitCh.toString())
                notifyLengthChanged()
                return
            } else if (binding.passwordInput.text.get(0) == '1') {
                val cursorPosition = binding.passwordInput.selectionStart
                binding.passwordInput.text.insert(cursorPosition, digitCh.toString())
                notifyLengthChanged()
                return
            } else {
                val cursorPosition = binding.passwordInput.selectionStart
                binding.passwordInput.text.insert(cursorPosition, digitCh.toString())
                notifyLengthChanged()
                return
            }
        }
    }

    override fun deleteChar() {

        // Any exception from editing or reselection is printed along with the first field's state,
        // and the length is still emitted.
        try {

            if (binding.emailInput.hasFocus()) {
                val cursorPosition = binding.emailInput.selectionStart
                // There is nothing before the cursor to delete.
                if (cursorPosition == 0) {
                    return
                }
                // Delete by the range of cursorPosition - 1 and cursorPosition
                binding.emailInput.setText(binding.emailInput.text.delete(cursorPosition - 1, cursorPosition))

                // Example: deleting '1' from "12A" with the cursor at 1 leaves "2A", so the cursor
                // goes to 2, the end, rather than 0.
                if (binding.emailInput.text.length == 2) {
                    binding.emailInput.setSelection(2)
                } else {
                    binding.emailInput.setSelection(cursorPosition - 1)
                }

                notifyLengthChanged()
            }

            if (binding.passwordInput.hasFocus()) {
                val cursorPosition = binding.passwordInput.selectionStart
                // The selection is set explicitly after setText, putting the cursor where the
                // deleted character was.
                if (cursorPosition != 0) {
                    binding.passwordInput.setText(binding.passwordInput.text.delete(cursorPosition - 1, cursorPosition))
                    binding.passwordInput.setSelection(cursorPosition - 1)
                    notifyLengthChanged()
                    return
                } else {
                    // Nothing left to delete in the region, go back to the first part
                    binding.emailInput.requestFocus()
                    binding.emailInput.setSelection(binding.emailInput.text.length)
                    return
                }
            }
        } catch (e: Exception) {
            println(e)
            println(binding.emailInput.text)
            println(binding.emailInput.text.length)
            println(binding.emailInput.selectionStart)
            notifyLengthChanged()
        }

    }

    /**
     * Plain concatenation with no separator: a first field of "123ABC" and a region of "77" give
     * "123ABC77".
     */
    override val plateNumber: String get() {
        val firstPart = binding.emailInput.text
        val region = binding.passwordInput.text
        return "${firstPart}${region}"
    }

    /**
     * True when either field has focus.
     */
    override fun isFocused(): Boolean {
        return binding.emailInput.isFocused || binding.passwordInput.isFocused
    }

    fun setFullPlateMode() {
        maxLength = 6

        binding.titleText.text = context.getString(com.garvenor.dornet.R.string.search_truck_plate_number)
        binding.emailInput.hint = "111\u0410\u0410A"
        binding.passwordInput.hint = "01"
        // Each call appends another six-character LengthFilter to the filters the field already
        // has.
        binding.emailInput.filters = binding.emailInput.filters + InputFilter.LengthFilter(6)
    }

    /**
     * Same settings as setFullPlateMode except for the first field's hint.
     */
    override fun resetHints() {
        maxLength = 6

        binding.titleText.text = context.getString(com.garvenor.dornet.R.string.search_truck_plate_number)
        binding.emailInput.hint = "12 \u0410\u0410A"
        binding.passwordInput.hint = "01"
        binding.emailInput.filters = binding.emailInput.filters + InputFilter.LengthFilter(6)
    }

    /**
     * Detaches the mask but keeps the reference, so a later setMask detaches this same watcher
     * again before installing its own.
     */
    fun clearWatcher() {
        if (activeWatcher != null) {
            activeWatcher!!.removeFromTextView()
        }
    }

    /**
     * Sets both fields directly, so none of appendDigit's checks apply, focus does not move and
     * symbolStream gets no value.
     */
    override fun setNumberAndRegion(number: String, reg: String) {
        binding.emailInput.setText(number)
        binding.passwordInput.setText(reg)
    }

    /**
     * Accepts a character only if it appears in the listed string, matched exactly, so lowercase
     * letters fail.
     */
    class LatinLetterMatcher : Slot.SlotValidator {
        override fun validate(c: Char): Boolean {
            return "\u0410ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(c)
        }
    }

    /**
     * Both variants have six slots, matching maxLength: three digits and three letters, or two
     * digits, a fixed space and three letters.
     */
    fun setMask(isLatin: Boolean = false) {
        if (isLatin) {
            // 111AAA
            val masks2 = arrayOf(
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(LatinLetterMatcher()) }) },
                PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(LatinLetterMatcher()) }) },
                PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(LatinLetterMatcher()) }) }
            )

            // A terminated mask accepts nothing past its last slot, and setForbidInputWhenFilled
            // rejects input once every slot is filled.
            var textWatcherDefault = MaskFormatWatcher(MaskImpl.createTerminated(masks2).apply { setForbidInputWhenFilled(true) })

            // The previous watcher is detached first so two masks never format the field at once.
            if (activeWatcher != null) {
                activeWatcher!!.removeFromTextView()
            }

            activeWatcher = textWatcherDefault
            // AllCaps uppercases letters before the mask checks them against LatinLetterMatcher;
            // this filter is added on every Latin call and only in this branch.
            binding.emailInput.filters = binding.emailInput.filters + InputFilter.AllCaps()
            activeWatcher!!.installOn(binding.emailInput)
        } else {

            // 11 AAA
            val masks2 = arrayOf(
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
                PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(LatinLetterMatcher()) }) },
                PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(LatinLetterMatcher()) }) },
                PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(LatinLetterMatcher()) }) }
            )

            var textWatcherDefault = MaskFormatWatcher(MaskImpl.createTerminated(masks2).apply { setForbidInputWhenFilled(true) })

            if (activeWatcher != null) {
                activeWatcher!!.removeFromTextView()
            }

            activeWatcher = textWatcherDefault
            activeWatcher!!.installOn(binding.emailInput)
        }
    }

    /**
     * Example: with maxLength 6, "123ABC77" fills the first field with "123ABC", focus moves on,
     * "77" goes to the region and any later characters are dropped.
     */
    override fun setNumber(text: String) {
        binding.emailInput.requestFocus()
        // For empty text only the focus change happens.
        if (text.isEmpty()) {
            return
        }
        for (element in text.toCharArray()) {
            appendDigit(element)
        }
    }

}
