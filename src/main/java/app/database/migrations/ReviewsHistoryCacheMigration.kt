/*
 * Moves the Room schema from 35 to 36 by creating reviews_cache and history_cache, each keyed by
 * driver_id, so one text value is stored per driver.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ReviewsHistoryCacheMigration: Migration(35, 36) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("""CREATE TABLE IF NOT EXISTS `reviews_cache` (
   `driver_id` INTEGER NOT NULL,
   `cache_reviews` TEXT NOT NULL,
   PRIMARY KEY(`driver_id`)
)""")

		db.execSQL("""CREATE TABLE IF NOT EXISTS `history_cache` (
   `driver_id` INTEGER NOT NULL,
   `cache_history` TEXT NOT NULL,
   PRIMARY KEY(`driver_id`)
)""")
	}
}
