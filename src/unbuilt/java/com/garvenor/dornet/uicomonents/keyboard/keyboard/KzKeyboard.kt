/*
 * Shows a letter keyboard that fills the screen width: it inflates a three-row layout, sizes every
 * key from the display metrics and forwards each tap as an uppercase character to a listener.
 * Construction runs in a fixed order. calculateSize fills the shared size fields, then three row
 * loops copy those sizes into each TextView's layout params, then each of the 26 letter keys gets
 * a click listener. The listener is attached later through setCallback, and until then taps do
 * nothing. Both constructors repeat the same steps, so a change to one must be made in the other.
 */
package com.garvenor.dornet.uicomonents.keyboard.keyboard

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.garvenor.dornet.R
import com.garvenor.dornet.uicomonents.keyboard.keyboard.LetterCallback
import kotlin.math.roundToInt

class KzKeyboard : LinearLayout {

    /**
     * Receives each tapped letter. It stays null until setCallback runs, and the click handlers
     * use a safe call, so taps made before then are dropped.
     */
    private var callback: LetterCallback? = null
    /**
     * Total horizontal gap for each key in pixels. Each key gets half of it on the left and half
     * on the right.
     */
    private var margin = 0
    /**
     * Key width and height in pixels. Both stay zero until calculateSize derives them from the
     * screen width.
     */
    private var symbolWidth = 0
    private var symbolHeight = 0
    /**
     * Whole-number text size for the row 3 keys. TextView's float setter reads it as scaled
     * pixels.
     */
    private var textSize = 0


    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout. calculateSize must run before the row loops, because the size fields are zero
     * until it does.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_letters_kz, this)

        calculateSize()

        // The rows are LinearLayouts, so their children carry LinearLayout params and the cast
        // holds. Children that are not TextViews keep their layout as it is. Assigning
        // layoutParams back is what makes each key take on the new size.
        val row1 = findViewById<LinearLayout>(R.id.row1)
        row1.children.forEach { symbol ->
            if (symbol is TextView) {
                (symbol.layoutParams as LayoutParams).apply {
                    height = symbolHeight
                    width = symbolWidth
                    // With a margin of 26, each side gets 13 px, so a key takes up 88 + 26 = 114
                    // px of its row.
                    setMargins((margin*0.5).roundToInt(), 0,(margin*0.5).roundToInt(), 0)
                }.also {
                    symbol.layoutParams = it
                }
            }
        }

        val row2 = findViewById<LinearLayout>(R.id.row2)
        row2.children.forEach { symbol ->
            if (symbol is TextView) {
                (symbol.layoutParams as LayoutParams).apply {
                    height = symbolHeight
                    width = symbolWidth
                    setMargins((margin*0.5).roundToInt(), 0,(margin*0.5).roundToInt(), 0)
                }.also {
                    symbol.layoutParams = it
                }
            }
        }

        // Only the keys in this row get the computed text size. Rows 1 and 2 keep the text size
        // set in the layout.
        val row3 = findViewById<LinearLayout>(R.id.row3)
        row3.children.forEach { symbol ->
            if (symbol is TextView) {
                (symbol.layoutParams as LayoutParams).apply {
                    height = symbolHeight
                    width = symbolWidth
                    setMargins((margin*0.5).roundToInt(), 0,(margin*0.5).roundToInt(), 0)
                }.also {
                    symbol.textSize = textSize.toFloat()
                    symbol.layoutParams = it
                }
            }
        }

        // Each letter id must resolve to a view in the inflated layout, or construction fails
        // here. Each key sends its own fixed uppercase letter, from A to Z, and the callback field
        // is read at tap time rather than captured now.
        findViewById<TextView>(R.id.letter_A).setOnClickListener {
            callback?.onSymbol('A')
        }
        findViewById<TextView>(R.id.letter_B).setOnClickListener {
            callback?.onSymbol('B')
        }
        findViewById<TextView>(R.id.letter_C).setOnClickListener {
            callback?.onSymbol('C')
        }
        findViewById<TextView>(R.id.letter_D).setOnClickListener {
            callback?.onSymbol('D')
        }
        findViewById<TextView>(R.id.letter_E).setOnClickListener {
            callback?.onSymbol('E')
        }
        findViewById<TextView>(R.id.letter_F).setOnClickListener {
            callback?.onSymbol('F')
        }
        findViewById<TextView>(R.id.letter_G).setOnClickListener {
            callback?.onSymbol('G')
        }
        findViewById<TextView>(R.id.letter_H).setOnClickListener {
            callback?.onSymbol('H')
        }
        findViewById<TextView>(R.id.letter_I).setOnClickListener {
            callback?.onSymbol('I')
        }
        findViewById<TextView>(R.id.letter_J).setOnClickListener {
            callback?.onSymbol('J')
        }
        findViewById<TextView>(R.id.letter_K).setOnClickListener {
            callback?.onSymbol('K')
        }
        findViewById<TextView>(R.id.letter_L).setOnClickListener {
            callback?.onSymbol('L')
        }
        findViewById<TextView>(R.id.letter_M).setOnClickListener {
            callback?.onSymbol('M')
        }
        findViewById<TextView>(R.id.letter_N).setOnClickListener {
            callback?.onSymbol('N')
        }
        findViewById<TextView>(R.id.letter_O).setOnClickListener {
            callback?.onSymbol('O')
        }
        findViewById<TextView>(R.id.letter_P).setOnClickListener {
            callback?.onSymbol('P')
        }
        findViewById<TextView>(R.id.letter_Q).setOnClickListener {
            callback?.onSymbol('Q')
        }
        findViewById<TextView>(R.id.letter_R).setOnClickListener {
            callback?.onSymbol('R')
        }
        findViewById<TextView>(R.id.letter_S).setOnClickListener {
            callback?.onSymbol('S')
        }
        findViewById<TextView>(R.id.letter_T).setOnClickListener {
            callback?.onSymbol('T')
        }
        findViewById<TextView>(R.id.letter_U).setOnClickListener {
            callback?.onSymbol('U')
        }
        findViewById<TextView>(R.id.letter_V).setOnClickListener {
            callback?.onSymbol('V')
        }
        findViewById<TextView>(R.id.letter_W).setOnClickListener {
            callback?.onSymbol('W')
        }
        findViewById<TextView>(R.id.letter_X).setOnClickListener {
            callback?.onSymbol('X')
        }
        findViewById<TextView>(R.id.letter_Y).setOnClickListener {
            callback?.onSymbol('Y')
        }
        findViewById<TextView>(R.id.letter_Z).setOnClickListener {
            callback?.onSymbol('Z')
        }
    }

    /**
     * Used when the view is created in code without attributes. It runs the same sizing and
     * listener steps as the attribute constructor.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_letters_kz, this)

        calculateSize()

        val row1 = findViewById<LinearLayout>(R.id.row1)
        row1.children.forEach { symbol ->
            if (symbol is TextView) {
                (symbol.layoutParams as LayoutParams).apply {
                    height = symbolHeight
                    width = symbolWidth
                    setMargins((margin*0.5).roundToInt(), 0,(margin*0.5).roundToInt(), 0)
                }.also {
                    symbol.layoutParams = it
                }
            }
        }

        val row2 = findViewById<LinearLayout>(R.id.row2)
        row2.children.forEach { symbol ->
            if (symbol is TextView) {
                (symbol.layoutParams as LayoutParams).apply {
                    height = symbolHeight
                    width = symbolWidth
                    setMargins((margin*0.5).roundToInt(), 0,(margin*0.5).roundToInt(), 0)
                }.also {
                    symbol.layoutParams = it
                }
            }
        }

        val row3 = findViewById<LinearLayout>(R.id.row3)
        row3.children.forEach { symbol ->
            if (symbol is TextView) {
                (symbol.layoutParams as LayoutParams).apply {
                    height = symbolHeight
                    width = symbolWidth
                    setMargins((margin*0.5).roundToInt(), 0,(margin*0.5).roundToInt(), 0)
                }.also {
                    symbol.textSize = textSize.toFloat()
                    symbol.layoutParams = it
                }
            }
        }

        findViewById<TextView>(R.id.letter_A).setOnClickListener {
            callback?.onSymbol('A')
        }
        findViewById<TextView>(R.id.letter_B).setOnClickListener {
            callback?.onSymbol('B')
        }
        findViewById<TextView>(R.id.letter_C).setOnClickListener {
            callback?.onSymbol('C')
        }
        findViewById<TextView>(R.id.letter_D).setOnClickListener {
            callback?.onSymbol('D')
        }
        findViewById<TextView>(R.id.letter_E).setOnClickListener {
            callback?.onSymbol('E')
        }
        findViewById<TextView>(R.id.letter_F).setOnClickListener {
            callback?.onSymbol('F')
        }
        findViewById<TextView>(R.id.letter_G).setOnClickListener {
            callback?.onSymbol('G')
        }
        findViewById<TextView>(R.id.letter_H).setOnClickListener {
            callback?.onSymbol('H')
        }
        findViewById<TextView>(R.id.letter_I).setOnClickListener {
            callback?.onSymbol('I')
        }
        findViewById<TextView>(R.id.letter_J).setOnClickListener {
            callback?.onSymbol('J')
        }
        findViewById<TextView>(R.id.letter_K).setOnClickListener {
            callback?.onSymbol('K')
        }
        findViewById<TextView>(R.id.letter_L).setOnClickListener {
            callback?.onSymbol('L')
        }
        findViewById<TextView>(R.id.letter_M).setOnClickListener {
            callback?.onSymbol('M')
        }
        findViewById<TextView>(R.id.letter_N).setOnClickListener {
            callback?.onSymbol('N')
        }
        findViewById<TextView>(R.id.letter_O).setOnClickListener {
            callback?.onSymbol('O')
        }
        findViewById<TextView>(R.id.letter_P).setOnClickListener {
            callback?.onSymbol('P')
        }
        findViewById<TextView>(R.id.letter_Q).setOnClickListener {
            callback?.onSymbol('Q')
        }
        findViewById<TextView>(R.id.letter_R).setOnClickListener {
            callback?.onSymbol('R')
        }
        findViewById<TextView>(R.id.letter_S).setOnClickListener {
            callback?.onSymbol('S')
        }
        findViewById<TextView>(R.id.letter_T).setOnClickListener {
            callback?.onSymbol('T')
        }
        findViewById<TextView>(R.id.letter_U).setOnClickListener {
            callback?.onSymbol('U')
        }
        findViewById<TextView>(R.id.letter_V).setOnClickListener {
            callback?.onSymbol('V')
        }
        findViewById<TextView>(R.id.letter_W).setOnClickListener {
            callback?.onSymbol('W')
        }
        findViewById<TextView>(R.id.letter_X).setOnClickListener {
            callback?.onSymbol('X')
        }
        findViewById<TextView>(R.id.letter_Y).setOnClickListener {
            callback?.onSymbol('Y')
        }
        findViewById<TextView>(R.id.letter_Z).setOnClickListener {
            callback?.onSymbol('Z')
        }
    }

    /**
     * Derives all four size fields from the current display. Key width depends only on screen
     * width, and height and text size follow from that width.
     */
    private fun calculateSize() {
        // Copying the resource metrics into a separate object keeps the shared instance untouched
        // by anything read here.
        val displaymetrics = DisplayMetrics()
        displaymetrics.setTo(resources.displayMetrics)
        val wPx = displaymetrics.widthPixels
        // Dividing heightPixels by this value gives back the density. For example, 2400 px at
        // density 2.75 gives about 872.7 dp, and 2400 / 872.7 is 2.75 again.
        val dpHeight = displaymetrics.heightPixels / displaymetrics.density
        // pixels per dp, used to turn the symbol height into a text size
        val yPx = displaymetrics.heightPixels / dpHeight
        // The width is divided as if 12.3 keys shared it. On a 1080 px wide screen, 1080 / 12.3 ≈
        // 87.8, which rounds to 88 px per key.
        val symbols = 12.3
        symbolWidth = (wPx / symbols).roundToInt()
        // The margin is 30 percent of the key width, so 88 * 0.3 = 26.4 rounds to 26.
        margin = (symbolWidth * 0.3).roundToInt()
        // Keys are square, with height equal to width.
        symbolHeight = symbolWidth * 1
        // At density 2.75, 88 * 0.7 = 61.6 and 61.6 / 2.75 = 22.4. toInt truncates rather than
        // rounds, which gives 22.
        textSize = ((symbolHeight * 0.7) / yPx).toInt()
    }

    /**
     * Replaces any earlier listener. It takes effect on the next tap whenever it is called,
     * because each click handler reads the field when it fires.
     */
    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }
}
