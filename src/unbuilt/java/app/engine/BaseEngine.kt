/*
 * Gives engines a coroutine context built lazily from a root context, a dispatcher and a name
 * taken from the engine name. Closing completes that context's job, if it is a CompletableJob, and
 * an atomic flag lets this happen once.
 */
package app.engine

import app.shared.internal.CoroutineLaunchUtils
import io.ktor.utils.io.y_2
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Skeleton implementation of [Engine] that simplifies engine implementations.
 */
abstract class BaseEngine(
    private val engineName: String,
) : Engine {
    private val closed = atomic(0)

    internal val clientRefCount = atomic(0)

    // Falls back to the default dispatcher when the config provides none.
    open val dispatcher: CoroutineDispatcher by lazy {
        config.resolveConfig() ?: y_2.a()
    }

    override val coroutineContext: CoroutineContext by lazy {
        CoroutineLaunchUtils.createRootContext() + dispatcher + CoroutineName("$engineName-context")
    }

    override fun close() {
        // compareAndSet from 0 to 1 lets only the first close call proceed, so later calls do
        // nothing.
        if (closed.compareAndSet(0, 1)) {
            val requestJob = coroutineContext[Job] as? CompletableJob ?: return
            requestJob.complete()
        }
    }
}
