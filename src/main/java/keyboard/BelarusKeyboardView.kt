package keyboard

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.ui.binding.CyrillicKeyboardBinding
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback

/**
 * The twelve letters of Belarus plates (those the Belarus plate input accepts): the Cyrillic
 * keyboard's keys, with I in place of У. Each key sends its letter to the callback.
 */
class BelarusKeyboardView(context: Context) : LinearLayout(context) {
    private val binding = CyrillicKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    private var callback: LetterCallback? = null

    init {
        for (key in binding.row1.children + binding.row2.children) {
            if (key is TextView) {
                val letter = if (key.text.toString() == "У") 'I' else key.text.first()
                key.text = letter.toString()
                key.setOnClickListener { callback?.onSymbol(letter) }
            }
        }
    }

    fun setCallback(callback: LetterCallback) {
        this.callback = callback
    }
}
