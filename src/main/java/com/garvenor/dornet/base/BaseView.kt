/*
 * View contract with two error callbacks: message text or a throwable.
 */
package com.garvenor.dornet.base

interface BaseView {
    fun onError(message: String?)
    fun onError(throwable: Throwable?)
}
