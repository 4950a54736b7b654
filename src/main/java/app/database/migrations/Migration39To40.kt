/*
 * Upgrades version 39 to 40 by creating the push_ack_events table.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration39To40: Migration(39, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // AUTOINCREMENT makes SQLite hand out ever-growing ids that are not reused after deletes.
        // The other columns are non-null text, except the integer createdAt.
        val sql = """
        CREATE TABLE IF NOT EXISTS `push_ack_events` (
           `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
           `deliveryId` TEXT NOT NULL,
           `type` TEXT NOT NULL,
           `at` TEXT NOT NULL,
           `createdAt` INTEGER NOT NULL
        )
    """.trimIndent()

        database.execSQL(sql)
    }
}
