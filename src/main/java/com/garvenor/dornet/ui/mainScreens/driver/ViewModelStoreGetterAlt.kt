/*
 * Fetches the ViewModelStore from a lazily resolved owner only when it is invoked.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

private class ViewModelStoreGetterAlt(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // After the first call the lazy keeps its owner, so later calls hit the same store.
        return ownerLazy.value.viewModelStore
    }
}
