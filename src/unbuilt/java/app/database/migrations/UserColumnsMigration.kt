package app.database.migrations

import app.db.migration.b_2
import t1.c_2

class UserColumnsMigration: b_2(29, 30) {
	override fun b(db: c_2) {
		val alterR = "ALTER TABLE `user` ADD COLUMN `r` INTEGER NOT NULL DEFAULT 0"
		val alterS = "ALTER TABLE `user` ADD COLUMN `s` INTEGER NOT NULL DEFAULT 0"
		// SQLite adds one column per ALTER TABLE, hence two separate statements.
		db.execSQL(alterR)
		db.execSQL(alterS)
	}
}
