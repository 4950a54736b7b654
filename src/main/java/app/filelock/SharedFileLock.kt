/*
 * Serializes work on one filename across threads with a ReentrantLock shared per filename through
 * a process-wide map. When lockFile is set, it also locks across processes with a file lock, taken
 * only after the thread lock. withLock runs onLocked while holding both. Only failures to acquire
 * go to onLockError; anything thrown later is rethrown.
 */
package app.filelock

import java.util.concurrent.locks.ReentrantLock

internal class SharedFileLock(filename: String, lockFile: Boolean) {
    companion object {
        private val locks = mutableMapOf<String, ReentrantLock>()

        private fun newFileLock(path: String): FileLockHandle = FileLockHandle(path)

        /**
         * Synchronized so that two instances for the same filename always get the same lock.
         * Entries are never removed from the map.
         */
        @Synchronized private fun getOrCreateLock(path: String): ReentrantLock {
            val map = locks
            var lock = map[path]
            if (lock == null) {
                lock = ReentrantLock()
                map[path] = lock
            }
            return lock
        }
    }

    private val threadLock = getOrCreateLock(filename)
    private val fileLock = if (lockFile) newFileLock(filename) else null

    fun withLock(onLocked: () -> Any?, onLockError: (Throwable) -> Nothing): Any? {
        threadLock.lock()
        var success = false
        try {
            // The shared thread lock is already held here, so two threads of this process never
            // lock the same file at once.
            fileLock?.acquire()
            success = true
            try {
                return onLocked()
            } finally {
                fileLock?.release()
            }
        } catch (e: Throwable) {
            // success tells errors from onLocked or release, which are rethrown, apart from
            // acquire errors, which onLockError handles.
            if (success) throw e
            else onLockError(e)
        } finally {
            threadLock.unlock()
        }
    }
}
