/*
 * Renames columns in place across the point tables and a few others, turning snake_case names
 * added by earlier migrations into camelCase. Each RENAME COLUMN keeps the stored values, so no
 * rows are copied. Every statement needs its table and old column to exist, so the steps that
 * created them must have run first. If one is missing, execSQL throws and the upgrade stops at
 * that statement.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Миграция для переименования столбцов из snake_case в camelCase. */
class Migration26To27: Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // rating_points and reviews_count are renamed in every point table listed here, while
        // favorit keeps its name everywhere.
        database.execSQL("ALTER TABLE alignments RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE alignments RENAME COLUMN reviews_count TO reviewsCount")

        database.execSQL("ALTER TABLE favourite_points RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE favourite_points RENAME COLUMN reviews_count TO reviewsCount")

        // mailpoints and parking received these two columns in the version 8 to 9 migration.
        database.execSQL("ALTER TABLE mailpoints RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE mailpoints RENAME COLUMN reviews_count TO reviewsCount")

        database.execSQL("ALTER TABLE parking RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE parking RENAME COLUMN reviews_count TO reviewsCount")

        // date_edited was added to review by the version 6 to 7 migration.
        database.execSQL("ALTER TABLE review RENAME COLUMN date_edited TO dateEdited")

        // Both service columns come from the version 24 to 25 migration.
        database.execSQL("ALTER TABLE service RENAME COLUMN parks_refs TO parksRefs")
        database.execSQL("ALTER TABLE service RENAME COLUMN parks_trals TO parksTrals")

        database.execSQL("ALTER TABLE shop RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE shop RENAME COLUMN reviews_count TO reviewsCount")

        database.execSQL("ALTER TABLE store RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE store RENAME COLUMN reviews_count TO reviewsCount")

        database.execSQL("ALTER TABLE tent RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE tent RENAME COLUMN reviews_count TO reviewsCount")

        database.execSQL("ALTER TABLE tires RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE tires RENAME COLUMN reviews_count TO reviewsCount")

        // Besides the rating pair, renleto renames the two snake_case columns from version 24. Its
        // balancing, regrooving and lcv1416 columns are left as they are.
        database.execSQL("ALTER TABLE renleto RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE renleto RENAME COLUMN reviews_count TO reviewsCount")
        database.execSQL("ALTER TABLE renleto RENAME COLUMN hot_repair TO hotRepair")
        database.execSQL("ALTER TABLE renleto RENAME COLUMN sells_tires_rims TO sellsTiresRims")

        // wash renames all of its snake_case columns from version 24 except lcv, which has no
        // underscore.
        database.execSQL("ALTER TABLE wash RENAME COLUMN rating_points TO ratingPoints")
        database.execSQL("ALTER TABLE wash RENAME COLUMN reviews_count TO reviewsCount")
        database.execSQL("ALTER TABLE wash RENAME COLUMN steaming_tank TO steamingTank")
        database.execSQL("ALTER TABLE wash RENAME COLUMN sanitary_trailer TO sanitaryTrailer")
        database.execSQL("ALTER TABLE wash RENAME COLUMN wash_tank TO washTank")
        database.execSQL("ALTER TABLE wash RENAME COLUMN cabin_dry_clean TO cabinDryClean")
        database.execSQL("ALTER TABLE wash RENAME COLUMN warm_up TO warmUp")
    }
}
