package com.garvenor.dornet.data.api.model

/**
 * The text a point's *Description call returns; cached per point by DescriptionMapper.
 */
data class Description(
    val description: String
)
