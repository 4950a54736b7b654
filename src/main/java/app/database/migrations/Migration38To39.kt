/*
 * Upgrades version 38 to 39 by adding five non-null integer columns to parking.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration38To39: Migration(38, 39) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // parksTrals and parksRefs default to 1, so existing parking rows start with 1 in them,
        // while hasCafe, hasShower and hasHotel start at 0.
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `parksTrals` INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `parksRefs` INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `hasCafe` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `hasShower` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `parking` ADD COLUMN `hasHotel` INTEGER NOT NULL DEFAULT 0")
    }
}
