package streams

import io.ktor.utils.io.core.readText
import java.nio.charset.Charset

interface ReadSource {
    /**
     * Null by default; NoLengthSource relies on this default.
     */
    val length: Long?

        get() = null

    class StringReadSource(val text: String?, override val length: Long?): ReadSource

    /**
     * The default length comes from buffer.size when the source is constructed, before any read.
     */
    class BufferReadSource(private val buffer: kotlinx.io.Buffer, private val charset: Charset, length: Long = buffer.size): TextReadSource {
        override val length: Long? = length

        override fun read(): String {
            return buffer.readText(charset)
        }
    }

    interface TextReadSource: ReadSource {
        fun read(): String
    }

    object NoLengthSource : ReadSource
}
