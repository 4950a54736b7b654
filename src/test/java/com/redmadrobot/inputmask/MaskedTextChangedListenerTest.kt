package com.redmadrobot.inputmask

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone fields' masks: "+" first, then the country formats, as the sign-in and profile screens install them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskedTextChangedListenerTest {
    private val field = EditText(RuntimeEnvironment.getApplication())
    private val values = ArrayList<List<Any>>()

    init {
        val formats = listOf(
            "+375 ([00]) [000]-[00]-[00]", "+7 ([000]) [000]-[00]-[00]", "+8 ([000]) [000]-[00]-[00]", "+90 ([000]) [000]-[00]-[00]"
        )
        field.addTextChangedListener(MaskedTextChangedListener("+", formats, field) { filled, extracted, formatted, tail ->
            values.add(listOf(filled, extracted, formatted, tail))
        })
    }

    private fun type(text: String) = text.forEach { field.text.insert(field.selectionStart, it.toString()) }

    @Test
    fun digitsFillTheFormatThatFitsWhatIsTyped() {
        type("+")
        assertEquals(listOf(false, "", "+", ""), values.last())
        type("7916")
        assertEquals(listOf(false, "916", "+7 (916) ", "000-00-00"), values.last())
        type("1234567")
        assertEquals(listOf(true, "9161234567", "+7 (916) 123-45-67", ""), values.last())
        type("8")
        assertEquals("+7 (916) 123-45-67", field.text.toString())

        field.setText("")
        type("+3")
        assertEquals("+375 (", field.text.toString())
        type("291234567")
        assertEquals(listOf(true, "291234567", "+375 (29) 123-45-67", ""), values.last())
    }

    @Test
    fun aLeadingEightGetsItsFormatAndLettersAreDropped() {
        type("8")
        assertEquals(listOf(false, "", "+8 (", "000) 000-00-00"), values.last())
        type("9a1")
        assertEquals("+8 (91", field.text.toString())
        assertEquals(6, field.selectionStart)
    }

    @Test
    fun deletingTakesOffFixedCharactersWithoutWritingThemBack() {
        type("+7")
        assertEquals("+7 (", field.text.toString())
        field.text.delete(3, 4)
        assertEquals(listOf(false, "", "+7 ", "(000) 000-00-00"), values.last())
    }
}
