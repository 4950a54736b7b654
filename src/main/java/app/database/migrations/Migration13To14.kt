/*
 * Upgrades version 13 to 14 by adding wifi and sauna integer columns to service, each set to 0 on
 * existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration13To14: Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `service` ADD COLUMN `wifi` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `service` ADD COLUMN `sauna` INTEGER NOT NULL DEFAULT 0")
    }
}
