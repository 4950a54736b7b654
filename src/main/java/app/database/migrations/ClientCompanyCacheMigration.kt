/*
 * Moves the Room schema from 34 to 35 by creating client_cache and company_cache, each holding one
 * required text value per integer id.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ClientCompanyCacheMigration: Migration(34, 35) {
	override fun migrate(db: SupportSQLiteDatabase) {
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
