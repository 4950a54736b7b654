/*
 * Declares a typed key for an engine's capability map and a set of supported capability keys.
 */
package app.engine

import app.capability.EngineCapabilityKeys
import app.shared.internal.TypedKey
import app.typeinfo.TypeInfo
import kotlin.reflect.typeOf

// Key holding the capabilities of an engine.
val capabilities: TypedKey<MutableMap<SignInLocalUserDirections<*>, Any>> = TypedKey(
    "EngineCapabilities",
    TypeInfo(
        Map::class,
        try {
            // If typeOf throws, the type info gets null instead of failing top-level
            // initialization.
            typeOf<MutableMap<SignInLocalUserDirections<*>, Any>>()
        } catch (e: Throwable) {
            null
        },
    ),
)

private val supportedTypes: Set<SignInLocalUserDirections<*>> =
    setOf(EngineCapabilityKeys.KEY)
