/*
 * Declares the log tag the history presenter uses, shared across the module as an internal
 * constant.
 */
package com.garvenor.dornet.ui.historyService

internal const val TAG = "HistoryServicePresenter"
