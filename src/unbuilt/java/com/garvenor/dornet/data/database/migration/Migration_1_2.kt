/*
 * Adds five integer columns, each defaulting to 0, to the user table. The migration is registered
 * from version 4 to version 6, so Room applies it only when an upgrade path steps from 4 directly
 * to 6.
 */
package com.garvenor.dornet.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The versions come from the constructor arguments, not from the class name.
 */
class Migration_1_2 : Migration(4, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `user` ADD COLUMN `t` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `user` ADD COLUMN `p` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `user` ADD COLUMN `w` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `user` ADD COLUMN `m` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `user` ADD COLUMN `independetDriver` INTEGER NOT NULL DEFAULT 0")
        }
    }
