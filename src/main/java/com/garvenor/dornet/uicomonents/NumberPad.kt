/*
 * Provides a keypad view that inflates its layout into itself and forwards taps to one registered
 * callback. Ten views each report a fixed digit character, and one image reports a clear. Until
 * setCallback is called, taps are dropped because every listener uses a null-safe call.
 */
package com.garvenor.dornet.uicomonents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DetailSummaryBinding

class NumberPad(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    interface KeyCallback {
        fun onDigit(digit: Char)
        fun onClear()
    }

    private val binding = DetailSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    private var callback: KeyCallback? = null

    init {
        with(binding) {
            // The view names do not match their digits. text2 through text10 send '1' to '9', and
            // text1 sends '0'.
            text2.setOnClickListener { callback?.onDigit('1') }
            text3.setOnClickListener { callback?.onDigit('2') }
            text4.setOnClickListener { callback?.onDigit('3') }
            text5.setOnClickListener { callback?.onDigit('4') }
            text6.setOnClickListener { callback?.onDigit('5') }
            text7.setOnClickListener { callback?.onDigit('6') }
            text8.setOnClickListener { callback?.onDigit('7') }
            text9.setOnClickListener { callback?.onDigit('8') }
            text10.setOnClickListener { callback?.onDigit('9') }
            text1.setOnClickListener { callback?.onDigit('0') }
            image.setOnClickListener { callback?.onClear() }
        }
    }

    /**
     * Replaces any earlier callback, so only the latest one receives key events.
     */
    fun setCallback(callback: KeyCallback) {
        this.callback = callback
    }
}
