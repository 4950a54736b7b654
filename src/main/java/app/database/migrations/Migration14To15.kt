/*
 * Upgrades version 14 to 15 by adding a non-null integer partnersCount to user, set to 0 on
 * existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration14To15: Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `partnersCount` INTEGER NOT NULL DEFAULT 0")
    }
}
