/*
 * Upgrades version 16 to 17 by creating shop and shop_road. These have the same column layout as
 * the tent pair from the previous step. shop rows are keyed by a text id. shop_road rows carry a
 * name and a sorting value, and no foreign key ties them to shop.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration16To17: Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only id, lattitude, longtitude, km, roadPartSorting, rating and count are NOT NULL, with
        // no defaults, so every insert must supply them.
        val sql_points = "CREATE TABLE `shop` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT, " +
                "`address` TEXT, " +
                "`phone` TEXT, " +
                "`lattitude` REAL NOT NULL, " +
                "`longtitude` REAL NOT NULL, " +
                "`road` TEXT, " +
                "`km` INTEGER NOT NULL, " +
                "`roadPart` TEXT, " +
                "`roadPartSorting` INTEGER NOT NULL, " +
                "`rating` REAL NOT NULL, " +
                "`count` TEXT NOT NULL, " +
                "`lr` TEXT, " +
                "`hint` TEXT, " +
                "`uturn` TEXT, " +
                "`workingHours` TEXT, " +
                "`rating_points` REAL, " +
                "`reviews_count` INTEGER, " +
                "`favorit` INTEGER, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(sql_points)

        // Without IF NOT EXISTS, an existing shop_road makes this statement throw after shop has
        // already been created.
        val sql_road = "CREATE TABLE `shop_road` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`sorting` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(sql_road)
    }
}
