/*
 * Singleton factory that builds an AndroidEngine from a fresh AndroidEngineConfig after applying
 * the block.
 */
package app.platform

import app.engine.Engine
import app.engine.EngineFactory

data object Android : EngineFactory<AndroidEngineConfig> {
    override fun create(block: AndroidEngineConfig.() -> Unit): Engine =
        AndroidEngine(AndroidEngineConfig().apply(block))
}
