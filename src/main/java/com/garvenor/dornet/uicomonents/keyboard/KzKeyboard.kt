/*
 * Builds a three-row letter keyboard from a layout, sizes every key from the screen width, and
 * forwards each key tap to a LetterCallback as one character. Each constructor inflates the
 * layout, runs calculateSize to fill the shared size fields, applies those sizes to the TextView
 * children of the three rows, and then wires the click listeners. The listeners read the callback
 * field only when tapped, so setCallback can be called at any time after construction.
 */
package com.garvenor.dornet.uicomonents.keyboard

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.garvenor.dornet.R
import kotlinx.android.synthetic.main.view_letters_kz.*
import kotlin.math.roundToInt

class KzKeyboard : LinearLayout {


    /**
     * Key width in pixels, set by calculateSize before any row is sized.
     */
    private var symbolWidth = 0

    private var symbolHeight = 0

    /**
     * Text size for each key, applied through setTextSize(Float), which treats it as scaled
     * pixels.
     */
    private var textSize  = 0

    /**
     * Total horizontal gap per key in pixels; half goes on each side.
     */
    private var margin = 0

    /**
     * Stays null until setCallback is called, and taps are silently dropped while it is null.
     */
    private var callback: LetterCallback? = null

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_letters_kz, this)

        // Must run before the row loops, or every key would get zero width, height and text size.
        calculateSize()
        // Only TextView children are resized; other children keep their layout params. The cast
        // works only if the row hands LinearLayout params to its children, and otherwise throws
        // ClassCastException.
        this.row1.children.forEach {
            if (it is TextView) {
                val params = it.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                // With margin 26, each side gets 13 pixels, so one key spans 26 plus symbolWidth
                // across the row.
                params.setMargins((margin * 0.5).roundToInt(),0,(margin * 0.5).roundToInt(),0)
                it.setTextSize(textSize.toFloat())
                // Reassigning the params makes the view pick up the changed width, height and
                // margins.
                it.layoutParams = params
            }
        }

        this.row2.children.forEach {
            if (it is TextView) {
                val params = it.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(),0,(margin * 0.5).roundToInt(),0)
                it.setTextSize(textSize.toFloat())
                it.layoutParams = params
            }
        }
        this.row3.children.forEach {
            if (it is TextView) {
                val params = it.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(),0,(margin * 0.5).roundToInt(),0)
                it.setTextSize(textSize.toFloat())
                it.layoutParams = params
            }
        }

        // Each tap reports the character given here, not the view's text.
        this.letter_A.setOnClickListener { callback?.onSymbol('A') }
        // Several keys send Cyrillic characters that look like their Latin labels (B, E, K, M, O,
        // P, T, X), so the character the callback receives can differ from the Latin one.
        this.letter_B.setOnClickListener { callback?.onSymbol('В') }
        this.letter_C.setOnClickListener { callback?.onSymbol('C') }
        this.letter_D.setOnClickListener { callback?.onSymbol('D') }
        this.letter_E.setOnClickListener { callback?.onSymbol('Е') }
        this.letter_F.setOnClickListener { callback?.onSymbol('F') }
        this.letter_G.setOnClickListener { callback?.onSymbol('G') }
        this.letter_H.setOnClickListener { callback?.onSymbol('H') }
        this.letter_I.setOnClickListener { callback?.onSymbol('I') }
        this.letter_J.setOnClickListener { callback?.onSymbol('J') }
        this.letter_K.setOnClickListener { callback?.onSymbol('К') }
        this.letter_L.setOnClickListener { callback?.onSymbol('L') }
        this.letter_M.setOnClickListener { callback?.onSymbol('М') }
        this.letter_N.setOnClickListener { callback?.onSymbol('N') }
        this.letter_O.setOnClickListener { callback?.onSymbol('О') }
        this.letter_P.setOnClickListener { callback?.onSymbol('Р') }
        this.letter_Q.setOnClickListener { callback?.onSymbol('Q') }
        this.letter_R.setOnClickListener { callback?.onSymbol('R') }
        this.letter_S.setOnClickListener { callback?.onSymbol('S') }
        this.letter_T.setOnClickListener { callback?.onSymbol('Т') }
        this.letter_U.setOnClickListener { callback?.onSymbol('U') }
        this.letter_V.setOnClickListener { callback?.onSymbol('V') }
        this.letter_W.setOnClickListener { callback?.onSymbol('W') }
        this.letter_X.setOnClickListener { callback?.onSymbol('Х') }
        this.letter_Y.setOnClickListener { callback?.onSymbol('Y') }
        this.letter_Z.setOnClickListener { callback?.onSymbol('Z') }
    }

    /**
     * Runs the same inflate, sizing and wiring steps as the one-argument constructor, and is the
     * one used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.view_letters_kz, this)
        calculateSize()
        this.row1.children.forEach {
            if (it is TextView) {
                val params = it.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(),0,(margin * 0.5).roundToInt(),0)
                it.setTextSize(textSize.toFloat())
                it.layoutParams = params
            }
        }

        this.row2.children.forEach {
            if (it is TextView) {
                val params = it.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(),0,(margin * 0.5).roundToInt(),0)
                it.setTextSize(textSize.toFloat())
                it.layoutParams = params
            }
        }
        this.row3.children.forEach {
            if (it is TextView) {
                val params = it.layoutParams as LayoutParams
                params.height = symbolHeight
                params.width = symbolWidth
                params.setMargins((margin * 0.5).roundToInt(),0,(margin * 0.5).roundToInt(),0)
                it.setTextSize(textSize.toFloat())
                it.layoutParams = params
            }
        }

        this.letter_A.setOnClickListener { callback?.onSymbol('A') }
        this.letter_B.setOnClickListener { callback?.onSymbol('В') }
        this.letter_C.setOnClickListener { callback?.onSymbol('C') }
        this.letter_D.setOnClickListener { callback?.onSymbol('D') }
        this.letter_E.setOnClickListener { callback?.onSymbol('Е') }
        this.letter_F.setOnClickListener { callback?.onSymbol('F') }
        this.letter_G.setOnClickListener { callback?.onSymbol('G') }
        this.letter_H.setOnClickListener { callback?.onSymbol('H') }
        this.letter_I.setOnClickListener { callback?.onSymbol('I') }
        this.letter_J.setOnClickListener { callback?.onSymbol('J') }
        this.letter_K.setOnClickListener { callback?.onSymbol('К') }
        this.letter_L.setOnClickListener { callback?.onSymbol('L') }
        this.letter_M.setOnClickListener { callback?.onSymbol('М') }
        this.letter_N.setOnClickListener { callback?.onSymbol('N') }
        this.letter_O.setOnClickListener { callback?.onSymbol('О') }
        this.letter_P.setOnClickListener { callback?.onSymbol('Р') }
        this.letter_Q.setOnClickListener { callback?.onSymbol('Q') }
        this.letter_R.setOnClickListener { callback?.onSymbol('R') }
        this.letter_S.setOnClickListener { callback?.onSymbol('S') }
        this.letter_T.setOnClickListener { callback?.onSymbol('Т') }
        this.letter_U.setOnClickListener { callback?.onSymbol('U') }
        this.letter_V.setOnClickListener { callback?.onSymbol('V') }
        this.letter_W.setOnClickListener { callback?.onSymbol('W') }
        this.letter_X.setOnClickListener { callback?.onSymbol('Х') }
        this.letter_Y.setOnClickListener { callback?.onSymbol('Y') }
        this.letter_Z.setOnClickListener { callback?.onSymbol('Z') }
    }

    /**
     * Sizes depend only on the display metrics and never on the width the parent gives this view.
     */
    private fun calculateSize(){
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val heightPixel = displayMetrics.heightPixels / displayMetrics.density

        // heightPixels divided by (heightPixels / density) gives back the display density, which
        // later turns pixels into scaled units.
        val pxToDp = displayMetrics.heightPixels / heightPixel

        // Fits about 12.3 keys across the screen; a 1080-pixel-wide screen gives 87.8, rounded to
        // 88.
        symbolWidth = (screenWidth / 12.3).roundToInt()
        margin = (symbolWidth * 0.3).roundToInt()
        // Truncates instead of rounding: 88 × 0.7 = 61.6 becomes 61.
        symbolHeight = (symbolWidth * 0.7).toInt()
        // At density 3, 61 × 0.7 = 42.7, divided by 3 is 14.23, truncated to 14.
        textSize = ((symbolHeight * 0.7) / pxToDp).toInt()

    }

    /**
     * Replaces any earlier callback, and later taps reach only the new one.
     */
    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }
}
