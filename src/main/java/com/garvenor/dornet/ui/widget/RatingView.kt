/*
 * Draws a five-icon rating row: showRating rounds the rating, clears this view, adds one new
 * horizontal inner row, and gives each of the five slots a filled or empty drawable in its active
 * or inactive variant.
 */
package com.garvenor.dornet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.resources.DrawableIds
import kotlin.math.roundToInt

class RatingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    fun showRating(rating: Double?, isActive: Boolean) {
        // A null rating becomes 0, so every slot is empty; roundToInt rounds halves up (3.5 gives
        // 4) and throws on NaN, values above 5 fill all slots and negatives fill none.
        val ratingRound: Int = rating?.roundToInt() ?: 0

        val subRatingLayout = LinearLayout(context)
        // Clearing first makes repeated calls replace the previous row instead of stacking new
        // rows below it.
        removeAllViews()
        subRatingLayout.orientation = HORIZONTAL
        subRatingLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(subRatingLayout)

        subRatingLayout.run {
            removeAllViews()
            for (i in 1..5) {
                val ratingItem = ImageView(context)
                when {
                    // Slot i is filled when i is at most the rounded value, e.g. 3 fills slots 1
                    // to 3 and leaves 4 and 5 empty.
                    ratingRound >= i -> {
                        if (isActive) {
                            ratingItem.setImageResource(DrawableIds.ratingFilledActive)
                        } else {
                            ratingItem.setImageResource(DrawableIds.ratingFilledInactive)
                        }
                    }

                    else -> {
                        if (isActive) {
                            ratingItem.setImageResource(DrawableIds.ratingEmptyActive)
                        } else {
                            ratingItem.setImageResource(DrawableIds.ratingEmptyInactive)
                        }
                    }
                }
                // Only the first four icons get an 8-pixel right margin as a gap between them; the
                // last keeps the default params that addView supplies.
                if (i < 5) {
                    val params =
                        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, 0, 8, 0)
                    ratingItem.layoutParams = params
                }
                addView(ratingItem)
            }
        }
        invalidate()
    }
}
