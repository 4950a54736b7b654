/*
 * Writes a ReviewCache into `reviews_cache` via INSERT OR REPLACE.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import app.model.ReviewCache
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "unused")
class ReviewsCacheInsertAdapter : EntityInsertAdapter<ReviewCache>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `reviews_cache` (`driver_id`,`cache_reviews`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ReviewCache) {
    // The `driver_id` column is filled from cacheId, not from a property named after the column.
    statement.bindLong(1, entity.cacheId.toLong())
    statement.bindText(2, entity.cacheReviews)
  }
}
