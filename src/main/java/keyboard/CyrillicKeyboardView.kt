/*
 * An on-screen keyboard of twelve letter keys, each sending one Cyrillic capital to a
 * LetterCallback. On construction it inflates its layout into itself, computes key width, height,
 * margin and text size once from the display metrics, then applies them to every TextView in row1
 * and row2. Every key then gets a click handler that passes a fixed letter to the current
 * callback. Presses before setCallback reach no one.
 */
package keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback
import app.ui.binding.CyrillicKeyboardBinding
import androidx.core.view.children
import kotlin.math.roundToInt

class CyrillicKeyboardView(context: Context) : LinearLayout(context) {
    private val binding: CyrillicKeyboardBinding
    private var callback: LetterCallback? = null
    private var keyWidth = 0
    private var keyHeight = 0
    private var textSize = 0
    private var keyMargin = 0

    init {
        binding = CyrillicKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
        // Must run before the loops below, which read the four size fields it writes.
        computeKeySizes()
        for (child in binding.row1.children)
            // Non-TextView children keep their XML size. Each key gets half the margin on both
            // sides, so neighbouring keys sit one full margin apart; assigning layoutParams back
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
        // Same sizing as row1, so keys in both rows match.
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
        // Key ids and handler numbers differ; in key order the letters sent are А В С Е Н К М О Р
        // Т Х У.
        binding.key1.setOnClickListener { v -> pressKey1(this, v) }
        binding.key2.setOnClickListener { v -> pressKey2(this, v) }
        binding.key3.setOnClickListener { v -> pressKey11(this, v) }
        binding.key4.setOnClickListener { v -> pressKey5(this, v) }
        binding.key5.setOnClickListener { v -> pressKey8(this, v) }
        binding.key6.setOnClickListener { v -> pressKey6(this, v) }
        binding.key7.setOnClickListener { v -> pressKey7(this, v) }
        binding.key8.setOnClickListener { v -> pressKey9(this, v) }
        binding.key9.setOnClickListener { v -> pressKey10(this, v) }
        binding.key10.setOnClickListener { v -> pressKey12(this, v) }
        binding.key11.setOnClickListener { v -> pressKey3(this, v) }
        binding.key12.setOnClickListener { v -> pressKey4(this, v) }
    }

    private fun pressKey1(keyboard: CyrillicKeyboardView, v: View) {
        // The ?. call turns a press into a no-op while no callback is set.
        val cc = keyboard.callback
        cc?.onSymbol('А')
    }

    private fun pressKey2(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('В')
    }

    private fun pressKey3(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('Х')
    }

    private fun pressKey4(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('У')
    }

    private fun pressKey5(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('Е')
    }

    private fun pressKey6(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('К')
    }

    private fun pressKey7(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('М')
    }

    private fun pressKey8(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('Н')
    }

    private fun pressKey9(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('О')
    }

    private fun pressKey10(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('Р')
    }

    private fun pressKey11(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('С')
    }

    private fun pressKey12(keyboard: CyrillicKeyboardView, v: View) {
        val cc = keyboard.callback
        cc?.onSymbol('Т')
    }

    private fun computeKeySizes() {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // works out to the display density
        val screenDensity = screenHeight / (screenHeight / displayMetrics.density)

        // Example, 1080 px wide at density 2.625: width 1080/8.1 = 133.3 → 133, margin 39.9 → 40,
        // height 93.1 truncated to 93, text 65.1/2.625 = 24.8 truncated to 24. Key plus margin is
        // about 0.16 of the width, so about six keys fit across.
        keyWidth = (screenWidth / 8.1).roundToInt()
        keyMargin = (keyWidth * 0.3).roundToInt()
        keyHeight = (keyWidth * 0.7).toInt()
        // Pixels divided by density give a dp figure, and TextView.setTextSize(float) reads the
        // value as sp.
        textSize = ((keyHeight * 0.7) / screenDensity).toInt()
    }

    /**
     * Replaces any earlier callback; one receiver at a time.
     */
    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }
}
