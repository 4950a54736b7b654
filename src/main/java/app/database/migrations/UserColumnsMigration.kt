/*
 * Moves the Room schema from 29 to 30 by adding integer columns r and s to user, zero for existing
 * rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class UserColumnsMigration: Migration(29, 30) {
	override fun migrate(db: SupportSQLiteDatabase) {
		val alterR = "ALTER TABLE `user` ADD COLUMN `r` INTEGER NOT NULL DEFAULT 0"
		val alterS = "ALTER TABLE `user` ADD COLUMN `s` INTEGER NOT NULL DEFAULT 0"
		db.execSQL(alterR)
		db.execSQL(alterS)
	}
}
