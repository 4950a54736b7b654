package app.database.migrations

import app.db.migration.b_2
import t1.c_2

class ActiveGiveawayEndedAtMigration: b_2(31, 32) {
	override fun b(db: c_2) {
		// Needs activegiveaway from version 28; existing rows get an empty ended_at.
		val alter = "ALTER TABLE `activegiveaway` ADD COLUMN `ended_at` TEXT NOT NULL DEFAULT ''"
		db.execSQL(alter)
	}
}
