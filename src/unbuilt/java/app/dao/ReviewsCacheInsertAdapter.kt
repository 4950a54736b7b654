package app.dao

import androidx.room.i_2
import app.model.ReviewCache
import s1.d_2

@Suppress("DEPRECATION", "unused")
class ReviewsCacheInsertAdapter : i_2<ReviewCache>() {
  /**
   * Property cacheId is written to `driver_id`, not to a column named after it.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reviews_cache` (`driver_id`,`cache_reviews`) VALUES (?,?)"

  protected override fun bind(statement: d_2, entity: ReviewCache) {
    statement.bindLong(1, entity.cacheId)
    statement.T(2, entity.reviews)
  }
}
