/*
 * Models the rating form as Initial, Draft with a rate and optional comment, Ready, or Sent with a
 * rate.
 */
package com.jivosite.sdk.model.repository.rating

internal sealed class RatingFormState {
  internal object Initial : RatingFormState()
  internal data class Draft(
    val rate: String,
    val comment: String? = null
  ) :
    RatingFormState()

  internal object Ready : RatingFormState()
  internal data class Sent(
    val rate: String
  ) : RatingFormState()
}
