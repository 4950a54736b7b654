package ru.tinkoff.decoro.watchers

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.slots.SlotValidatorSet

/** The plate masks, slot by slot as the plate inputs and the sign-up screen build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskFormatWatcherTest {
    private fun letter(letters: String) =
        PredefinedSlots.any().apply { setValidators(SlotValidatorSet().apply { add(Slot.SlotValidator { it in letters }) }) }

    private fun cyrillic() = letter("АВЕКМНОРСТХI")
    private fun latin() = letter("АABCDEFGHIJKLMNOPQRSTUVWXYZ")
    private fun fixed(c: Char) = PredefinedSlots.hardcodedSlot(c).withTags(Slot.TAG_DECORATION)
    private fun digit() = PredefinedSlots.digit()
    private fun any() = PredefinedSlots.any()

    private fun typed(text: String, slots: Array<Slot>, forbidInputWhenFilled: Boolean = false): String {
        val field = EditText(RuntimeEnvironment.getApplication())
        val mask = MaskImpl.createTerminated(slots).apply { setForbidInputWhenFilled(forbidInputWhenFilled) }
        MaskFormatWatcher(mask).installOn(field)
        text.forEach { field.text.insert(field.selectionStart, it.toString()) }
        return field.text.toString()
    }

    @Test
    fun tractorPlatesOfEachLayout() {
        val default = { arrayOf(cyrillic(), cyrillic(), fixed(' '), digit(), digit(), digit(), digit(), fixed('-'), digit()) }
        assertEquals("АВ 1234-7", typed("АВ12347", default()))
        assertEquals("АВ 12", typed("АВ12", default()))
        assertEquals("АВ 1", typed("ZАВ1", default()))
        val c = arrayOf(digit(), digit(), digit(), digit(), cyrillic(), cyrillic(), fixed('-'), digit())
        assertEquals("1234АВ-6", typed("1234АВ6", c))
        val trailer = { arrayOf(cyrillic(), digit(), digit(), digit(), digit(), cyrillic(), digit()) }
        assertEquals("А2345В6", typed("А2345В67", trailer()))
        assertEquals("А23", typed("А23", trailer()))
    }

    @Test
    fun platePartsAndSignUpPlates() {
        val parts = arrayOf(digit(), digit(), fixed(' '), latin(), latin(), latin())
        assertEquals("12 ABC", typed("12ABC", parts, forbidInputWhenFilled = true))
        val latinParts = arrayOf(digit(), digit(), digit(), latin(), latin(), latin())
        assertEquals("123AB", typed("123A4B", latinParts, forbidInputWhenFilled = true))
        val tractor = arrayOf(any(), digit(), digit(), digit(), any(), any(), fixed(' '), digit(), digit(), digit())
        assertEquals("А123ВС 777", typed("А123ВС777", tractor, forbidInputWhenFilled = true))
        assertEquals("А123ВС 777", typed("А123ВС7771", tractor, forbidInputWhenFilled = true))
    }
}
