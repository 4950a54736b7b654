package com.garvenor.dornet.data.api.model

/**
 * Response model for loyalty forms API
 */
data class LoyaltyFormsResponse(
    val onboarding: String,
    val form: String,
    val faq: String
)
