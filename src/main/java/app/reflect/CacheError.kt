/*
 * Declares an Error subclass that carries only a message.
 */
package app.reflect

class CacheError(message: String) : Error(message)
