/*
 * Chooses the ViewModelProvider.Factory at call time, taking the owner's default factory first and
 * falling back to the fragment.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

private class FactoryGetterAlt(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved through the lazy here; an owner without
        // HasDefaultViewModelProviderFactory makes the as? cast null, so the fragment supplies the
        // factory.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
