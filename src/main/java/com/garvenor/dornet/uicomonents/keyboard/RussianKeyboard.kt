/*
 * Builds a compact on-screen keyboard of letter keys from a layout resource, sizing every key from
 * the screen width and forwarding each key press to a registered callback as a single character.
 * Both constructors inflate the same layout, run calculateSize to fill the size fields, apply
 * those sizes to the TextView children of the two rows, and then attach one click listener per
 * key. Until setCallback is called, key presses are ignored.
 */
package com.garvenor.dornet.uicomonents.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.garvenor.dornet.R
import kotlin.math.roundToInt

class RussianKeyboard : LinearLayout {
    /**
     * Null until setCallback runs; every listener uses a safe call, so taps before registration
     * are dropped rather than failing.
     */
    private var callback: LetterCallback? = null
    /**
     * The full horizontal gap between neighbouring keys; it is split in half onto the left and
     * right margins of each key.
     */
    private var margin = 0

    private var symbolWidth = 0
    private var symbolHeight = 0
    private var textSize = 0

    /**
     * calculateSize must run before the row loops, because the size fields are still 0 until it
     * does, and every key would then get zero width and height.
     */
    constructor(context: Context?) : super(context) {
        View.inflate(getContext(), R.layout.view_letters_rus, this)
        calculateSize()
        val row1 = findViewById<LinearLayout>(R.id.row1)
        for (child in row1.children) {
            if (child is TextView) {
                // This cast assumes each row child carries LinearLayout.LayoutParams, which holds
                // when the children sit directly inside the LinearLayout rows.
                val lp = child.getLayoutParams() as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((0.5 * margin).roundToInt(), 0, (0.5 * margin).roundToInt(), 0)
                // The single-argument setTextSize treats the value as sp, which is why
                // calculateSize divides the pixel height by the density.
                child.setTextSize(textSize.toFloat())
                child.setLayoutParams(lp)
            }
        }
        val row2 = findViewById<LinearLayout>(R.id.row2)
        for (child in row2.children) {
            if (child is TextView) {
                val lp = child.getLayoutParams() as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((0.5 * margin).roundToInt(), 0, (0.5 * margin).roundToInt(), 0)
                child.setTextSize(textSize.toFloat())
                child.setLayoutParams(lp)
            }
        }
        // Each key sends one fixed Unicode character, and the character does not have to match the
        // letter in the view id. Keys not wired up here send nothing.
        findViewById<View>(R.id.letter_A).setOnClickListener { callback?.onSymbol('\u0410') }
        findViewById<View>(R.id.letter_B).setOnClickListener { callback?.onSymbol('\u0412') }
        findViewById<View>(R.id.letter_E).setOnClickListener { callback?.onSymbol('\u0415') }
        findViewById<View>(R.id.letter_K).setOnClickListener { callback?.onSymbol('\u041A') }
        findViewById<View>(R.id.letter_M).setOnClickListener { callback?.onSymbol('\u041C') }
        findViewById<View>(R.id.letter_H).setOnClickListener { callback?.onSymbol('\u041D') }
        findViewById<View>(R.id.letter_O).setOnClickListener { callback?.onSymbol('\u041E') }
        findViewById<View>(R.id.letter_P).setOnClickListener { callback?.onSymbol('\u0420') }
        findViewById<View>(R.id.letter_C).setOnClickListener { callback?.onSymbol('\u0421') }
        findViewById<View>(R.id.letter_T).setOnClickListener { callback?.onSymbol('\u0422') }
        findViewById<View>(R.id.letter_X).setOnClickListener { callback?.onSymbol('\u0425') }
        findViewById<View>(R.id.letter_Y).setOnClickListener { callback?.onSymbol('\u0423') }
    }

    /**
     * This constructor repeats the first one line for line, so any change to sizing or key wiring
     * has to be made in both.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.view_letters_rus, this)
        calculateSize()
        val row1 = findViewById<LinearLayout>(R.id.row1)
        for (child in row1.children) {
            if (child is TextView) {
                val lp = child.getLayoutParams() as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((0.5 * margin).roundToInt(), 0, (0.5 * margin).roundToInt(), 0)
                child.setTextSize(textSize.toFloat())
                child.setLayoutParams(lp)
            }
        }
        val row2 = findViewById<LinearLayout>(R.id.row2)
        for (child in row2.children) {
            if (child is TextView) {
                val lp = child.getLayoutParams() as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((0.5 * margin).roundToInt(), 0, (0.5 * margin).roundToInt(), 0)
                child.setTextSize(textSize.toFloat())
                child.setLayoutParams(lp)
            }
        }
        findViewById<View>(R.id.letter_A).setOnClickListener { callback?.onSymbol('\u0410') }
        findViewById<View>(R.id.letter_B).setOnClickListener { callback?.onSymbol('\u0412') }
        findViewById<View>(R.id.letter_E).setOnClickListener { callback?.onSymbol('\u0415') }
        findViewById<View>(R.id.letter_K).setOnClickListener { callback?.onSymbol('\u041A') }
        findViewById<View>(R.id.letter_M).setOnClickListener { callback?.onSymbol('\u041C') }
        findViewById<View>(R.id.letter_H).setOnClickListener { callback?.onSymbol('\u041D') }
        findViewById<View>(R.id.letter_O).setOnClickListener { callback?.onSymbol('\u041E') }
        findViewById<View>(R.id.letter_P).setOnClickListener { callback?.onSymbol('\u0420') }
        findViewById<View>(R.id.letter_C).setOnClickListener { callback?.onSymbol('\u0421') }
        findViewById<View>(R.id.letter_T).setOnClickListener { callback?.onSymbol('\u0422') }
        findViewById<View>(R.id.letter_X).setOnClickListener { callback?.onSymbol('\u0425') }
        findViewById<View>(R.id.letter_Y).setOnClickListener { callback?.onSymbol('\u0423') }
    }

    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }

    /**
     * Worked example: a screen 1080 px wide gives a width of 1080 / 8.1 = 133.3, rounded to 133.
     * The margin is then 39.9, rounded to 40, and the height is 93.1, truncated to 93.
     */
    private fun calculateSize() {
        val dm = resources.displayMetrics
        val screenWidth = dm.widthPixels
        val dp = dm.heightPixels / dm.density
        // Dividing the pixel height by its dp value gives back dm.density, apart from float
        // rounding.
        val density = dm.heightPixels / dp
        //count width
        val width = (screenWidth / 8.1).roundToInt()
        margin = (width * 0.3).roundToInt()
        symbolWidth = width
        symbolHeight = (width * 0.7).toInt()
        // Continuing the example with a density of 2.75, the text size is 93 × 0.7 / 2.75 = 23.67,
        // truncated to 23 sp. That is about 70% of the key height once converted back to pixels.
        textSize = (symbolHeight * 0.7 / density).toInt()
    }
}
