package com.garvenor.dornet.ui.viewmodels

/**
 * States that several view models post alike.
 */
class CommonStates {
    companion object {
        /** A query found no row: not an error, the screen shows its empty state. */
        class EmptyResult(val message: String?) : UiState()
    }
}
