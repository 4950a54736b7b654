/*
 * Builds a two-row keyboard of letter keys from a layout resource and sizes every key from the
 * screen width. Both constructors run the same steps in order: inflate the layout, compute sizes
 * with calculateSize, set width, height and horizontal margins on each TextView in the two rows,
 * then attach one click listener per letter view. A tap reports a fixed character to the
 * LetterCallback most recently given to setCallback, and taps do nothing until one is set.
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

class BelarusKeyboard : LinearLayout {

    /**
     * Sizing must follow calculateSize because the size fields are zero until it runs. The
     * property initializers below execute before this body, so they do not reset the values it
     * computes.
     */
    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.view_letters_by, this)

        calculateSize()

        val r1: LinearLayout = findViewById(R.id.row1)
        r1.children.forEach {
            if (it is TextView) {
                val tv: TextView = it

                // LayoutParams resolves to LinearLayout.LayoutParams, which fits because each row
                // is a LinearLayout. Children that are not TextView keep their layout unchanged.
                val lp = tv.layoutParams as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                // Half the margin on each side gives a full margin between neighbouring keys. With
                // margin 40, a 133 px key takes 20 px on each side, so it uses 173 px of row
                // width.
                lp.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                tv.layoutParams = lp

            }
        }

        val r2: LinearLayout = findViewById(R.id.row2)
        r2.children.forEach {
            if (it is TextView) {
                val tv: TextView = it

                val lp = tv.layoutParams as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                tv.layoutParams = lp

            }
        }

        // Each listener sends one fixed char. Only letter_I sends a plain literal, and the rest
        // use Unicode escapes. Adding a key needs a view id in the layout plus a line here and in
        // the other constructor.
        findViewById<TextView>(R.id.letter_A).setOnClickListener { callback?.onSymbol('\u0410') }
        findViewById<TextView>(R.id.letter_B).setOnClickListener { callback?.onSymbol('\u0412') }
        findViewById<TextView>(R.id.letter_E).setOnClickListener { callback?.onSymbol('\u0415') }
        findViewById<TextView>(R.id.letter_K).setOnClickListener { callback?.onSymbol('\u041a') }
        findViewById<TextView>(R.id.letter_M).setOnClickListener { callback?.onSymbol('\u041c') }
        findViewById<TextView>(R.id.letter_H).setOnClickListener { callback?.onSymbol('\u041d') }
        findViewById<TextView>(R.id.letter_O).setOnClickListener { callback?.onSymbol('\u041e') }
        findViewById<TextView>(R.id.letter_P).setOnClickListener { callback?.onSymbol('\u0420') }
        findViewById<TextView>(R.id.letter_C).setOnClickListener { callback?.onSymbol('\u0421') }
        findViewById<TextView>(R.id.letter_T).setOnClickListener { callback?.onSymbol('\u0422') }
        findViewById<TextView>(R.id.letter_X).setOnClickListener { callback?.onSymbol('\u0425') }
        findViewById<TextView>(R.id.letter_I).setOnClickListener { callback?.onSymbol('I') }

    }

    /**
     * This body repeats the first constructor, so any change to sizing or key mapping has to be
     * made in both.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_letters_by, this)

        calculateSize()

        val r1: LinearLayout = findViewById(R.id.row1)
        r1.children.forEach {
            if (it is TextView) {
                val tv: TextView = it

                val lp = tv.layoutParams as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                tv.layoutParams = lp

            }
        }

        val r2: LinearLayout = findViewById(R.id.row2)
        r2.children.forEach {
            if (it is TextView) {
                val tv: TextView = it

                val lp = tv.layoutParams as LayoutParams
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                tv.layoutParams = lp

            }
        }

        findViewById<TextView>(R.id.letter_A).setOnClickListener { callback?.onSymbol('\u0410') }
        findViewById<TextView>(R.id.letter_B).setOnClickListener { callback?.onSymbol('\u0412') }
        findViewById<TextView>(R.id.letter_E).setOnClickListener { callback?.onSymbol('\u0415') }
        findViewById<TextView>(R.id.letter_K).setOnClickListener { callback?.onSymbol('\u041a') }
        findViewById<TextView>(R.id.letter_M).setOnClickListener { callback?.onSymbol('\u041c') }
        findViewById<TextView>(R.id.letter_H).setOnClickListener { callback?.onSymbol('\u041d') }
        findViewById<TextView>(R.id.letter_O).setOnClickListener { callback?.onSymbol('\u041e') }
        findViewById<TextView>(R.id.letter_P).setOnClickListener { callback?.onSymbol('\u0420') }
        findViewById<TextView>(R.id.letter_C).setOnClickListener { callback?.onSymbol('\u0421') }
        findViewById<TextView>(R.id.letter_T).setOnClickListener { callback?.onSymbol('\u0422') }
        findViewById<TextView>(R.id.letter_X).setOnClickListener { callback?.onSymbol('\u0425') }
        findViewById<TextView>(R.id.letter_I).setOnClickListener { callback?.onSymbol('I') }

    }

    private var symbolWidth: Int = 0
    private var symbolHeight: Int = 0
    /**
     * This is the gap in pixels between adjacent keys, split evenly to each side when applied.
     */
    private var margin: Int = 0
    private var textSize: Int = 0
    private var callback: LetterCallback? = null

    /**
     * All key sizes derive from the width in pixels held in dpWidth. The height only feeds
     * scaleFactor, which is heightPixels divided by heightPixels/density, so it comes out equal to
     * the display density.
     */
    private fun calculateSize() {
        val displayMetrics = resources.displayMetrics

        val dpWidth = displayMetrics.widthPixels
        val dpHeight = displayMetrics.heightPixels / displayMetrics.density
        val scaleFactor = displayMetrics.heightPixels / dpHeight

        // For example, a widthPixels of 1080 gives 1080 / 8.1 = 133.3, which rounds to 133.
        val buttonWidth = (dpWidth / 8.1).roundToInt()

        // With buttonWidth 133, margin rounds 39.9 to 40 and symbolHeight truncates 93.1 to 93.
        margin = (buttonWidth * 0.3).roundToInt()
        symbolWidth = buttonWidth
        symbolHeight = (buttonWidth * 0.7).toInt()
        // Continuing the example with density 2.75, 93 * 0.7 = 65.1, and dividing by 2.75 gives
        // 23.7, which truncates to 23.
        textSize = ((symbolHeight * 0.7) / scaleFactor).toInt()
    }

    /**
     * This replaces any earlier callback. The listeners read the field on each tap, so a callback
     * set after construction still receives every later key press.
     */
    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }
}
