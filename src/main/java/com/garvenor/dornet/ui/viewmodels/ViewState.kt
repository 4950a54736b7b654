package com.garvenor.dornet.ui.viewmodels

/**
 * Common base for the states that the map, bonus, review and push view models post. Subclasses
 * are declared in each view model's companion.
 */
sealed class ViewState
