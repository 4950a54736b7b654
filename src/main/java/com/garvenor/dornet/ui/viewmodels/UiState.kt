/*
 * Sealed root for the states that these view models post.
 */
package com.garvenor.dornet.ui.viewmodels

sealed class UiState
