package com.garvenor.dornet

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * What a person can see: [view] is shown, laid out with a size inside parents that have one, reads as something
 * (a text, a field's hint or a picture of its own or within it) and, scrolled to, lies on the screen. The screen tests tap and read through it.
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
    if (!scrolledOnScreen(view)) { // below a sheet's fold: the sheet dragged up, as a person does
        generateSequence(view) { it.parent as? View }.mapNotNull { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior }
            .forEach { it.state = BottomSheetBehavior.STATE_EXPANDED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
    assertTrue("$name lies outside the screen", scrolledOnScreen(view))
}

/** Scrolls [view]'s parents to it, as a person scrolls; whether it lies on the screen then. */
private fun scrolledOnScreen(view: View): Boolean {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    return view.getGlobalVisibleRect(Rect())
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
