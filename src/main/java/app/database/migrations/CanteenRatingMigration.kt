/*
 * Moves the Room schema from 30 to 31 by adding rating and reviewsCount to canteen, both zero for
 * existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CanteenRatingMigration: Migration(30, 31) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("ALTER TABLE `canteen` ADD COLUMN `rating` REAL NOT NULL DEFAULT 0")
		db.execSQL("ALTER TABLE `canteen` ADD COLUMN `reviewsCount` INTEGER NOT NULL DEFAULT 0")
	}
}
