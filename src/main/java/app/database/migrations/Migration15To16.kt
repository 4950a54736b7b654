/*
 * Upgrades version 15 to 16 by creating two new tables. tent holds points keyed by a text id, with
 * location, road position, rating and favorit data. tent_road holds named roads with a sorting
 * value. No foreign key links the two tables.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15To16: Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room checks the schema after migrating, so these names, types and nullability must match
        // the entity exactly, including spellings such as lattitude and longtitude.
        val sql_points = "CREATE TABLE `tent` (" +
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
        // A plain CREATE TABLE throws if tent already exists, which stops the upgrade here.
        database.execSQL(sql_points)

        val sql_road = "CREATE TABLE `tent_road` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`sorting` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(sql_road)
    }
}
