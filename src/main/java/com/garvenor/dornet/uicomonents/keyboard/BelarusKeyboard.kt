/*
 * Builds an on-screen key panel from a two-row layout, sizes its text keys from the screen width
 * and reports each tap as a single character. The constructor inflates the layout and calls
 * calculateSize to fill the shared size fields. It applies those sizes to every TextView in both
 * rows, then gives each letter key a listener that passes a fixed character to the callback. Taps
 * do nothing until setCallback has been called.
 */
package com.garvenor.dornet.uicomonents.keyboard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.core.view.children
import com.garvenor.dornet.R
import kotlin.math.roundToInt

class BelarusKeyboard : LinearLayout {
    /**
     * Pixel sizes filled by calculateSize. They stay 0 until it runs, so it must be called before
     * the row loops read them.
     */
    private var symbolWidth: Int = 0
    private var symbolHeight: Int = 0
    private var margin: Int = 0
    private var textSize: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_letters_by, this)
        calculateSize()
        findViewById<LinearLayout>(R.id.row1).children.forEach {
            if (it is TextView) {
                val lp = (it.layoutParams as LayoutParams)
                lp.height = symbolHeight
                lp.width = symbolWidth
                // Half the margin on each side leaves a full margin between neighbouring keys; for
                // a margin of 40, each side gets 20.
                lp.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                it.textSize = textSize.toFloat()
                // Assigning the params back makes the view lay out again at its new size.
                it.layoutParams = lp
            }
        }
        findViewById<LinearLayout>(R.id.row2).children.forEach {
            if (it is TextView) {
                val lp = (it.layoutParams as LayoutParams)
                lp.height = symbolHeight
                lp.width = symbolWidth
                lp.setMargins((margin * 0.5).roundToInt(), 0, (margin * 0.5).roundToInt(), 0)
                it.textSize = textSize.toFloat()
                it.layoutParams = lp
            }
        }

        // Each key sends one fixed character. The callback is read at tap time, so a tap is
        // dropped while it is null.
        findViewById<TextView>(R.id.letter_A).setOnClickListener{callback?.onSymbol('\u0410')}
        findViewById<TextView>(R.id.letter_B).setOnClickListener{callback?.onSymbol('\u0412')}
        findViewById<TextView>(R.id.letter_E).setOnClickListener{callback?.onSymbol('\u0415')}
        findViewById<TextView>(R.id.letter_K).setOnClickListener{callback?.onSymbol('\u041a')}
        findViewById<TextView>(R.id.letter_M).setOnClickListener{callback?.onSymbol('\u041c')}
        findViewById<TextView>(R.id.letter_H).setOnClickListener{callback?.onSymbol('\u041d')}
        findViewById<TextView>(R.id.letter_O).setOnClickListener{callback?.onSymbol('\u041e')}
        findViewById<TextView>(R.id.letter_P).setOnClickListener{callback?.onSymbol('\u0420')}
        findViewById<TextView>(R.id.letter_C).setOnClickListener{callback?.onSymbol('\u0421')}
        findViewById<TextView>(R.id.letter_T).setOnClickListener{callback?.onSymbol('\u0422')}
        findViewById<TextView>(R.id.letter_X).setOnClickListener{callback?.onSymbol('\u0425')}
        findViewById<TextView>(R.id.letter_I).setOnClickListener{callback?.onSymbol('I')}
    }

    private fun calculateSize() {
        val dm = context.resources.displayMetrics
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels

        val screenHeightDp = screenHeight / dm.density
        // Dividing pixels by dp gives back the density, up to float rounding.
        val dpRatio = screenHeight / screenHeightDp

        symbolWidth = (screenWidth / 8.1).roundToInt() // 8.1 символа в строке
        margin = (symbolWidth * 0.3).roundToInt()
        symbolHeight = (symbolWidth * 0.7).toInt()
        // For a screen 1080 pixels wide at density 2.625: symbolWidth is 133, margin is 40,
        // symbolHeight is 93, and textSize is 65.1 / 2.625, which truncates to 24. Dividing by the
        // density turns the pixel height into the scaled units that the textSize setter takes.
        textSize = ((symbolHeight * 0.7) / dpRatio).toInt()
    }

    private var callback: LetterCallback? = null
    /**
     * Replaces any earlier callback. Because the keys read the field when tapped, a callback set
     * after construction still takes effect.
     */
    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }

}
