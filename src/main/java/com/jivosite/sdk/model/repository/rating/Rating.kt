package com.jivosite.sdk.model.repository.rating

import com.squareup.moshi.JsonClass

/**
 * Data model for rating
 */
@JsonClass(generateAdapter = true)
data class Rating(
  val rate: String = "",
  val comment: String = ""
)
