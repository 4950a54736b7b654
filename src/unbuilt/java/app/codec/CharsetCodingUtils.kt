/*
 * Connects charset encoders and decoders to the byte-buffer types. Decoding drains a ByteInput
 * into a String, and encoding fills a new ByteStorage through the encodeInto loop.
 */
package app.codec

import app.bytes.ByteInput
import app.bytes.ByteOutput
import app.bytes.ByteStorage
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

public fun CharsetDecoder.decodeToString(input: ByteInput, maxCharactersCount: Int = Int.MAX_VALUE): String {
    // Presizes the builder to the smaller of the character limit and the buffer size, compared as
    // Long. The result fits in an Int because it never exceeds maxCharactersCount.
    val capacity = minOf(
        maxCharactersCount.toLong(),
        input.buffer.size
    ).toInt()

    val destination = StringBuilder(capacity)

    decode(input, destination, maxCharactersCount)

    return destination.toString()
}

public fun CharsetEncoder.encodeToPacket(input: CharSequence, startIndex: Int = 0, endIndex: Int = input.length): ByteInput {
    val destination = ByteStorage()

    encodeInto(destination, input, startIndex, endIndex)

    return destination
}

internal fun CharsetEncoder.encodeInto(destination: ByteOutput, input: CharSequence, startIndex: Int, endIndex: Int) {
    var offset = startIndex

    // An empty or reversed range writes nothing.
    if (offset >= endIndex) return

    do {
        // Each call encodes from offset onward, and the count it returns advances offset until the
        // whole range is consumed. A negative count fails the check.
        val bytesWritten = encodeBridge(input, offset, endIndex, destination)
        check(bytesWritten >= 0)

        offset += bytesWritten
    } while (offset < endIndex)
}
