/*
 * Turns a single inflated EditText into a plate-entry widget that is fed by method calls rather
 * than the system keyboard. Characters go in at the cursor up to seven, removeSymbol deletes the
 * one before the cursor, and each change sends the new text length to symbolStream.
 */
package com.garvenor.dornet.uicomonents.plate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garvenor.dornet.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class BelarusNumberPlateView: ConstraintLayout, NumberPlateView {

    /**
     * Both constructors focus the field with the soft keyboard suppressed, so addSymbol's focus
     * check passes right after construction.
     */
    constructor(context: Context):super(context){
        View.inflate(context, R.layout.view_belarus_plate, this)
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
        this.findViewById<EditText>(R.id.edittext_plate).setShowSoftInputOnFocus(false)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        View.inflate(context, R.layout.view_belarus_plate, this)
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
        this.findViewById<EditText>(R.id.edittext_plate).setShowSoftInputOnFocus(false)
    }

    /**
     * Receives the full plate length after each insert or delete, while clear sends nothing. Being
     * a PublishSubject, it gives subscribers only the values emitted after they subscribe.
     */
    val symbolStream: PublishSubject<Int> = PublishSubject.create<Int>().apply {
        observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Inserts at the cursor instead of replacing the text, so existing text stays. On an empty
     * field "AB12345X" keeps only "AB12345", because addSymbol drops the eighth character.
     */
    override fun setNumber(number: String){
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
        if (number.isEmpty()) return

        number.toCharArray().forEach(){
            addSymbol(it)
        }
    }

    override fun addSymbol(symbol: Char){
        // A symbol is silently ignored unless the field has focus and holds fewer than 7
        // characters.
        if(this.findViewById<EditText>(R.id.edittext_plate).hasFocus() && this.findViewById<EditText>(R.id.edittext_plate).text.length<7){
            this.findViewById<EditText>(R.id.edittext_plate).text.insert(this.findViewById<EditText>(R.id.edittext_plate).selectionStart, symbol.toString())
            push()
        }
    }

    override fun removeSymbol(){
        if(this.findViewById<EditText>(R.id.edittext_plate).hasFocus()){
            val position = this.findViewById<EditText>(R.id.edittext_plate).selectionStart
            if(position==0) return
            // Deletes the character before the cursor and then puts the cursor back at that index
            // after setText replaces the content. At position 0 nothing changes and nothing is
            // pushed.
            this.findViewById<EditText>(R.id.edittext_plate).setText(this.findViewById<EditText>(R.id.edittext_plate).text.delete(position - 1, position))
            this.findViewById<EditText>(R.id.edittext_plate).setSelection(position - 1)
            push()
        }
    }

    override fun clear(){
        this.findViewById<EditText>(R.id.edittext_plate).text.clear()
        this.findViewById<EditText>(R.id.edittext_plate).requestFocus()
    }

    private fun push(){
        symbolStream.onNext(getPlateNumber().length)
    }

    override fun getPlateNumber(): String = this.findViewById<EditText>(R.id.edittext_plate).text.toString()

    override fun isFocused(): Boolean =this.findViewById<EditText>(R.id.edittext_plate).isFocused

    override fun setHint(){
        this.findViewById<TextView>(R.id.title).text = "Номер прицепа"
        this.findViewById<EditText>(R.id.edittext_plate).hint = "АВ 1234-7"
    }
}
