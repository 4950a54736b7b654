/*
 * Drives two inflated EditTexts, a plate field and a digits-only region field, as one plate entry
 * fed by method calls. addSymbol fills the plate field up to maxLenght and then moves focus to the
 * region field, which takes at most two digits. removeSymbol steps back to the plate field from
 * the start of the region field. getPlateNumber joins both fields, and each change sends the
 * joined length to symbolStream.
 */
package com.garvenor.dornet.uicomonents.plate

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garvenor.dornet.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class KazakhNumberPlateTractorView: ConstraintLayout, NumberPlateView {

    /**
     * Capacity of the plate field. It is 6 by default and lowered to 5 by setHint, and reaching it
     * moves focus to the region field.
     */
    private var maxLenght=6

    constructor(context: Context):super(context){
        View.inflate(context, R.layout.view_kazakh_plate_tractor, this)
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
        this.findViewById<EditText>(R.id.edittext_plate).setShowSoftInputOnFocus(false)
        this.findViewById<EditText>(R.id.edittext_region).setShowSoftInputOnFocus(false)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        View.inflate(context, R.layout.view_kazakh_plate_tractor, this)
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
        this.findViewById<EditText>(R.id.edittext_plate).setShowSoftInputOnFocus(false)
        this.findViewById<EditText>(R.id.edittext_region).setShowSoftInputOnFocus(false)
    }

    val symbolStream: PublishSubject<Int> = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only these characters are accepted into the region field, while the plate field takes any
     * character.
     */
    private val numberSymbolsList= arrayListOf('0','1','2','3','4','5','6','7','8','9')

    /**
     * Focuses the plate field and feeds each character through addSymbol, so overflow spills into
     * the region. With maxLenght 6 and empty fields, "ABC12301" gives plate "ABC123" and region
     * "01".
     */
    override fun setNumber(number: String){
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
        if (number.isEmpty()) return

        number.toCharArray().forEach(){
            addSymbol(it)
        }
    }

    override fun addSymbol(symbol: Char){
        // Because this is an else-if chain, the symbol that fills the plate field and shifts focus
        // is not also offered to the region field.
        if(this.findViewById<EditText>(R.id.edittext_plate).hasFocus() && this.findViewById<EditText>(R.id.edittext_plate).text.length<maxLenght){
            this.findViewById<EditText>(R.id.edittext_plate).text.insert(this.findViewById<EditText>(R.id.edittext_plate).selectionStart, symbol.toString())
            push()
            if(this.findViewById<EditText>(R.id.edittext_plate).text.length==maxLenght) this.findViewById<EditText>(R.id.edittext_region).requestFocus()
        }else if(this.findViewById<EditText>(R.id.edittext_region).hasFocus() && this.numberSymbolsList.contains(symbol) && this.findViewById<EditText>(R.id.edittext_region).text.length<2){
            if(this.findViewById<EditText>(R.id.edittext_region).text.length==0){
                this.findViewById<EditText>(R.id.edittext_region).text.insert(this.findViewById<EditText>(R.id.edittext_region).selectionStart, symbol.toString())
                push()
            }else if(this.findViewById<EditText>(R.id.edittext_region).text[0]=='1'){
                this.findViewById<EditText>(R.id.edittext_region).text.insert(this.findViewById<EditText>(R.id.edittext_region).selectionStart, symbol.toString())
                push()
            }else{
                this.findViewById<EditText>(R.id.edittext_region).text.insert(this.findViewById<EditText>(R.id.edittext_region).selectionStart, symbol.toString())
                push()
            }
        }

    }

    override fun removeSymbol(){
        // The plate check runs before the region check. When the start of an empty region cursor
        // sends focus back to the plate, the same call therefore does not also delete from the
        // plate.
        if(this.findViewById<EditText>(R.id.edittext_plate).hasFocus()){
            val position = this.findViewById<EditText>(R.id.edittext_plate).selectionStart
            if(position==0) return
            this.findViewById<EditText>(R.id.edittext_plate).setText(this.findViewById<EditText>(R.id.edittext_plate).text.delete(position - 1, position))
            this.findViewById<EditText>(R.id.edittext_plate).setSelection(position - 1)
            push()
        }
        if(this.findViewById<EditText>(R.id.edittext_region).hasFocus()){
            val position = this.findViewById<EditText>(R.id.edittext_region).selectionStart
            // At the start of the region field, backspace deletes nothing and instead focuses the
            // plate field with its cursor at the end.
            if(position==0){
                this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
                this.findViewById<EditText>(R.id.edittext_plate).setSelection(this.findViewById<EditText>(R.id.edittext_plate).text.length)
            }else{
                this.findViewById<EditText>(R.id.edittext_region).setText(this.findViewById<EditText>(R.id.edittext_region).text.delete(position - 1, position))
                this.findViewById<EditText>(R.id.edittext_region).setSelection(position - 1)
                push()
            }
        }
    }

    override fun clear(){
        this.findViewById<EditText>(R.id.edittext_region).text.clear()
        this.findViewById<EditText>(R.id.edittext_plate).text.clear()
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
    }

    private fun push(){
        symbolStream.onNext(getPlateNumber().length)
    }

    /**
     * Joins plate text and region text with no separator, so "ABC123" and "01" give "ABC12301",
     * which is length 8 on symbolStream.
     */
    override fun getPlateNumber(): String = "${this.findViewById<EditText>(R.id.edittext_plate).text}${this.findViewById<EditText>(R.id.edittext_region).text}"

    override fun isFocused(): Boolean = this.findViewById<EditText>(R.id.edittext_plate).isFocused || this.findViewById<EditText>(R.id.edittext_region).isFocused

    override fun setHint(){
        // Lowers the capacity so that the fifth plate character moves focus to the region. The
        // LengthFilter below caps the field at the same 5 for any text it receives.
        maxLenght=5
        this.findViewById<TextView>(R.id.title).text = "Номер прицепа"
        this.findViewById<EditText>(R.id.edittext_plate).hint = "12 \u0410\u0410A"
        this.findViewById<EditText>(R.id.edittext_region).hint = "01"
        this.findViewById<EditText>(R.id.edittext_plate).filters+= InputFilter.LengthFilter(5)
    }
}
