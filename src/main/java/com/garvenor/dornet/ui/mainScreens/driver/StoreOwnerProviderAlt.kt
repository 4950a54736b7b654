/*
 * Turns an untyped producer into a function yielding a ViewModelStoreOwner.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

private class StoreOwnerProviderAlt(
    val producer: () -> Any?
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast fails at call time when the producer returns null or another type.
        return producer() as ViewModelStoreOwner
    }
}
