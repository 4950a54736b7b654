/*
 * Upgrades version 24 to 25 by adding parks_refs and parks_trals to service; the version 26 to 27
 * migration renames both to camelCase.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25: Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `service` ADD COLUMN `parks_refs` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `service` ADD COLUMN `parks_trals` INTEGER NOT NULL DEFAULT 0")
    }
}
