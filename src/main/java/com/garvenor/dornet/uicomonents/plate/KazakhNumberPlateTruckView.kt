/*
 * Drives three inflated EditTexts (letters, numbers and a digits-only region) as one plate entry
 * fed by method calls. addSymbol fills letters up to three characters, then numbers up to three,
 * then region up to three digits, moving focus forward as each of the first two fills.
 * removeSymbol moves focus back one field when the cursor is at a field's start. getPlateNumber
 * joins the three fields, and each change sends the joined length to symbolStream. setHint does
 * nothing here.
 */
package com.garvenor.dornet.uicomonents.plate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.garvenor.dornet.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class KazakhNumberPlateTruckView: ConstraintLayout, NumberPlateView {
    /**
     * Starts with focus on the letters field, and all three fields suppress the soft keyboard.
     */
    constructor(context: Context):super(context){
        View.inflate(context, R.layout.view_kazakh_plate_truck, this)
        this.findViewById<EditText>(R.id.edittext_plate_letters).requestFocus()
        this.findViewById<EditText>(R.id.edittext_plate_letters).setShowSoftInputOnFocus(false)
        this.findViewById<EditText>(R.id.edittext_plate_numbers).setShowSoftInputOnFocus(false)
        this.findViewById<EditText>(R.id.edittext_region).setShowSoftInputOnFocus(false)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        View.inflate(context, R.layout.view_kazakh_plate_truck, this)
        this.findViewById<EditText>(R.id.edittext_plate_letters).requestFocus()
        this.findViewById<EditText>(R.id.edittext_plate_letters).setShowSoftInputOnFocus(false)
        this.findViewById<EditText>(R.id.edittext_plate_numbers).setShowSoftInputOnFocus(false)
        this.findViewById<EditText>(R.id.edittext_region).setShowSoftInputOnFocus(false)
    }

    /**
     * Receives the combined length of all three fields after every insert or delete, while clear
     * sends nothing.
     */
    val symbolStream: PublishSubject<Int> = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Digits allowed into the region field. The letters and numbers fields check no character set.
     */
    private val numberSymbolsList= arrayListOf('0','1','2','3','4','5','6','7','8','9')

    /**
     * Spreads one string across the fields. On empty fields "123ABC02" gives letters "123",
     * numbers "ABC" and region "02". Existing text is kept, and characters beyond the free space
     * are dropped.
     */
    override fun setNumber(number: String){
        this.findViewById<EditText>(R.id.edittext_plate_letters).requestFocus()
        if (number.isEmpty()) return

        number.toCharArray().forEach(){
            addSymbol(it)
        }
    }

    override fun addSymbol(symbol: Char){
        Timber.d("Add symbol: $symbol")
        // Only one branch runs per call, so the symbol that completes a field and moves focus on
        // is not inserted into the next field as well.
        if(this.findViewById<EditText>(R.id.edittext_plate_letters).hasFocus() && this.findViewById<EditText>(R.id.edittext_plate_letters).text.length<3){
            this.findViewById<EditText>(R.id.edittext_plate_letters).text.insert(this.findViewById<EditText>(R.id.edittext_plate_letters).selectionStart, symbol.toString())
            push()
            if(this.findViewById<EditText>(R.id.edittext_plate_letters).text.length==3) this.findViewById<EditText>(R.id.edittext_plate_numbers).requestFocus()
        }else if(this.findViewById<EditText>(R.id.edittext_plate_numbers).hasFocus() && this.findViewById<EditText>(R.id.edittext_plate_numbers).text.length<3){
            this.findViewById<EditText>(R.id.edittext_plate_numbers).text.insert(this.findViewById<EditText>(R.id.edittext_plate_numbers).selectionStart, symbol.toString())
            push()
            if(this.findViewById<EditText>(R.id.edittext_plate_numbers).text.length==3) this.findViewById<EditText>(R.id.edittext_region).requestFocus()
        }else if(this.findViewById<EditText>(R.id.edittext_region).hasFocus() && this.numberSymbolsList.contains(symbol) && this.findViewById<EditText>(R.id.edittext_region).text.length<3){
            if(this.findViewById<EditText>(R.id.edittext_region).text.length==0){
                this.findViewById<EditText>(R.id.edittext_region).text.insert(this.findViewById<EditText>(R.id.edittext_region).selectionStart, symbol.toString())
                push()
            }else{
                this.findViewById<EditText>(R.id.edittext_region).text.insert(this.findViewById<EditText>(R.id.edittext_region).selectionStart, symbol.toString())
                push()
            }
        }
    }

    override fun removeSymbol(){
        // Fields are checked from first to last. A backward focus move made in one branch
        // therefore never triggers a deletion in a later branch during the same call.
        if(this.findViewById<EditText>(R.id.edittext_plate_letters).hasFocus()){
            val position = this.findViewById<EditText>(R.id.edittext_plate_letters).selectionStart
            if(position==0) return
            // setText replaces the content with the edited text, so the cursor is set back to
            // position - 1, where the deleted character was.
            this.findViewById<EditText>(R.id.edittext_plate_letters).setText(this.findViewById<EditText>(R.id.edittext_plate_letters).text.delete(position - 1, position))
            this.findViewById<EditText>(R.id.edittext_plate_letters).setSelection(position - 1)
            push()
        }
        if(this.findViewById<EditText>(R.id.edittext_plate_numbers).hasFocus()){
            val position = this.findViewById<EditText>(R.id.edittext_plate_numbers).selectionStart
            // Backspace at the start of numbers deletes nothing. It focuses letters with the
            // cursor at the end, so the next call deletes the last letter.
            if(position==0){
                this.findViewById<EditText>(R.id.edittext_plate_letters).requestFocus()
                this.findViewById<EditText>(R.id.edittext_plate_letters).setSelection(this.findViewById<EditText>(R.id.edittext_plate_letters).text.length)
            }else{
                this.findViewById<EditText>(R.id.edittext_plate_numbers).setText(this.findViewById<EditText>(R.id.edittext_plate_numbers).text.delete(position - 1, position))
                this.findViewById<EditText>(R.id.edittext_plate_numbers).setSelection(position - 1)
                push()
            }
        }
        if(this.findViewById<EditText>(R.id.edittext_region).hasFocus()){
            val position = this.findViewById<EditText>(R.id.edittext_region).selectionStart
            if(position==0){
                this.findViewById<EditText>(R.id.edittext_plate_numbers).requestFocus()
                this.findViewById<EditText>(R.id.edittext_plate_numbers).setSelection(this.findViewById<EditText>(R.id.edittext_plate_numbers).text.length)
            }else{
                this.findViewById<EditText>(R.id.edittext_region).setText(this.findViewById<EditText>(R.id.edittext_region).text.delete(position - 1, position))
                this.findViewById<EditText>(R.id.edittext_region).setSelection(position - 1)
                push()
            }
        }
    }

    /**
     * Clears all three fields and refocuses letters, so the next addSymbol starts again from the
     * first field. No length is pushed.
     */
    override fun clear(){
        this.findViewById<EditText>(R.id.edittext_region).text.clear()
        this.findViewById<EditText>(R.id.edittext_plate_numbers).text.clear()
        this.findViewById<EditText>(R.id.edittext_plate_letters).text.clear()
        this.findViewById<EditText>(R.id.edittext_plate_letters).requestFocus()
    }

    private fun push(){
        symbolStream.onNext(getPlateNumber().length)
    }

    /**
     * Concatenates letters, numbers and region without separators, and its length is what push
     * emits.
     */
    override fun getPlateNumber(): String = "${this.findViewById<EditText>(R.id.edittext_plate_letters).text}${this.findViewById<EditText>(R.id.edittext_plate_numbers).text}${this.findViewById<EditText>(R.id.edittext_region).text}"

    /**
     * Overrides View.isFocused to report whether any of the three fields has focus, rather than
     * this layout itself.
     */
    override fun isFocused(): Boolean = this.findViewById<EditText>(R.id.edittext_plate_letters).isFocused || this.findViewById<EditText>(R.id.edittext_plate_numbers).isFocused || this.findViewById<EditText>(R.id.edittext_region).isFocused

    override fun setHint(){

    }
}
