/*
 * Pairs a language configuration with a menu configuration in one response object.
 */
package com.garvenor.dornet.data.api.model

data class AppConfigResponse(
    val language: LanguageConfig,
    val menu: MenuConfig
)
