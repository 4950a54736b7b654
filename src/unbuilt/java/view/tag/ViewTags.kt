@file:JvmName("ViewTags")

package view.tag

import android.view.View
import android.view.ViewGroup
import x0.e0_2
import x0.f0_2

private val tagKey: Int = ViewTagKeys.TAG_KEY
/**
 * A separate key keeps the boolean flag from overwriting the stored TagState.
 */
private val booleanTagKey: Int = ViewTagKeys.BOOLEAN_TAG_KEY

//<editor-fold desc="RESET">

/**
 * Resets the [TagState] of every view yielded for the given [View].
 *
 * @receiver root view
 */
fun View.resetTags() {
    // Each yielded view gets its own TagState if it has none, then resets it.
    for (view in f0_2.a(this)) {
        view.getTagState().reset()
    }
}

/**
 * Resets the [TagState] of every view yielded for the given [ViewGroup].
 *
 * @receiver root view group
 */
fun ViewGroup.resetGroupTags() {
    for (view in e0_2.b(this)) {
        view.getTagState().reset()
    }
}

//</editor-fold>

//<editor-fold desc="STATE">

/**
 * Returns the [TagState] stored on this view, creating and storing one if missing.
 */
private fun View.getTagState(): TagState {
    // Created lazily and stored under the key, so later calls on the same view return the same
    // instance.
    return (getTag(tagKey) as TagState?) ?: TagState().apply {
        setTag(tagKey, this)
    }
}

//</editor-fold>

fun View.setTagFlag(flag: Boolean) = setTag(booleanTagKey, flag)
