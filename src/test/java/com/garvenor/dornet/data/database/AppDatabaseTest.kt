/*
 * Checks that an installed version 4 database survives the migrations to version 40. The test
 * first writes the version 4 tables and rows straight to the file with raw SQLite and stamps it as
 * version 4. Only then does it open the file through `AppDatabase.build`, which finds the existing
 * file and migrates it. It then reads the rows back through the DAOs and a raw query. The old
 * values must survive, and the columns added later must hold their defaults.
 */
package com.garvenor.dornet.data.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The database file as the program builds it: an installed version 4 migrated to 40 (every other test opens a new install). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Kept in a field so `close` can release the file even when an assertion fails partway
     * through.
     */
    private var db: AppDatabase? = null

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun version4FileMigratesTo40KeepingItsRows() {
        // This must be the path `AppDatabase` opens. Otherwise `build` would create a new install
        // and no migration would run.
        val file = context.getDatabasePath(AppDatabase.NAME)
        // The databases directory may not exist yet in Robolectric's file system, and SQLite does
        // not create parent directories.
        file.parentFile!!.mkdirs()
        // `use` closes this raw connection before `build` opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            VERSION_4_TABLES.forEach { old.execSQL(it) }
            // Values are given by position, in the column order of the version 4 `user` table,
            // ending with `promocode`.
            old.execSQL("INSERT INTO user VALUES (5, 'Петров', 'Пётр', 'Петрович', '79990000000', 'А001АА', '11', 'ВВ0001', '12', 0)")
            // Columns are named here so the nullable ones can be left out. Note that `count` is
            // TEXT in this schema.
            old.execSQL("INSERT INTO parking (id, name, lattitude, longtitude, road, km, roadPartSorting, rating, count) VALUES ('p1', 'Стоянка', 55.1, 37.2, 'М4', 120, 1, 4.5, '3')")
            old.execSQL("INSERT INTO review VALUES ('r1', 5, 'Пётр', 'Петров', 'Петрович', 'Хорошо', '5', '2020-01-01', 'p1', 'parking')")
            old.execSQL("INSERT INTO bonus VALUES ('1', 'Душ', '100')")
            old.execSQL("INSERT INTO canteen VALUES ('c1', 'Столовая', '', 'М4', '120', '', '55', '37')")
            // Writes the file's user version. This number is what makes the open run the
            // migrations starting from 4.
            old.version = 4
        }

        // Building the database opens the file and runs every migration from 4 to 40 before any
        // query returns.
        val database = AppDatabase.build(context).also { db = it }
        val user = database.roadDao().getStatus()!!
        // `single()` fails if the migration lost or duplicated the one parking row.
        val parking = database.roadDao().getParkings().blockingGet().single()
        val review = database.reviewDao().findReviewsById("p1", "parking", 0).blockingGet().single()

        // The version is read back from the file itself after the migration.
        assertEquals(40, database.openHelper.readableDatabase.version)
        // `partnersCount` is not in the version 4 `user` table, so its 0 comes from the migration.
        assertEquals("Петров" to 0, user.surname to user.partnersCount)
        // The name survives the migration. `parksTrals` and `favorit`, which the version 4 table
        // lacks, read 1 and 0.
        assertEquals(listOf("Стоянка", 1, 0), listOf(parking.name, parking.parksTrals, parking.favorit))
        // `dateEdited` is new, so the old review reads an empty string for it.
        assertEquals("Хорошо" to "", review.review to review.dateEdited)
        // A raw query, because the test checks the `bonus` table's new `fromUrl` column directly.
        database.openHelper.readableDatabase.query("SELECT typeName, fromUrl FROM bonus").use {
            // The table holds one row; the cursor must be moved onto it before `getString` works.
            it.moveToFirst()
            assertEquals("Душ" to "", it.getString(0) to it.getString(1))
        }
    }

    companion object {
        /**
         * Shared opening columns of the four point tables. The names keep their spelling here
         * because the migrated schema must match the spelling of version 40.
         */
        private const val POINT = "`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL"
        /**
         * Shared definition of the four `_road` tables.
         */
        private const val ROAD = "(`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))"

        /** Schema 40 less what the migrations 4 to 40 add. */
        val VERSION_4_TABLES = listOf(
            "CREATE TABLE `parking` ($POINT, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `category` TEXT, `lr` TEXT, `hint` TEXT, `uturn` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `renleto` ($POINT, `rating` REAL NOT NULL, `count` TEXT, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `wash` ($POINT, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `mailpoints` ($POINT, `lr` TEXT, `hint` TEXT, `uturn` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE `parking_road` $ROAD", "CREATE TABLE `mailpoints_road` $ROAD",
            "CREATE TABLE `renleto_road` $ROAD", "CREATE TABLE `wash_road` $ROAD",
            "CREATE TABLE `photo` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `main` TEXT NOT NULL, `modelId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `review` (`id` TEXT NOT NULL, `driverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `fathername` TEXT NOT NULL, `review` TEXT NOT NULL, `rate` TEXT NOT NULL, `dataCreated` TEXT NOT NULL, `modelId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `service` (`id` TEXT NOT NULL, `fense` INTEGER NOT NULL, `asphalt` INTEGER NOT NULL, `barrier` INTEGER NOT NULL, `cctv` INTEGER NOT NULL, `cafe` INTEGER NOT NULL, `wc` INTEGER NOT NULL, `shower` INTEGER NOT NULL, `laundry` INTEGER NOT NULL, `sparepartsStore` INTEGER NOT NULL, `hotel` INTEGER NOT NULL, `groceryStore` INTEGER NOT NULL, `truckWash` INTEGER NOT NULL, `tireFitting` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `description` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `modelId` TEXT NOT NULL, `type` TEXT NOT NULL)",
            "CREATE TABLE `bonus` (`typeId` TEXT NOT NULL, `typeName` TEXT NOT NULL, `bonusPoints` TEXT NOT NULL, PRIMARY KEY(`typeId`))",
            "CREATE TABLE `unusedbonus` (`id` TEXT NOT NULL, `typeName` TEXT NOT NULL, `bonusCode` TEXT NOT NULL, `dataActivated` TEXT NOT NULL, `dataExpired` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `driverId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `canteen` (`canteenId` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `road` TEXT NOT NULL, `km` TEXT NOT NULL, `address` TEXT NOT NULL, `lattitude` TEXT NOT NULL, `longtitude` TEXT NOT NULL, PRIMARY KEY(`canteenId`))",
            "CREATE TABLE `user` (`driverId` INTEGER NOT NULL, `surname` TEXT NOT NULL, `name` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `phone` TEXT NOT NULL, `tractorNumber` TEXT NOT NULL, `tractorId` TEXT NOT NULL, `trailerNumber` TEXT NOT NULL, `trailerId` TEXT NOT NULL, `promocode` INTEGER NOT NULL, PRIMARY KEY(`driverId`))",
            "CREATE TABLE `bonususer` (`driverId` TEXT NOT NULL, `bonus` TEXT NOT NULL, PRIMARY KEY(`driverId`))",
            "CREATE TABLE `nonactivatedbonus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeName` TEXT NOT NULL, `driverId` TEXT NOT NULL)",
        )
    }
}
