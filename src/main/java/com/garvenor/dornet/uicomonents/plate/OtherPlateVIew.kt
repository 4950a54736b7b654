/*
 * A number plate entry field fed by an on-screen key source rather than the system keyboard. Both
 * constructors inflate the layout, focus the edit text and turn off its soft keyboard. setNumber
 * and addSymbol insert characters at the cursor, and removeSymbol deletes the one before it. After
 * every insert or delete, push reports the new text length on symbolStream.
 */
package com.garvenor.dornet.uicomonents.plate

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvenor.dornet.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.view_other_plate.view.*

class OtherPlateVIew: ConstraintLayout, NumberPlateView {

    // Emits the text length after each insert or delete, but not after clear.
    val symbolStream = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_other_plate, this)
        edittext_plate.requestFocus()
        edittext_plate.showSoftInputOnFocus = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_other_plate, this)
        edittext_plate.requestFocus()
        edittext_plate.showSoftInputOnFocus = false
    }

    override fun setNumber(number: String) {
        edittext_plate.requestFocus()
        // Empty input only moves focus to the field.
        if (number.isEmpty()) return
        // Every character passes the 12-character cap in addSymbol, so a field already holding 10
        // characters accepts only the first two of a new number.
        for (i in number) {
            addSymbol(i)
        }
    }

    override fun addSymbol(symbol: Char) {
        // Input is ignored while the field lacks focus.
        if (edittext_plate.hasFocus() && edittext_plate.text.length < 12) {
            edittext_plate.text.insert(edittext_plate.selectionStart, symbol.toString())
            push()
        }
    }

    override fun removeSymbol() {
        if (edittext_plate.hasFocus()) {
            val index = edittext_plate.selectionStart

            // At index 0 there is no character before the cursor to delete.
            if (index == 0) return

            // setText resets the cursor, so the next line puts it back one place left: "AB12" with
            // the cursor at 3 becomes "AB2" with the cursor at 2.
            edittext_plate.setText(edittext_plate.text.delete(index - 1, index))
            edittext_plate.setSelection(index - 1)

            push()
        }
    }

    override fun clear() {
        edittext_plate.text.clear()
        edittext_plate.requestFocus()
    }

    private fun push() {
        symbolStream.onNext(getPlateNumber().length)
    }

    override fun getPlateNumber(): String {
        return edittext_plate.text.toString()
    }

    override fun isFocused(): Boolean {
        return edittext_plate.isFocused
    }

    override fun setHint() {
        title.text = "Номер прицепа"
    }

}
