package app.bytes

import kotlinx.io.bytestring.ByteString

object ByteStringDecoder {
	/**
	 * Adds no checks of its own; the bytes pass straight to ByteString.
	 */
	fun decode(bytes: ByteArray): ByteString {
		return ByteString(bytes)
	}
}
