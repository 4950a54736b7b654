/*
 * Upgrades version 23 to 24 by adding five integer columns to renleto and six to wash, all
 * non-null with default 0.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration23To24: Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Of these, hot_repair and sells_tires_rims are renamed to camelCase by the version 26 to
        // 27 migration, while balancing, regrooving and lcv1416 keep their names.
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `balancing` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `regrooving` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `hot_repair` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `sells_tires_rims` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `lcv1416` INTEGER NOT NULL DEFAULT 0")

        // Every wash column here except lcv is renamed in the version 26 to 27 migration, which
        // only works if these exact snake_case names exist.
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `steaming_tank` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `sanitary_trailer` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `wash_tank` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `cabin_dry_clean` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `lcv` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `warm_up` INTEGER NOT NULL DEFAULT 0")
    }
}
