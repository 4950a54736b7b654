/*
 * Moves the Room schema from 27 to 28 by creating activegiveaway keyed by a text id; IF NOT EXISTS
 * keeps the statement from failing when the table already exists.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ActiveGiveawayMigration: Migration(27, 28) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("""CREATE TABLE IF NOT EXISTS activegiveaway (
    id TEXT PRIMARY KEY NOT NULL,
    name TEXT DEFAULT '' NOT NULL,
    created_at TEXT DEFAULT '' NOT NULL,
    photo TEXT DEFAULT '' NOT NULL,
    description TEXT DEFAULT '' NOT NULL
);""")
	}
}
