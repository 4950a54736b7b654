package app.database.migrations

import app.db.migration.b_2
import t1.c_2

class ReviewsHistoryCacheMigration: b_2(35, 36) {
	override fun b(db: c_2) {
		// driver_id as primary key allows one cached text entry per driver in each table.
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
