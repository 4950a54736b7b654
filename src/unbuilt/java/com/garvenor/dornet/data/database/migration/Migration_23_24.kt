/*
 * Upgrades the schema from 23 to 24 by adding integer flag columns to the renleto and wash tables,
 * one statement per column. Room runs it when it opens a version-23 database, then runs any later
 * migrations in sequence, so 24_25 comes next.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_23_24: Migration(23, 24) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Each new column needs NOT NULL with DEFAULT 0, because SQLite requires a default to add
        // a NOT NULL column. Existing renleto rows read 0.
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `balancing` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `regrooving` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `hot_repair` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `sells_tires_rims` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `renleto` ADD COLUMN `lcv1416` INTEGER NOT NULL DEFAULT 0")

        // The wash columns follow the same NOT NULL DEFAULT 0 rule, so existing wash rows read 0
        // for all six. If a column name already exists, SQLite rejects the ALTER, execSQL throws
        // and the remaining statements do not run.
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `steaming_tank` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `sanitary_trailer` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `wash_tank` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `cabin_dry_clean` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `lcv` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `wash` ADD COLUMN `warm_up` INTEGER NOT NULL DEFAULT 0")
    }
}
