/*
 * Keeps a key-value map of saved state, seeded from initialState, and offers it to a
 * SavedStateRegistry as one provider. putValue writes the map and pushes the value to any LiveData
 * kept under that key. When the registry asks, observed values and nested providers' results are
 * folded in before bundling.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.savedstate.SavedStateRegistry
import app.savedstate.registry.SavedStateValidator

internal class SavedStateHolder(
    initialState: Map<String, Any?> = emptyMap(),
) {
    private val state = initialState.toMutableMap()
    private val providers = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    private val liveValues = mutableMapOf<String, MutableLiveData<Any?>>()
    private val observers = mutableMapOf<String, MutableLiveData<Any?>>()

    val savedStateProvider: SavedStateRegistry.SavedStateProvider = SavedStateRegistry.SavedStateProvider { saveState() }

    fun <T> putValue(key: String, value: T) {
        state[key] = value
        liveValues[key]?.value = value
        observers[key]?.value = value
    }

    // Copies the observed values and the providers' results into the state, then bundles it.
    private fun saveState(): Bundle {
        // Loops over a copy, so the map may change while values are being pushed.
        observers.toMap().forEach { (key, obs) -> this.putValue(key, obs.value) }
        // Runs after the observers, so a provider's result replaces an observed value under the
        // same key.
        providers.toMap().forEach { (key, provider) -> this.putValue(key, provider.saveState()) }

        val bundle = bundleOf(*state.map { it.key to it.value }.toTypedArray())
        SavedStateValidator.validate(bundle)
        return bundle
    }
}
