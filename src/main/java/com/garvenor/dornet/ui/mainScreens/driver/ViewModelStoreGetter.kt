/*
 * Looks up the ViewModelStore through a lazy owner, so the owner is resolved only when the store
 * is requested.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

private class ViewModelStoreGetter(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Lazy caches its owner, so repeated calls read the same owner's store.
        return ownerLazy.value.viewModelStore
    }
}
