/*
 * Upgrades version 9 to 10 by adding a non-null integer bonus column to user, 0 for existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `bonus` INTEGER NOT NULL DEFAULT 0")
    }
}
