package com.garvenor.dornet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * What a person can see: [view] is shown, laid out with a size inside parents that have one, and reads as something
 * (a text, a field's hint or a picture of its own or within it). The screen tests tap and read through it.
 */
fun assertSeen(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    assertTrue("$name is not shown", view.isShown)
    var outer: View? = view
    while (outer != null) {
        assertTrue("$name lies in a view of 0 px (${outer.javaClass.simpleName} ${outer.width}x${outer.height})", outer.width > 0 && outer.height > 0)
        outer = outer.parent as? View
    }
    assertTrue("$name shows no text and no picture", reads(view))
}

/** Taps [view] as a person would, once [assertSeen] holds for it; returns what the tap returned. */
fun tap(view: View): Boolean {
    assertSeen(view)
    return view.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
}

private fun reads(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && when (view) {
    is TextView -> view.text.isNotBlank() || !view.hint.isNullOrBlank() || view.compoundDrawables.any { it != null }
    is ImageView -> view.drawable != null
    is ViewGroup -> (0 until view.childCount).any { reads(view.getChildAt(it)) }
    else -> true
}
