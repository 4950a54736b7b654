/*
 * Upgrades version 12 to 13 by adding a text message column and an integer amount column to
 * unusedbonus.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13: Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both columns are NOT NULL, so each needs a DEFAULT for SQLite to accept it on a table
        // that may already hold rows.
        database.execSQL("ALTER TABLE `unusedbonus` ADD COLUMN `message` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `unusedbonus` ADD COLUMN `amount` INTEGER NOT NULL DEFAULT 0")
    }
}
