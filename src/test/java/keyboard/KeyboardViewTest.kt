package keyboard

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.garvenor.dornet.uicomonents.keyboard.LetterCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A tapped key reaches the screen's callback as its letter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardViewTest {

    private val typed = StringBuilder()
    private val callback = object : LetterCallback {
        override fun onSymbol(symbol: Char) {
            typed.append(symbol)
        }
    }

    private fun ViewGroup.keys(): List<TextView> =
        children.flatMap { if (it is ViewGroup) it.keys().asSequence() else sequenceOf(it) }.filterIsInstance<TextView>().toList()

    @Test
    fun latinKeysSendTheirLetters() {
        val keyboard = LatinKeyboardView(RuntimeEnvironment.getApplication())
        keyboard.keys().first().performClick()
        assertEquals("", typed.toString())
        keyboard.setCallback(callback)
        val keys = keyboard.keys()
        keys.forEach { it.performClick() }
        assertEquals(keys.size, typed.length)
        assertEquals(keys.map { it.text.toString() }.joinToString(""), typed.toString())
    }

    @Test
    fun cyrillicKeysSendCyrillicLetters() {
        val keyboard = CyrillicKeyboardView(RuntimeEnvironment.getApplication())
        keyboard.setCallback(callback)
        keyboard.keys().forEach { it.performClick() }
        assertEquals("АВСЕНКМОРТХУ".toSortedSet(), typed.toString().toSortedSet())
    }
}
