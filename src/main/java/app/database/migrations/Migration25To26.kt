/*
 * Upgrades version 25 to 26 by creating store and store_road. They follow the same layout as the
 * earlier point and road pairs. store rows are keyed by a text id and carry location, road
 * position, rating and favorit data. store_road lists roads by name with a sorting value.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25To26: Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // rating_points and reviews_count are created in snake_case here and renamed to camelCase
        // by the very next migration.
        val sql_points = "CREATE TABLE `store` (" +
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

        // Plain CREATE TABLE throws if store_road already exists, stopping the upgrade after store
        // was created.
        val sql_road = "CREATE TABLE `store_road` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`sorting` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"

        database.execSQL(sql_road)
    }
}
