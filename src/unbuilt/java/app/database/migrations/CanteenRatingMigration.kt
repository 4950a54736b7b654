package app.database.migrations

import app.db.migration.b_2
import t1.c_2

class CanteenRatingMigration: b_2(30, 31) {
	override fun b(db: c_2) {
		// Added NOT NULL columns need a default; existing canteens start at zero.
		db.execSQL("ALTER TABLE `canteen` ADD COLUMN `rating` REAL NOT NULL DEFAULT 0")
		db.execSQL("ALTER TABLE `canteen` ADD COLUMN `reviewsCount` INTEGER NOT NULL DEFAULT 0")
	}
}
