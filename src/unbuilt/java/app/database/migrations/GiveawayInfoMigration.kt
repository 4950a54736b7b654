package app.database.migrations

import app.db.migration.b_2
import t1.c_2

class GiveawayInfoMigration: b_2(28, 29) {
	override fun b(db: c_2) {
		// Every non-key column defaults to an empty string, so inserts may omit them.
		db.execSQL("""CREATE TABLE IF NOT EXISTS giveawayinfo (
    id TEXT PRIMARY KEY NOT NULL,
    url TEXT DEFAULT '' NOT NULL,
    availability TEXT DEFAULT '' NOT NULL
);""")
	}
}
