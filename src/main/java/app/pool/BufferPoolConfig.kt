package app.pool

object BufferPoolConfig {
    // Limits the kotlinx-io buffer pool on Android unless a size was already configured.
    fun configurePoolSize() {
        // A size that is already set is kept.
        if (System.getProperty("kotlinx.io.pool.size.bytes") != null) return

        val isAndroid = System.getProperty("java.vm.name") == "Dalvik"
        // Only Android heaps above 10,000,000 bytes get a 2 MiB pool.
        if (isAndroid && Runtime.getRuntime().maxMemory() > 10_000_000L) {
            System.setProperty("kotlinx.io.pool.size.bytes", "2097152")
        }
    }
}
