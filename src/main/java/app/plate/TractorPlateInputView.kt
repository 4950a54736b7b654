/*
 * Holds a whole plate in one field driven by an app keypad, and picks one of three decoro masks
 * once two characters have been typed. appendDigit inserts at the cursor up to nine characters
 * and, on reaching two, calls updateWatcher. updateWatcher chooses a mask from isTractor and the
 * first or second character, and applyWatcher swaps it in and reformats the current text.
 * deleteChar removes the character before the cursor and, when the field empties, detaches every
 * mask so the choice is made again. Each edit pushes the text length to symbolStream.
 */
package app.plate

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.SlotValidatorSet
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import app.ui.binding.SearchFieldBinding

class TractorPlateInputView  constructor(
    context: Context
): ConstraintLayout(context), PlateInput {

    private val binding: SearchFieldBinding = SearchFieldBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var activeWatcher: MaskFormatWatcher? = null

    /**
     * Set through setIsTractor; decides which first characters appendDigit allows and which masks
     * updateWatcher picks.
     */
    private var isTractor = false

    /**
     * Runs before the properties declared below it are initialized, so it must not touch
     * symbolStream or the watchers.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.editText.requestFocus()
        binding.editText.setShowSoftInputOnFocus(false)
    }


    /**
     * Receives plateNumber.length after each edit and after each mask is applied.
     */
    val symbolStream = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Letter, four digits, letter, digit: seven slots with no decorations.
     */
    val textWatcherTrailer: MaskFormatWatcher = run {

        val masks = arrayOf(
            PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(CyrillicMatcher()) }) },
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(CyrillicMatcher()) }) },
            PredefinedSlots.digit()
        )
        MaskFormatWatcher(MaskImpl.createTerminated(masks))
    }

    /**
     * Two letters, fixed space, four digits, fixed dash, digit: nine slots, matching appendDigit's
     * nine-character cap.
     */
    val textWatcherDefault: MaskFormatWatcher = run {
        val masks2 = arrayOf(
            PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(CyrillicMatcher()) }) },
            PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(CyrillicMatcher()) }) },
            PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.digit()
        )
        MaskFormatWatcher(MaskImpl.createTerminated(masks2))
    }

    /**
     * Four digits, two letters, fixed dash, digit: eight slots.
     */
    val textWatcherC: MaskFormatWatcher = run {
        val masks = arrayOf(
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(CyrillicMatcher()) }) },
            PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(CyrillicMatcher()) }) },
            PredefinedSlots.hardcodedSlot('-').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.digit()
        )
        MaskFormatWatcher(MaskImpl.createTerminated(masks))
    }


    /**
     * Accepts only characters that appear in the listed string, matched exactly.
     */
    class CyrillicMatcher : Slot.SlotValidator {
        override fun validate(c: Char): Boolean {
            return "\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425I".contains(c)
        }
    }


    override fun appendDigit(digit: Char) {
        if (binding.editText.hasFocus()) {
            // Outside tractor mode a plate cannot start with a digit
            if (isTractor || (binding.editText.text.isNotEmpty() || !digit.isDigit())) {
                if (binding.editText.text.length < 9) {
                    val cursorPosition = binding.editText.selectionStart
                    // Insert symbol in text
                    binding.editText.text.insert(cursorPosition, digit.toString())
                    notifyLengthChanged()
                    // The mask is chosen when the length reaches two, so dropping below two and
                    // typing again re-chooses it.
                    if (binding.editText.text.length == 2) {
                        updateWatcher()
                    }
                }
            }
        }
    }

    override fun deleteChar() {

        if (binding.editText.hasFocus()) {

            val cursorPosition = binding.editText.selectionStart

            if (cursorPosition != 0) {
                // Delete by the range of cursorPosition - 1 and cursorPosition
                val editable = binding.editText.text
                binding.editText.setText(editable.delete(cursorPosition - 1, cursorPosition))

                // Always move to the end, do not consider cursor position
                binding.editText.setSelection(binding.editText.text.length)

                // Remove all watchers once the field is empty
                if (binding.editText.text.isEmpty()) {
                    // activeWatcher keeps its reference to whichever of these was installed.
                    textWatcherTrailer.removeFromTextView()
                    textWatcherDefault.removeFromTextView()
                    textWatcherC.removeFromTextView()
                }
                notifyLengthChanged()
            }
        }

    }

    private fun notifyLengthChanged() {
        symbolStream.onNext(plateNumber.length)
    }

    /**
     * Detaches the mask but leaves activeWatcher set.
     */
    fun clearWatcher() {
        if (activeWatcher != null) {
            activeWatcher!!.removeFromTextView()
        }
    }

    /**
     * Replays text through appendDigit, so the first-character rule, the nine-character cap and
     * mask switching all apply; for empty text only the focus changes.
     */
    override fun setNumber(text: String) {
        binding.editText.requestFocus()
        if (text.isEmpty())
            return;
        for (element in text.toCharArray()) {
            appendDigit(element)
        }
    }

    override fun resetHints() {
        binding.text2.text = context.getString(com.garvenor.dornet.R.string.search_truck_plate_number)
        binding.editText.hint = context.getString(com.garvenor.dornet.R.string.enter_truck_plate_number)
    }

    /**
     * Writes number, a space and reg, or number alone when reg is empty; an empty number leaves
     * the field unchanged. No length is emitted and no mask is chosen.
     */
    override fun setNumberAndRegion(number: String, reg: String) {
        if (number.isNotEmpty()) {

            if (reg.isNotEmpty()) {

                binding.editText.setText("${number} ${reg}")
            } else {
                binding.editText.setText("$number")
            }
        }
    }

    /**
     * Affects only later appendDigit and updateWatcher calls; the installed mask is not re-chosen
     * here.
     */
    fun  setIsTractor(g: Boolean = true) {
        isTractor = g
    }

    override val plateNumber: String get() {
        return binding.editText.text.toString()
    }

    /**
     * The text is read before the old watcher is detached, and refreshMask then reformats that
     * text under the new mask.
     */
    private fun applyWatcher(watcher: MaskFormatWatcher) {
        val plate = binding.editText.text.toString()
        if (activeWatcher != null) {
            activeWatcher!!.removeFromTextView()
        }

        activeWatcher = watcher
        activeWatcher!!.installOn(binding.editText)
        activeWatcher!!.refreshMask(plate)
        notifyLengthChanged()

        // Always move to the end, do not consider cursor position
        binding.editText.setSelection(binding.editText.text.length)
    }

    override fun isFocused(): Boolean = binding.editText.isFocused

    /**
     * Outside tractor mode the second character decides and at least two are needed; in tractor
     * mode only the first one counts. Example: "A1" picks the trailer mask and "AB" the default;
     * in tractor mode "1A" picks C.
     */
    fun updateWatcher() {

        if (binding.editText.text.isEmpty()) {
            return
        } else {
            // Formats: default, C, trailer
            // [A][B][ ][1][2][3][4][-][7]
            // [1][2][3][4][A][B][-][6]
            // [A][2][3][4][5][B][6]
            if (isTractor) {
                val firstChar = binding.editText.text.first()
                if (firstChar.isDigit()) {
                    applyWatcher(textWatcherC)
                } else {
                    applyWatcher(textWatcherDefault)
                }
            } else {
                if (binding.editText.text.length < 2) {
                    return
                }
                val secondChar = binding.editText.text[1]
                if (secondChar.isDigit()) {
                    applyWatcher(textWatcherTrailer)
                } else {
                    applyWatcher(textWatcherDefault)
                }
            }
        }
    }
}
