package app.reflect

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

abstract class KClassCache {
    companion object {

        /**
         * Keyed per class loader; values are weak, so cleared entries can remain until a lookup
         * removes them.
         */
        private val kotlinClassCache: ConcurrentMap<WeakKey, WeakReference<ib.k_2>> = ConcurrentHashMap()

        /** Returns the instance cached for this class's class loader, creating and caching it if absent. */
        @JvmStatic
        fun Class<*>.getKotlinClass(): ib.k_2 {
            val classLoader = jb.d_2.f(this)
            val weakClassLoader = WeakKey(classLoader)

            // Try getting it from cache, dropping a cleared entry
            val cached = kotlinClassCache[weakClassLoader]
            if (cached != null) {
                val result = cached.get()
                if (result != null) return result
                // The two-argument remove drops the entry only if it still holds this cleared
                // reference, not a newer one.
                kotlinClassCache.remove(weakClassLoader, cached)
            }

            // Create a new instance for the class loader
            val result = ib.k_2.c.a(classLoader)

            try {
                // Add to cache, preferring an instance another thread stored first
                while (true) {
                    val existing = kotlinClassCache.putIfAbsent(weakClassLoader, WeakReference(result))
                            ?: return result
                    val existingResult = existing.get()
                    if (existingResult != null) return existingResult
                    kotlinClassCache.remove(weakClassLoader, existing)
                }
            } finally {
                // Runs on every return, including those inside the loop.
                weakClassLoader.clear(null)
            }
        }
    }

}
