/*
 * Upgrades version 17 to 18 by creating two pairs of tables with the same layout as the other
 * point tables: tires with tire_road, and alignments with alignment_road. Each point table is
 * keyed by a text id. Each road table holds an id, a name and a sorting value. The four statements
 * run in sequence and none uses IF NOT EXISTS. Any table that is already present makes its
 * statement throw, which halts the upgrade before the later tables are created.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration17To18: Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // The non-null columns here have no default, so every insert must supply them: id,
        // lattitude, longtitude, km, roadPartSorting, rating and count. The other columns may be
        // null.
        val sql_points = "CREATE TABLE `tires` (" +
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

        // Room matches tables by exact name, so the singular tire_road and the plural tires must
        // each match their entity's table name as written.
        val sql_road = "CREATE TABLE `tire_road` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`sorting` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(sql_road)

        // alignments repeats the tires column list exactly, so a column change to one of these
        // point tables has to be made to the other as well.
        val sql_points_align = "CREATE TABLE `alignments` (" +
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
        database.execSQL(sql_points_align)

        // alignment_road mirrors tire_road: a text id key, a required name and a required sorting
        // integer.
        val sql_road_align = "CREATE TABLE `alignment_road` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`sorting` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(sql_road_align)

    }
}
