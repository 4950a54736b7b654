/*
 * Holds off a one-time close action while blockers are active: tryBlock registers a blocker unless
 * the gate is closed, unblock releases one, and close flags the gate once, waits for the blocker
 * count to reach zero, then runs the action. A later close returns at once without running it. A
 * tryBlock without a matching unblock keeps close spinning forever.
 */
package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CloseGate(private val closeAction: () -> Unit) {
    private val blockCount = AtomicInteger(0)
    private val closed = AtomicBoolean(false)

    private val isClosed: Boolean
        get() = this.closed.get()

    fun tryBlock(): Boolean {
        synchronized(this) {
            // The check and increment share the monitor that close uses to flip the flag, so no
            // blocker can register after close has begun waiting.
            return !isClosed.also {
                if (!it) blockCount.incrementAndGet()
            }
        }
    }

    fun close() {
        synchronized(this) {
            if (!closed.compareAndSet(false, true)) return
        }
        // Spins until every blocker has called unblock()
        while (blockCount.get() != 0) {}
        closeAction.invoke()
    }

    fun unblock() = synchronized(this) {
        blockCount.decrementAndGet()
        check(blockCount.get() >= 0) { "Unbalanced call to unblock() detected." }
    }
}
