/*
 * Builds CreationExtras on demand for view model creation, choosing the source each time it is
 * invoked rather than fixing it once.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

private class CreationExtrasGetter(
    val producer: (() -> Any?)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * The owner lazy is read only when producer is absent or yields null, and a non-null result of
     * another type fails the cast.
     */
    override fun invoke(): CreationExtras {
        // Producer first, then the owner's defaults, then empty extras
        return (producer?.invoke() as CreationExtras?)
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
