/*
 * Takes an exclusive OS-level lock on a file named after the given filename with a .lck suffix.
 * acquire opens and locks it, creating parent directories as needed. release closes the channel,
 * which drops the lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class FileLockHandle(filename: String) {
    private val path = "$filename.lck"
    private var channel: FileChannel? = null

    fun acquire() {
        // Calling acquire again while the lock is held does nothing.
        if (this.channel != null) return
        try {
            val file = File(this.path)
            file.parentFile?.mkdirs()
            this.channel = FileOutputStream(file).channel
            channel?.lock()
        } catch (e: Throwable) {
            // On any failure the channel is closed and cleared so a later acquire can retry, and
            // the cause is wrapped.
            channel?.close()
            this.channel = null
            throw IllegalStateException("Unable to lock file: '$path'.", e)
        }
    }

    fun release() {
        val channel = this.channel ?: return
        try {
            channel.close()
        } finally {
            this.channel = null
        }
    }
}
