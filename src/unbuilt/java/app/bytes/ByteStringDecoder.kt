package app.bytes

import wc.a_2

object ByteStringDecoder {
	/**
	 * Adds no checks of its own; the bytes pass straight to a_2.c.b.
	 */
	fun decode(bytes: ByteArray): a_2 {
		return a_2.c.b(bytes)
	}
}
