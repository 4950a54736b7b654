/*
 * Builds an on-screen letter keypad. It inflates a layout with two rows of keys, sizes every
 * TextView key in those rows from the screen width, and wires twelve key ids to click listeners
 * that pass a fixed character to one LetterCallback. Sizes are computed once per construction by
 * calculateSize into fields that the row loops then read, so calculateSize must run before those
 * loops. Taps do nothing until setCallback has stored a callback, and a later call replaces the
 * earlier one.
 */
package com.garvenor.dornet.uicomonents.keyboard.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.garvenor.dornet.R
import kotlin.math.roundToInt

class RussianKeyboard : LinearLayout
{

    // Pixel sizes filled in by calculateSize, and all stay 0 until it runs. margin is the full gap
    // between neighbouring keys, which the row loops split in half on each side.
    private var margin : Int = 0
    private var symbolWidth : Int = 0
    private var symbolHeight : Int = 0
    private var textSize : Int = 0

    // The single receiver of key taps. While it is null, taps are dropped silently.
    private var callback : LetterCallback? = null

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.view_letters_rus, this)
        // Must come before the row loops, or they would give every key zero width and height.
        calculateSize()

        val row1 = findViewById<LinearLayout>(R.id.row1)
        for (view in row1.children){
            val button = view
            // Only TextView children are resized, and other children keep their layout values. The
            // cast to LinearLayout params holds because the row itself is a LinearLayout.
            if (button is TextView) {
                val params = button.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                // Half the margin on each side leaves one full margin between neighbouring keys.
                // For example, margin 40 gives 20 + 20.
                params.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                // Assigning the params back is what applies the new size to the key.
                button.layoutParams = params
            }
        }
        val row2 = findViewById<LinearLayout>(R.id.row2)
        for (view in row2.children){
            val button = view
            if (button is TextView) {
                val params = button.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                button.layoutParams = params
            }
        }

        // Each id names a Latin letter, but the listener sends a code point from the Cyrillic
        // capital block starting at U+0410. The character sent is fixed here, not taken from the
        // key's displayed text.
        findViewById<TextView>(R.id.letter_A).setOnClickListener {
            callback?.onSymbol('\u0410')
        }
        findViewById<TextView>(R.id.letter_B).setOnClickListener {
            callback?.onSymbol('\u0412')
        }
        findViewById<TextView>(R.id.letter_E).setOnClickListener {
            callback?.onSymbol('\u0415')
        }
        findViewById<TextView>(R.id.letter_K).setOnClickListener {
            callback?.onSymbol('\u041a')
        }
        findViewById<TextView>(R.id.letter_M).setOnClickListener {
            callback?.onSymbol('\u041c')
        }
        findViewById<TextView>(R.id.letter_H).setOnClickListener {
            callback?.onSymbol('\u041d')
        }
        findViewById<TextView>(R.id.letter_O).setOnClickListener {
            callback?.onSymbol('\u041e')
        }
        findViewById<TextView>(R.id.letter_P).setOnClickListener {
            callback?.onSymbol('\u0420')
        }
        findViewById<TextView>(R.id.letter_C).setOnClickListener {
            callback?.onSymbol('\u0421')
        }
        findViewById<TextView>(R.id.letter_T).setOnClickListener {
            callback?.onSymbol('\u0422')
        }
        findViewById<TextView>(R.id.letter_X).setOnClickListener {
            callback?.onSymbol('\u0425')
        }
        findViewById<TextView>(R.id.letter_Y).setOnClickListener {
            callback?.onSymbol('\u0423')
        }
    }

    // Constructor used for XML inflation. It repeats the one-argument setup step for step, so any
    // change to sizing or to the key-to-character mapping must be made in both constructors.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(), R.layout.view_letters_rus, this)
        calculateSize()

        val row1 = findViewById<LinearLayout>(R.id.row1)
        for (view in row1.children){
            val button = view
            if (button is TextView) {
                val params = button.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                button.layoutParams = params
            }
        }
        val row2 = findViewById<LinearLayout>(R.id.row2)
        for (view in row2.children){
            val button = view
            if (button is TextView) {
                val params = button.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                button.layoutParams = params
            }
        }


        findViewById<TextView>(R.id.letter_A).setOnClickListener {
            callback?.onSymbol('\u0410')
        }
        findViewById<TextView>(R.id.letter_B).setOnClickListener {
            callback?.onSymbol('\u0412')
        }
        findViewById<TextView>(R.id.letter_E).setOnClickListener {
            callback?.onSymbol('\u0415')
        }
        findViewById<TextView>(R.id.letter_K).setOnClickListener {
            callback?.onSymbol('\u041a')
        }
        findViewById<TextView>(R.id.letter_M).setOnClickListener {
            callback?.onSymbol('\u041c')
        }
        findViewById<TextView>(R.id.letter_H).setOnClickListener {
            callback?.onSymbol('\u041d')
        }
        findViewById<TextView>(R.id.letter_O).setOnClickListener {
            callback?.onSymbol('\u041e')
        }
        findViewById<TextView>(R.id.letter_P).setOnClickListener {
            callback?.onSymbol('\u0420')
        }
        findViewById<TextView>(R.id.letter_C).setOnClickListener {
            callback?.onSymbol('\u0421')
        }
        findViewById<TextView>(R.id.letter_T).setOnClickListener {
            callback?.onSymbol('\u0422')
        }
        findViewById<TextView>(R.id.letter_X).setOnClickListener {
            callback?.onSymbol('\u0425')
        }
        findViewById<TextView>(R.id.letter_Y).setOnClickListener {
            callback?.onSymbol('\u0423')
        }
    }

    // Derives key and text sizes from the screen width
    private fun calculateSize() {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // Height cancels out, so this value is the display density as a float, for example 2.625.
        val densityDpi = displayMetrics.heightPixels / (displayMetrics.heightPixels / displayMetrics.density)

        // Worked case for a width of 1080: 1080 / 8.1 = 133.3 rounds to 133, margin 39.9 rounds to
        // 40, and height 93.1 is truncated to 93.
        symbolWidth = (width / 8.1).roundToInt()
        margin = (symbolWidth * 0.3).roundToInt()
        symbolHeight = (symbolWidth * 0.7).toInt()
        // Dividing by density turns the pixel value into density-independent units. For example,
        // 93 * 0.7 = 65.1, and 65.1 / 2.625 = 24.8, which truncates to 24.
        textSize = ((symbolHeight * 0.7) / densityDpi).toInt()
    }

    // Stores the receiver for all key listeners. A later call replaces it, and no method here sets
    // it back to null.
    fun setCallback(callback : LetterCallback)
    {
        this.callback = callback
    }
}
