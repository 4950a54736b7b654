/*
 * Upgrades version 11 to 12 by adding a non-null text column partnerName to user, filled with the
 * declared default on existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `partnerName` TEXT NOT NULL DEFAULT ''")
    }
}
