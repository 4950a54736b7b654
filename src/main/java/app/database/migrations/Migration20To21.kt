/*
 * Upgrades version 20 to 21 by creating favourite_points. Its columns match the other point
 * tables, plus a nullable category column placed after rating.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21: Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No road table is created for this one. The text id primary key lets each point appear
        // only once, so inserting a duplicate id fails unless a conflict strategy replaces it.
        val sql_points = "CREATE TABLE `favourite_points` (" +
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
                "`category` TEXT, " +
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
    }
}
