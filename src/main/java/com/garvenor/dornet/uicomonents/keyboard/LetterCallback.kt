/*
 * Receives each character that a keyboard key sends when tapped.
 */
package com.garvenor.dornet.uicomonents.keyboard

interface LetterCallback {
    fun onSymbol(symbol: Char)
}
