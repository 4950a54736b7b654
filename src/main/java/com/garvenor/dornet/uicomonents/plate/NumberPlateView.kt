/*
 * Common contract for plate views: symbol-level editing, focus check, plate text readout and hint
 * setup.
 */
package com.garvenor.dornet.uicomonents.plate

interface NumberPlateView{
    fun isFocused(): Boolean
    fun setNumber(number: String)
    fun addSymbol(symbol: Char)
    fun removeSymbol()
    fun clear()
    fun getPlateNumber(): String
    fun setHint()
}
