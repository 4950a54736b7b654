/*
 * Wraps a plain Kotlin function as an androidx Observer, passing each changed value straight to
 * that function.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<V>(
    val function: (V) -> Unit
) : Observer<V>, FunctionAdapter {
    override fun onChanged(value: V) {
        function(value)
    }

    /**
     * Equality and hashing both go through the wrapped function, so two wrappers around the same
     * function compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) this.getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> {
            return function
        }
}
