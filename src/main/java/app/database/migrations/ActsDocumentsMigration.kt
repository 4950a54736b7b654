/*
 * Moves the Room schema from 33 to 34 by creating four tables, acts, documents, reconcile_acts and
 * transactions, plus an index on documents. The statements run one after another in this order,
 * and each uses IF NOT EXISTS so an existing table is left as is.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ActsDocumentsMigration: Migration(33, 34) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("""CREATE TABLE IF NOT EXISTS `acts` (
   `id` INTEGER NOT NULL,
   `customer_id` TEXT NOT NULL,
   `date_from` TEXT NOT NULL,
   `date_to` TEXT NOT NULL,
   `df` TEXT NOT NULL,
   `dt` TEXT NOT NULL,
   `idate` TEXT NOT NULL,
   PRIMARY KEY(`id`)
)""")

		// Deleting an acts row cascades to its documents when SQLite foreign-key enforcement is
		// on; documents get autoincremented ids, while acts takes its ids as given.
		db.execSQL("""CREATE TABLE IF NOT EXISTS `documents` (
   `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
   `act_id` INTEGER NOT NULL,
   `name` TEXT,
   `url` TEXT NOT NULL,
   FOREIGN KEY (`act_id`) REFERENCES `acts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
)""")

		// Indexes act_id so finding an act's documents, and the cascade on delete, need not scan
		// the whole table.
		db.execSQL("CREATE INDEX IF NOT EXISTS index_documents_act_id ON documents (act_id);")

		// reconcile_acts has its own autoincremented local_id; issued_date and url may be null.
		db.execSQL("""CREATE TABLE IF NOT EXISTS `reconcile_acts` (
   `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
   `customer_id` TEXT NOT NULL,
   `agent` TEXT NOT NULL,
   `contract` TEXT NOT NULL,
   `contract_id` INTEGER NOT NULL,
   `filename` TEXT NOT NULL,
   `issued_date` TEXT,
   `period` TEXT NOT NULL,
   `requested` TEXT NOT NULL,
   `state` TEXT NOT NULL,
   `url` TEXT
)""")

		db.execSQL("""CREATE TABLE IF NOT EXISTS `transactions` (
   `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
   `customer_id` TEXT NOT NULL,
   `amount` REAL NOT NULL,
   `doc_id` TEXT,
   `dt` TEXT NOT NULL,
   `org_name` TEXT NOT NULL,
   `t_type` INTEGER NOT NULL,
   `pay_via_qr` INTEGER NOT NULL, -- SQLite не имеет типа BOOLEAN, используем INTEGER (0/1)
   `tdate` TEXT NOT NULL,
   `url` TEXT NOT NULL
)""")
	}
}
