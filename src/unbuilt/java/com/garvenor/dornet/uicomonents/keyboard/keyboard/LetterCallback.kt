package com.garvenor.dornet.uicomonents.keyboard.keyboard

interface LetterCallback
{
    // Receives the character of each tapped key, here uppercase Cyrillic or Latin letters.
    fun onSymbol(symbol: Char)
}
