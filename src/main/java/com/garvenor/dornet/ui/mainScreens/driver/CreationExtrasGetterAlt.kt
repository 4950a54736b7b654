/*
 * Supplies CreationExtras for creating a view model, picking the source again on every call.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

private class CreationExtrasGetterAlt(
    val producer: (() -> Any?)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Reading ownerLazy.value, and so resolving the owner, happens only when producer is null or
     * returns null; a non-null value that is not CreationExtras fails the cast.
     */
    override fun invoke(): CreationExtras {
        // Producer first, then the owner's defaults, then empty extras
        return (producer?.invoke() as CreationExtras?)
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
