/*
 * Describes one service option card with its type, display flags and tap callbacks, as bound by
 * OptionsAdapter.
 */
package app.options

import click.ClickAction

data class OptionsItem(
    val orderNumber: Int = 99,
    var widgetCount: Int = 0,
    val type: ServiceType,
    val enabled: Boolean,
    val isClient: Boolean = false,
    val isAuthorized: Boolean = true,
    val isNew: Boolean = false,
    val onClick: ClickAction,
    val onQRClick: ClickAction? = null
)
