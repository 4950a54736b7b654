/*
 * Upgrades version 7 to 8 by adding non-null text columns imgUrl and description to bonus.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `bonus` ADD COLUMN `imgUrl` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `bonus` ADD COLUMN `description` TEXT NOT NULL DEFAULT ''")
    }
}
