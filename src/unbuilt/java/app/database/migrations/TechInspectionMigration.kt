package app.database.migrations

import app.db.migration.b_2
import t1.c_2

class TechInspectionMigration: b_2(32, 33) {
	override fun b(db: c_2) {
		// Column names keep their stored spelling, lattitude and longtitude included; queries and
		// later migrations must use them exactly as written.
		val sqlCreate = "CREATE TABLE IF NOT EXISTS `tech_inspection` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))"

		db.execSQL(sqlCreate)
	}
}
