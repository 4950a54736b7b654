/*
 * Pairs a numeric id with a title; equality compares both fields.
 */
package com.garvenor.dornet.data.api.model.local

data class SpinnerItem(val id : Int, val title : String)
