/*
 * Holds the log tag used by ListPresenter's Log calls.
 */
@file:JvmName("ListPresenterKt")

package com.garvenor.dornet.ui.list

internal const val TAG = "ListPresenter"
