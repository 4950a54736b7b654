/*
 * Error payload holding an integer code, message text, and a string-to-string map.
 */
package com.garvenor.dornet.base

data class BaseError(val code: Int, val message: String, val fields: Map<String, String>)
