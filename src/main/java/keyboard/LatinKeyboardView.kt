/*
 * An on-screen keyboard of Latin capitals A to Z, each key sending its own letter to a
 * LetterCallback. On construction it inflates its layout into itself, computes key width, height,
 * margin and text size once from the display metrics, then applies them to every TextView in row1,
 * row2 and row3. The 26 key views are then bound one to one to handlers that pass their letter to
 * the current callback. Until setCallback runs, presses reach no one. Its keys come out narrower
 * than the twelve-key Cyrillic board's because the screen width is divided by a larger factor.
 */
package keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback
import app.ui.binding.LatinKeyboardBinding
import androidx.core.view.children
import kotlin.math.roundToInt

class LatinKeyboardView(context: Context) : LinearLayout(context) {
    private val binding: LatinKeyboardBinding
    private var callback: LetterCallback? = null
    private var keyWidth = 0
    private var keyHeight = 0
    private var textSize = 0
    private var keyMargin = 0

    init {
        // Attaching to this makes the inflated rows children of this LinearLayout, so the view can
        // be added to a parent directly.
        binding = LatinKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
        // Must run before the row loops, which read the four size fields it writes.
        computeKeySizes()
        for (child in binding.row1.children)
            // Non-TextView children keep their XML size. Each key gets half the margin on both
            // sides, so neighbouring keys sit one full margin apart; writing layoutParams back
            // makes the key lay out again.
            if (child is TextView) {
                (child.layoutParams as LinearLayout.LayoutParams).apply {
                    height = keyHeight
                    width = keyWidth
                    setMargins((keyMargin * 0.5).roundToInt(), 0, (keyMargin * 0.5).roundToInt(), 0)
                    child.textSize = textSize.toFloat()
                }.also {
                    child.layoutParams = it
                }
            }
        // Same sizing as row1, so keys line up in size across rows.
        for (child in binding.row2.children)
            if (child is TextView) {
                (child.layoutParams as LinearLayout.LayoutParams).apply {
                    height = keyHeight
                    width = keyWidth
                    setMargins((keyMargin * 0.5).roundToInt(), 0, (keyMargin * 0.5).roundToInt(), 0)
                    child.textSize = textSize.toFloat()
                }.also {
                    child.layoutParams = it
                }
            }
        // Third row, sized the same; a key placed in any other container keeps its XML dimensions.
        for (child in binding.row3.children)
            if (child is TextView) {
                (child.layoutParams as LinearLayout.LayoutParams).apply {
                    height = keyHeight
                    width = keyWidth
                    setMargins((keyMargin * 0.5).roundToInt(), 0, (keyMargin * 0.5).roundToInt(), 0)
                    child.textSize = textSize.toFloat()
                }.also {
                    child.layoutParams = it
                }
            }
        // Key ids match their letters, so keyA sends 'A' through keyZ sending 'Z'; only capitals
        // are sent.
        binding.keyA.setOnClickListener { v -> pressA(this, v) }
        binding.keyB.setOnClickListener { v -> pressB(this, v) }
        binding.keyC.setOnClickListener { v -> pressC(this, v) }
        binding.keyD.setOnClickListener { v -> pressD(this, v) }
        binding.keyE.setOnClickListener { v -> pressE(this, v) }
        binding.keyF.setOnClickListener { v -> pressF(this, v) }
        binding.keyG.setOnClickListener { v -> pressG(this, v) }
        binding.keyH.setOnClickListener { v -> pressH(this, v) }
        binding.keyI.setOnClickListener { v -> pressI(this, v) }
        binding.keyJ.setOnClickListener { v -> pressJ(this, v) }
        binding.keyK.setOnClickListener { v -> pressK(this, v) }
        binding.keyL.setOnClickListener { v -> pressL(this, v) }
        binding.keyM.setOnClickListener { v -> pressM(this, v) }
        binding.keyN.setOnClickListener { v -> pressN(this, v) }
        binding.keyO.setOnClickListener { v -> pressO(this, v) }
        binding.keyP.setOnClickListener { v -> pressP(this, v) }
        binding.keyQ.setOnClickListener { v -> pressQ(this, v) }
        binding.keyR.setOnClickListener { v -> pressR(this, v) }
        binding.keyS.setOnClickListener { v -> pressS(this, v) }
        binding.keyT.setOnClickListener { v -> pressT(this, v) }
        binding.keyU.setOnClickListener { v -> pressU(this, v) }
        binding.keyV.setOnClickListener { v -> pressV(this, v) }
        binding.keyW.setOnClickListener { v -> pressW(this, v) }
        binding.keyX.setOnClickListener { v -> pressX(this, v) }
        binding.keyY.setOnClickListener { v -> pressY(this, v) }
        binding.keyZ.setOnClickListener { v -> pressZ(this, v) }
    }

    private fun pressA(keyboard: LatinKeyboardView, v: View) {
        // The ?. call turns a press into a no-op while no callback is set; the clicked view is not
        // used.
        val cc = keyboard.callback
        cc?.onSymbol('A')
    }

    private fun pressB(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('B')
    }

    private fun pressC(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('C')
    }

    private fun pressD(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('D')
    }

    private fun pressE(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('E')
    }

    private fun pressF(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('F')
    }

    private fun pressG(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('G')
    }

    private fun pressH(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('H')
    }

    private fun pressI(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('I')
    }

    private fun pressJ(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('J')
    }

    private fun pressK(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('K')
    }

    private fun pressL(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('L')
    }

    private fun pressM(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('M')
    }

    private fun pressN(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('N')
    }

    private fun pressO(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('O')
    }

    private fun pressP(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('P')
    }

    private fun pressQ(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('Q')
    }

    private fun pressR(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('R')
    }

    private fun pressS(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('S')
    }

    private fun pressT(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('T')
    }

    private fun pressU(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('U')
    }

    private fun pressV(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('V')
    }

    private fun pressW(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('W')
    }

    private fun pressX(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('X')
    }

    private fun pressY(keyboard: LatinKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('Y')
    }

    private fun pressZ(keyboard: LatinKeyboardView, v: View) {
        // Last of the 26 handlers, all built the same way: read the callback, send one fixed
        // capital.
        val cc = keyboard.callback
        cc?.onSymbol('Z')
    }

    private fun computeKeySizes() {
        val displayMetrics = resources.displayMetrics
        // Only the width drives the key sizes; the height enters just the density expression
        // below.
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // works out to the display density
        val screenDensity = screenHeight / (screenHeight / displayMetrics.density)

        // Example, 1080 px wide at density 2.625: width 1080/12.3 = 87.8 → 88, margin 26.4 → 26,
        // height 61.6 truncated to 61, text 42.7/2.625 = 16.3 truncated to 16. Key plus margin is
        // about 0.106 of the width, so about nine keys fit across.
        keyWidth = (screenWidth / 12.3).roundToInt()
        keyMargin = (keyWidth * 0.3).roundToInt()
        // toInt truncates where width and margin round, so height can be up to one pixel under 0.7
        // of the width.
        keyHeight = (keyWidth * 0.7).toInt()
        // Pixels divided by density give a dp figure, and TextView.setTextSize(float) reads it as
        // sp, so text keeps its share of the key at any density.
        textSize = ((keyHeight * 0.7) / screenDensity).toInt()
    }

    /**
     * Replaces any earlier callback; only the most recent receiver gets letters.
     */
    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }
}
