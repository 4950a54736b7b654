package app.database.migrations

import app.db.migration.b_2
import t1.c_2

class ClientCompanyCacheMigration: b_2(34, 35) {
	override fun b(db: c_2) {
		// Each cache keeps one text value per integer id; trimIndent below only changes
		// whitespace.
		db.execSQL("""CREATE TABLE IF NOT EXISTS `client_cache` (
   `id` INTEGER NOT NULL,
   `cache_user` TEXT NOT NULL,
   PRIMARY KEY(`id`)
)""")

		db.execSQL("""CREATE TABLE IF NOT EXISTS `company_cache` (
   `id` INTEGER NOT NULL,
   `cache_company` TEXT NOT NULL,
   PRIMARY KEY(`id`)
)""".trimIndent())
	}
}
