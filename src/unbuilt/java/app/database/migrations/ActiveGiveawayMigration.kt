package app.database.migrations

import app.db.migration.b_2
import t1.c_2

/**
 * Step from version 27 to 28; IF NOT EXISTS leaves an existing activegiveaway table untouched.
 */
class ActiveGiveawayMigration: b_2(27, 28) {
	override fun b(db: c_2) {
		db.execSQL("""CREATE TABLE IF NOT EXISTS activegiveaway (
    id TEXT PRIMARY KEY NOT NULL,
    name TEXT DEFAULT '' NOT NULL,
    created_at TEXT DEFAULT '' NOT NULL,
    photo TEXT DEFAULT '' NOT NULL,
    description TEXT DEFAULT '' NOT NULL
);""")
	}
}
