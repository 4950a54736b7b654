/*
 * Moves the Room schema from 28 to 29 by creating giveawayinfo, keyed by a text id, with required
 * url and availability columns.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class GiveawayInfoMigration: Migration(28, 29) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("""CREATE TABLE IF NOT EXISTS giveawayinfo (
    id TEXT PRIMARY KEY NOT NULL,
    url TEXT DEFAULT '' NOT NULL,
    availability TEXT DEFAULT '' NOT NULL
);""")
	}
}
