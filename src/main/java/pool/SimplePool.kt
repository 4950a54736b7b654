/*
 * Keeps up to maxPoolSize released objects in a fixed array used as a stack, so acquire returns
 * the most recently released instance. It holds no lock itself.
 */
package pool

import androidx.core.util.Pools.Pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    private var size: Int = 0
    private val items: Array<Any?>

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    private fun contains(instance: T): Boolean {
        for (i in 0..size - 1) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * Releasing an instance that is already pooled fails the check with IllegalStateException.
     * When every slot is full, the instance is not kept: with a size of 2, releasing a and b
     * returns true, and releasing c returns false.
     */
    override fun release(instance: T): Boolean {
        check(!contains(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = items[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the object it hands out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }


}
