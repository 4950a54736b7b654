/*
 * Visibility shortcuts in several spellings, as extensions and as plain functions, each ending in
 * one visibility assignment, plus a LiveData helper that delivers a single value.
 */
package app.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // The wrapper removes itself after passing on the first value, so the observer sees
            // one value; if none arrives, the wrapper stays registered until the owner is
            // destroyed.
            removeObserver(this)
        }
    })
}

// Callers also call these as plain functions, and by the shorter names.
@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

/**
 * JvmName keeps these static functions from clashing with the extensions above, which compile to
 * the same JVM signature, such as setInvisible(View).
 */
@JvmName("setInvisibleOf")
fun setInvisible(view: View) = view.setInvisible()

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

fun View.gone() = setGone()

fun View.invisible() = setInvisible()

fun View.visible() = setVisible()

@JvmName("observeOnceOf")
fun <T> observeOnce(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) =
    liveData.observeOnce(lifecycleOwner, observer)
