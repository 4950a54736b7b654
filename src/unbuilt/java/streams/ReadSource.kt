package streams

import java.nio.charset.Charset

interface ReadSource {
    /**
     * Null by default; NoLengthSource relies on this default.
     */
    val length: Long?

        get() = null

    class StringReadSource(val text: String?, override val length: Long?): ReadSource

    /**
     * The default length comes from buffer.k() when the source is constructed, before any read.
     */
    class BufferReadSource(private val buffer: vc.a_2, private val charset: Charset, length: Long = buffer.k()): TextReadSource {
        override val length: Long? = length

        override fun read(): String {
            return N9.g_2.b(buffer, charset)
        }
    }

    interface TextReadSource: ReadSource {
        fun read(): String
    }

    object NoLengthSource : ReadSource
}
