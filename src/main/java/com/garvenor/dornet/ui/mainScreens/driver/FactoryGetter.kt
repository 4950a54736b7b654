/*
 * Picks the ViewModelProvider.Factory for a view model when called, preferring the owner's default
 * factory over the fragment's own.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

private class FactoryGetter(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value resolves the owner here; if it lacks
        // HasDefaultViewModelProviderFactory, the as? cast yields null and the fragment's default
        // factory is used.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
