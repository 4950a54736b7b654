/*
 * Moves the Room schema from 31 to 32 by adding a required ended_at text column to activegiveaway;
 * existing rows receive the column default.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ActiveGiveawayEndedAtMigration: Migration(31, 32) {
	override fun migrate(db: SupportSQLiteDatabase) {
		val alter = "ALTER TABLE `activegiveaway` ADD COLUMN `ended_at` TEXT NOT NULL DEFAULT ''"
		db.execSQL(alter)
	}
}
