/*
 * Moves the Room schema from 32 to 33 by creating tech_inspection with a text id as primary key.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TechInspectionMigration: Migration(32, 33) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// Only id, lattitude, longtitude, km, roadPartSorting, rating and count are required;
		// ratingPoints, reviewsCount, favorit and the other text fields may be null.
		val sqlCreate = "CREATE TABLE IF NOT EXISTS `tech_inspection` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))"

		db.execSQL(sqlCreate)
	}
}
