/*
 * Helpers that bind a thread-local value through ThreadLocalBinder and read the current thread's
 * id.
 */
package app.filelock

import scope.Scope
import threads.ThreadLocalBinder

internal fun <T> ThreadLocal<T>.bindThreadLocal(value: T): Scope.Element {
    return ThreadLocalBinder.bind(this, value)
}

internal fun currentThreadId(): Long = Thread.currentThread().id
