/*
 * Runs SimplePool's release and acquire under one private lock, so concurrent callers cannot
 * interleave the duplicate check with the push or the pop.
 */
package pool

class SynchronizedSimplePool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
