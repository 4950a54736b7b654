/*
 * Returns the current time in milliseconds through a private clock lambda that reads
 * System.currentTimeMillis.
 */
package app.runtime

object TimeSource {
    private var clock: () -> Long = { System.currentTimeMillis() }

    fun currentMillis(): Long = clock()
}
