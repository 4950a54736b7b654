/*
 * Adapts an untyped producer into a function that returns a ViewModelStoreOwner.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

private class StoreOwnerProvider(
    val producer: () -> Any?
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws if the producer returns null or a non-owner.
        return producer() as ViewModelStoreOwner
    }
}
