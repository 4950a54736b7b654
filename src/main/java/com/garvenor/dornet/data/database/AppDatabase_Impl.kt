/*
 * Defines the SQLite schema of the app's Room database and hands out its DAO objects. When the
 * file is opened, Room uses the delegate from createOpenDelegate. On a new file, createAllTables
 * builds 42 tables, one index and the master row. onValidateSchema compares each table's live
 * shape with a hand-listed expected shape and stops at the first difference. onOpen then turns on
 * foreign keys and starts the invalidation tracker. The same table names appear in five places
 * (create, drop, validate, tracker and clear) and must be kept in step, while DAO implementations
 * are built lazily, once per database instance, and returned as their interface types.
 */
package com.garvenor.dornet.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.dao.ActDocumentDao
import dao.ActDocumentDaoImpl
import app.dao.RoadDao
import app.dao.DescriptionDaoImpl
import app.dao.PushAckEventDao
import app.dao.GiveawayDaoImpl
import app.dao.RoomDescriptionDao
import app.dao.PhotoDaoImpl
import app.dao.ServiceDao
import app.dao.PushAckEventDaoImpl
import app.dao.PhotoDao
import app.dao.ReviewDao
import app.dao.ReviewDaoImpl
import app.dao.RoadDaoImpl
import app.dao.RoomServiceDao
import app.dao.GiveawayDao
import kotlin.reflect.KClass

/**
 * Silences warnings for unchecked casts and for redundant backticks around names such as
 * `roadDao`. It has no effect on behaviour, so removing it would only bring the warnings back.
 */
@Suppress("unchecked_cast", "RemoveRedundantBackticks")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, which is synchronized by default. The first caller on any
   * thread builds the implementation, and every later call gets that same object. The DAO is
   * constructed with this database, so it stays bound to this instance rather than to any other
   * database object.
   */
  private val `roadDao`: Lazy<RoadDaoImpl> = lazy {
    // Construction happens on the first roadDao() call, not when the database object is made, so
    // DAOs that are never asked for are never built.
    RoadDaoImpl(this)
  }

  /**
   * Backs pushAckEventDao(). It is built on first use and shared afterwards, under the same rule
   * as every other DAO field here.
   */
  private val `pushAckEventDao`: Lazy<PushAckEventDaoImpl> = lazy {
    PushAckEventDaoImpl(this)
  }

  /**
   * Backs photoDao(). The field is typed as the implementation class, while the accessor widens it
   * to PhotoDao, so callers only see the interface.
   */
  private val `photoDao`: Lazy<PhotoDaoImpl> = lazy {
    PhotoDaoImpl(this)
  }

  /**
   * Backs reviewDao(). All callers of this database receive the one ReviewDaoImpl built here.
   */
  private val `reviewDao`: Lazy<ReviewDaoImpl> = lazy {
    ReviewDaoImpl(this)
  }

  /**
   * Backs roomServiceDao(), which exposes it as ServiceDao.
   */
  private val `roomServiceDao`: Lazy<RoomServiceDao> = lazy {
    // Unlike its neighbours, this type has no Impl suffix, yet it is built the same way, with this
    // database as its only argument. Its companion supplies the converter list used in
    // getRequiredTypeConverterClasses.
    RoomServiceDao(this)
  }

  /**
   * Backs descriptionDao(), which returns it as RoomDescriptionDao. That interface, not
   * DescriptionDaoImpl, is the key used for it in getRequiredTypeConverterClasses.
   */
  private val `descriptionDao`: Lazy<DescriptionDaoImpl> = lazy {
    DescriptionDaoImpl(this)
  }

  /**
   * Backs giveawayDao(). Like the others, it is built lazily on the first call and then reused.
   */
  private val `giveawayDao`: Lazy<GiveawayDaoImpl> = lazy {
    GiveawayDaoImpl(this)
  }

  /**
   * Backs actDocumentDao(). Like every DAO field, it is created only when its accessor is first
   * called.
   */
  private val `actDocumentDao`: Lazy<ActDocumentDaoImpl> = lazy {
    ActDocumentDaoImpl(this)
  }

  /**
   * Builds the delegate Room uses while opening the file. The delegate creates tables on a new
   * database, drops them when Room rebuilds the schema, runs hooks around migration, and checks
   * the live schema against the expected one. A new delegate object is made on each call, and it
   * keeps no state beyond the constants passed to its constructor.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version and two identity hashes. The first hash must equal the
    // value createAllTables writes into room_master_table, because Room reads that row on open to
    // decide whether the file was built for this schema. Changing one of the two strings without
    // the other makes that check fail.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(40, "1a9c7873d4af004fdaa8556e753f7418", "67675e144ab910dd7482be72b2ef73f9") {
      // Runs when the file has no schema yet, and again if Room rebuilds the schema after
      // dropAllTables. Every statement uses IF NOT EXISTS, so running it against a file that
      // already holds some of these tables does not fail. It also never alters a table that is
      // already there, so a changed column list here does not reach an existing table.
      public override fun createAllTables(connection: SQLiteConnection) {
        // parking is the widest point table, with 33 columns. Like the other point tables, it keys
        // rows by a TEXT id and stores lattitude and longtitude as REAL NOT NULL. Unlike them, it
        // has no workingHours column. It adds category, plus shower, laundry and cafe groups of
        // id, title and act, all NOT NULL without defaults, so every insert must supply each of
        // them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `parking` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `category` TEXT, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, `showerId` INTEGER NOT NULL, `showerTitle` TEXT NOT NULL, `showerAct` INTEGER NOT NULL, `laundryId` INTEGER NOT NULL, `laundryTitle` TEXT NOT NULL, `laundryAct` INTEGER NOT NULL, `cafeTitle` TEXT NOT NULL, `cafeId` INTEGER NOT NULL, `cafeAct` INTEGER NOT NULL, `parksTrals` INTEGER NOT NULL, `parksRefs` INTEGER NOT NULL, `hasCafe` INTEGER NOT NULL, `hasShower` INTEGER NOT NULL, `hasHotel` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // renleto has 24 columns: the shared point set including workingHours, followed by
        // balancing, regrooving, hotRepair, sellsTiresRims and lcv1416, each INTEGER NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `renleto` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, `balancing` INTEGER NOT NULL, `regrooving` INTEGER NOT NULL, `hotRepair` INTEGER NOT NULL, `sellsTiresRims` INTEGER NOT NULL, `lcv1416` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // wash has the 19 shared point columns with count NOT NULL, plus six INTEGER NOT NULL
        // columns from steamingTank to warmUp, for 25 in all.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wash` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, `steamingTank` INTEGER NOT NULL, `sanitaryTrailer` INTEGER NOT NULL, `washTank` INTEGER NOT NULL, `cabinDryClean` INTEGER NOT NULL, `lcv` INTEGER NOT NULL, `warmUp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // parking_road is the first of nine small tables with the same three columns: a TEXT id
        // key, a NOT NULL name and an INTEGER sorting. No foreign key links these rows to the
        // point tables, so any pairing between them is left to the code that reads them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `parking_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // mailpoints is the narrowest point table, with 16 columns. It has no rating, count,
        // category or workingHours, so a query written for another point table that selects those
        // columns cannot run against it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mailpoints` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mailpoints_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `renleto_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wash_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // photo is keyed by a plain INTEGER id without AUTOINCREMENT, so rows are told apart by
        // the id the insert carries, and two inserts with the same id collide on the primary key.
        // modelId and type, both TEXT NOT NULL, form the pair that photo, review and description
        // all carry.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `main` TEXT NOT NULL, `modelId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // review keys its rows by a TEXT id, not an INTEGER one. All 13 of its columns are NOT
        // NULL without defaults, so an insert that leaves any of them out fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `review` (`id` TEXT NOT NULL, `driverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `fathername` TEXT NOT NULL, `review` TEXT NOT NULL, `rate` TEXT NOT NULL, `dataCreated` TEXT NOT NULL, `modelId` TEXT NOT NULL, `type` TEXT NOT NULL, `comment` TEXT NOT NULL, `answered` TEXT NOT NULL, `dateEdited` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service` (`id` TEXT NOT NULL, `fense` INTEGER NOT NULL, `asphalt` INTEGER NOT NULL, `barrier` INTEGER NOT NULL, `cctv` INTEGER NOT NULL, `cafe` INTEGER NOT NULL, `wc` INTEGER NOT NULL, `shower` INTEGER NOT NULL, `laundry` INTEGER NOT NULL, `sparepartsStore` INTEGER NOT NULL, `hotel` INTEGER NOT NULL, `groceryStore` INTEGER NOT NULL, `truckWash` INTEGER NOT NULL, `tireFitting` INTEGER NOT NULL, `wifi` INTEGER NOT NULL, `sauna` INTEGER NOT NULL, `parksRefs` INTEGER NOT NULL, `parksTrals` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // description uses AUTOINCREMENT on its INTEGER id, so SQLite never reuses an id, even
        // after the row holding the highest one is deleted. nonactivatedbonus, documents,
        // transactions, driver_service and push_ack_events do the same, and reconcile_acts does it
        // on local_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `description` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `modelId` TEXT NOT NULL, `type` TEXT NOT NULL)")
        // bonus is keyed by typeId rather than id. Every one of its six columns is TEXT NOT NULL,
        // including bonusPoints.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bonus` (`typeId` TEXT NOT NULL, `typeName` TEXT NOT NULL, `bonusPoints` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `fromUrl` TEXT NOT NULL, PRIMARY KEY(`typeId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unusedbonus` (`id` TEXT NOT NULL, `typeName` TEXT NOT NULL, `bonusCode` TEXT NOT NULL, `dataActivated` TEXT NOT NULL, `dataExpired` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `driverId` TEXT NOT NULL, `message` TEXT NOT NULL, `amount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `canteen` (`canteenId` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `road` TEXT NOT NULL, `km` TEXT NOT NULL, `reviewsCount` INTEGER NOT NULL, `rating` REAL NOT NULL, `address` TEXT NOT NULL, `lattitude` TEXT NOT NULL, `longtitude` TEXT NOT NULL, PRIMARY KEY(`canteenId`))")
        // activegiveaway and giveawayinfo are the only tables here with DEFAULT clauses. Each
        // non-key column defaults to the literal '', so an insert that names only id still
        // satisfies their NOT NULL constraints.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activegiveaway` (`id` TEXT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `created_at` TEXT NOT NULL DEFAULT '', `ended_at` TEXT NOT NULL DEFAULT '', `photo` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `giveawayinfo` (`id` TEXT NOT NULL, `url` TEXT NOT NULL DEFAULT '', `availability` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // user is keyed by driverId as INTEGER. Every one of its 27 columns is NOT NULL without a
        // default, so each insert has to provide all of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`driverId` INTEGER NOT NULL, `surname` TEXT NOT NULL, `name` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `phone` TEXT NOT NULL, `tractorNumber` TEXT NOT NULL, `tractorId` TEXT NOT NULL, `trailerNumber` TEXT NOT NULL, `trailerId` TEXT NOT NULL, `promocode` INTEGER NOT NULL, `t` INTEGER NOT NULL, `p` INTEGER NOT NULL, `w` INTEGER NOT NULL, `m` INTEGER NOT NULL, `r` INTEGER NOT NULL, `s` INTEGER NOT NULL, `shower` INTEGER NOT NULL, `showerId` INTEGER NOT NULL, `laundry` INTEGER NOT NULL, `laundryId` INTEGER NOT NULL, `cafe` INTEGER NOT NULL, `cafeId` INTEGER NOT NULL, `independetDriver` INTEGER NOT NULL, `chatAllowed` INTEGER NOT NULL, `bonus` INTEGER NOT NULL, `partnerName` TEXT NOT NULL, `partnersCount` INTEGER NOT NULL, PRIMARY KEY(`driverId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bonususer` (`driverId` TEXT NOT NULL, `bonus` TEXT NOT NULL, PRIMARY KEY(`driverId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nonactivatedbonus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeName` TEXT NOT NULL, `driverId` TEXT NOT NULL)")
        // tent starts a run of point tables (tent, shop, tires, alignments, store,
        // tech_inspection) that share one 19-column layout. Each has its own road table created
        // right after it, except tech_inspection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tent` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tent_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shop` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shop_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tires` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tire_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alignments` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alignment_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favourite_points` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `category` TEXT, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `store_road` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tech_inspection` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `lattitude` REAL NOT NULL, `longtitude` REAL NOT NULL, `road` TEXT, `km` INTEGER NOT NULL, `roadPart` TEXT, `roadPartSorting` INTEGER NOT NULL, `rating` REAL NOT NULL, `count` TEXT NOT NULL, `lr` TEXT, `hint` TEXT, `uturn` TEXT, `workingHours` TEXT, `ratingPoints` REAL, `reviewsCount` INTEGER, `favorit` INTEGER, PRIMARY KEY(`id`))")
        // acts must keep id as its primary key. documents.act_id references it, and SQLite
        // requires the parent side of a foreign key to be a primary key or to carry a unique
        // index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `acts` (`id` INTEGER NOT NULL, `customer_id` TEXT NOT NULL, `date_from` TEXT NOT NULL, `date_to` TEXT NOT NULL, `df` TEXT NOT NULL, `dt` TEXT NOT NULL, `idate` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `act_id` INTEGER NOT NULL, `name` TEXT, `url` TEXT NOT NULL, FOREIGN KEY(`act_id`) REFERENCES `acts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index on act_id lets SQLite find a deleted act's child rows without scanning all of
        // documents. onValidateSchema expects the exact name index_documents_act_id, so renaming
        // it here alone would fail validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_documents_act_id` ON `documents` (`act_id`)")
        // reconcile_acts is keyed by an AUTOINCREMENT local_id, not id. Only issued_date and url
        // are declared without NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reconcile_acts` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` TEXT NOT NULL, `agent` TEXT NOT NULL, `contract` TEXT NOT NULL, `contract_id` INTEGER NOT NULL, `filename` TEXT NOT NULL, `issued_date` TEXT, `period` TEXT NOT NULL, `requested` TEXT NOT NULL, `state` TEXT NOT NULL, `url` TEXT)")
        // transactions has a nullable doc_id. Every other column is NOT NULL, and amount is REAL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` TEXT NOT NULL, `amount` REAL NOT NULL, `doc_id` TEXT, `dt` TEXT NOT NULL, `org_name` TEXT NOT NULL, `t_type` INTEGER NOT NULL, `pay_via_qr` INTEGER NOT NULL, `tdate` TEXT NOT NULL, `url` TEXT NOT NULL)")
        // client_cache and company_cache each hold one TEXT column under an INTEGER id key.
        // reviews_cache and history_cache below are keyed by driver_id instead, so each can keep
        // at most one row per driver_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `client_cache` (`id` INTEGER NOT NULL, `cache_user` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `company_cache` (`id` INTEGER NOT NULL, `cache_company` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reviews_cache` (`driver_id` INTEGER NOT NULL, `cache_reviews` TEXT NOT NULL, PRIMARY KEY(`driver_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `history_cache` (`driver_id` INTEGER NOT NULL, `cache_history` TEXT NOT NULL, PRIMARY KEY(`driver_id`))")
        // driver_service gives every row its own AUTOINCREMENT id, so the schema allows repeated
        // pointId and serviceId pairs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `driver_service` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pointId` INTEGER NOT NULL, `serviceId` INTEGER NOT NULL, `title` TEXT NOT NULL, `activated` INTEGER NOT NULL)")
        // push_ack_events is the last app table created. Several rows may share a deliveryId,
        // because only id carries a key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `push_ack_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deliveryId` TEXT NOT NULL, `type` TEXT NOT NULL, `at` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // room_master_table is created alongside the app tables, but it is never dropped by
        // dropAllTables, never checked in onValidateSchema, and not listed for the tracker or for
        // clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, because running this again
        // overwrites that row instead of adding another. The stored hash is the same string as the
        // first hash given to RoomOpenDelegate, and the two must change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a9c7873d4af004fdaa8556e753f7418')")
      }

      // Drops the 42 app tables one by one. IF EXISTS makes each drop a no-op when the table is
      // missing, so a partly built file can still be cleared. A table added to createAllTables but
      // not here would survive the drop, and the later IF NOT EXISTS create would then keep its
      // old shape.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `parking`")
        connection.execSQL("DROP TABLE IF EXISTS `renleto`")
        connection.execSQL("DROP TABLE IF EXISTS `wash`")
        connection.execSQL("DROP TABLE IF EXISTS `parking_road`")
        connection.execSQL("DROP TABLE IF EXISTS `mailpoints`")
        connection.execSQL("DROP TABLE IF EXISTS `mailpoints_road`")
        connection.execSQL("DROP TABLE IF EXISTS `renleto_road`")
        connection.execSQL("DROP TABLE IF EXISTS `wash_road`")
        connection.execSQL("DROP TABLE IF EXISTS `photo`")
        connection.execSQL("DROP TABLE IF EXISTS `review`")
        connection.execSQL("DROP TABLE IF EXISTS `service`")
        connection.execSQL("DROP TABLE IF EXISTS `description`")
        connection.execSQL("DROP TABLE IF EXISTS `bonus`")
        connection.execSQL("DROP TABLE IF EXISTS `unusedbonus`")
        connection.execSQL("DROP TABLE IF EXISTS `canteen`")
        connection.execSQL("DROP TABLE IF EXISTS `activegiveaway`")
        connection.execSQL("DROP TABLE IF EXISTS `giveawayinfo`")
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `bonususer`")
        connection.execSQL("DROP TABLE IF EXISTS `nonactivatedbonus`")
        connection.execSQL("DROP TABLE IF EXISTS `tent`")
        connection.execSQL("DROP TABLE IF EXISTS `tent_road`")
        connection.execSQL("DROP TABLE IF EXISTS `shop`")
        connection.execSQL("DROP TABLE IF EXISTS `shop_road`")
        connection.execSQL("DROP TABLE IF EXISTS `tires`")
        connection.execSQL("DROP TABLE IF EXISTS `tire_road`")
        connection.execSQL("DROP TABLE IF EXISTS `alignments`")
        connection.execSQL("DROP TABLE IF EXISTS `alignment_road`")
        connection.execSQL("DROP TABLE IF EXISTS `favourite_points`")
        connection.execSQL("DROP TABLE IF EXISTS `store`")
        connection.execSQL("DROP TABLE IF EXISTS `store_road`")
        connection.execSQL("DROP TABLE IF EXISTS `tech_inspection`")
        // acts is dropped before documents. If foreign keys are enabled on this connection at that
        // point, SQLite deletes the acts rows as part of the drop, and the cascade removes
        // matching documents rows before documents itself is dropped.
        connection.execSQL("DROP TABLE IF EXISTS `acts`")
        connection.execSQL("DROP TABLE IF EXISTS `documents`")
        connection.execSQL("DROP TABLE IF EXISTS `reconcile_acts`")
        connection.execSQL("DROP TABLE IF EXISTS `transactions`")
        connection.execSQL("DROP TABLE IF EXISTS `client_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `company_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `reviews_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `history_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `driver_service`")
        connection.execSQL("DROP TABLE IF EXISTS `push_ack_events`")
      }

      // Does nothing. A new file gets only the tables and the master row from createAllTables,
      // with no seed rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each open, after creation, migration or validation have finished for this file.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker on this connection, so that writes to the tables listed
        // in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(connection)
      }

      // Does nothing. Migrations leave no follow-up work, such as reseeding, to this hook.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Runs before any migration step is applied to an existing file.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes the content-sync triggers Room keeps for FTS tables so that a migration can
        // rebuild tables freely. No table in this schema is an FTS table, and
        // createInvalidationTracker passes an empty shadow-table map to match.
        dropFtsSyncTriggers(connection)
      }

      // Checks the live schema one table at a time. For each table, it fills an expected TableInfo
      // from hand-written Column entries, reads the actual one from the connection with read, and
      // compares the two. It returns a failed result naming the first table that differs, so later
      // tables are not examined. Success is returned only after all 42 tables pass.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsParking: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are the name, declared type, NOT NULL flag, position in the primary key
        // (1 for the first key column, 0 for none), default value text, and origin. id gets
        // position 1 because PRIMARY KEY(`id`) makes it the only key column.
        _columnsParking.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // lattitude and longtitude are REAL NOT NULL in every point table, but canteen declares
        // columns with the same names as TEXT, so the two kinds of rows do not share a coordinate
        // type.
        _columnsParking.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // category is nullable in parking. Among the other point tables, only favourite_points has
        // it.
        _columnsParking.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The shower, laundry and cafe columns come in groups of id, title and act, all NOT NULL.
        // user also holds showerId, laundryId and cafeId, but nothing in the schema ties the two
        // tables together.
        _columnsParking.put("showerId", TableInfo.Column("showerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("showerTitle", TableInfo.Column("showerTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("showerAct", TableInfo.Column("showerAct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("laundryId", TableInfo.Column("laundryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("laundryTitle", TableInfo.Column("laundryTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("laundryAct", TableInfo.Column("laundryAct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("cafeTitle", TableInfo.Column("cafeTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("cafeId", TableInfo.Column("cafeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("cafeAct", TableInfo.Column("cafeAct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // parksTrals and parksRefs also exist in service, as INTEGER NOT NULL there too. Each
        // table is validated on its own, so a type change in one does not force the other to
        // follow.
        _columnsParking.put("parksTrals", TableInfo.Column("parksTrals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("parksRefs", TableInfo.Column("parksRefs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // hasCafe, hasShower and hasHotel close the list. SQLite has no boolean type, so these
        // columns are declared and validated as plain INTEGER.
        _columnsParking.put("hasCafe", TableInfo.Column("hasCafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("hasShower", TableInfo.Column("hasShower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParking.put("hasHotel", TableInfo.Column("hasHotel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // parking expects no foreign keys and no indices. Of all 42 tables, only documents fills
        // either set.
        val _foreignKeysParking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParking: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected info bundles the table name with its columns, foreign keys and indices. The
        // columns map is keyed by name, so the order of the put calls above does not affect the
        // comparison.
        val _infoParking: TableInfo = TableInfo("parking", _columnsParking, _foreignKeysParking, _indicesParking)
        // read asks SQLite, through this connection, for the table's current columns, foreign keys
        // and indices, giving the "found" side of the comparison.
        val _existingParking: TableInfo = read(connection, "parking")
        // A column that is missing, extra, or differs in type affinity, NOT NULL flag or key
        // position makes the two infos unequal, and the method returns at once.
        if (!_infoParking.equals(_existingParking)) {
          // trimMargin drops the opening blank line and the margin bars. For parking, the message
          // reads: the table name with its entity class in brackets and a full stop, then a line "
          // Expected:" and the expected info, then a blank line, " Found:" and the info read from
          // the file. Returning here ends validation, so tables after parking are not examined.
          return ValidationResult(false, """
              |parking(com.garvenor.dornet.data.database.entity.ParkingEntity).
              | Expected:
              |""".trimMargin() + _infoParking + """
              |
              | Found:
              |""".trimMargin() + _existingParking)
        }
        // renleto is checked second, so reaching it means parking already matched. Its 24 entries
        // must agree with its CREATE line column by column: adding a column to one and not the
        // other makes this comparison fail on every open.
        val _columnsRenleto: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRenleto.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // count is nullable (false) only in renleto; the other point tables mark it NOT NULL.
        // The flag must match the renleto CREATE line, which declares `count` TEXT without NOT
        // NULL.
        _columnsRenleto.put("count", TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // balancing, regrooving, hotRepair, sellsTiresRims and lcv1416 exist only in renleto. They
        // are NOT NULL with no default, so every renleto row must carry all five.
        _columnsRenleto.put("balancing", TableInfo.Column("balancing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("regrooving", TableInfo.Column("regrooving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("hotRepair", TableInfo.Column("hotRepair", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("sellsTiresRims", TableInfo.Column("sellsTiresRims", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleto.put("lcv1416", TableInfo.Column("lcv1416", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRenleto: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRenleto: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRenleto: TableInfo = TableInfo("renleto", _columnsRenleto, _foreignKeysRenleto, _indicesRenleto)
        val _existingRenleto: TableInfo = read(connection, "renleto")
        if (!_infoRenleto.equals(_existingRenleto)) {
          return ValidationResult(false, """
              |renleto(com.garvenor.dornet.data.database.entity.RenleToEntity).
              | Expected:
              |""".trimMargin() + _infoRenleto + """
              |
              | Found:
              |""".trimMargin() + _existingRenleto)
        }
        // wash follows renleto's shared columns up to favorit, with one difference in flags: count
        // is NOT NULL here, as its CREATE line declares.
        val _columnsWash: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWash.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // steamingTank, sanitaryTrailer, washTank, cabinDryClean, lcv and warmUp exist only in
        // wash, all INTEGER NOT NULL. lcv here and lcv1416 in renleto are separate names in
        // separate tables.
        _columnsWash.put("steamingTank", TableInfo.Column("steamingTank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("sanitaryTrailer", TableInfo.Column("sanitaryTrailer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("washTank", TableInfo.Column("washTank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("cabinDryClean", TableInfo.Column("cabinDryClean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("lcv", TableInfo.Column("lcv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWash.put("warmUp", TableInfo.Column("warmUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWash: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWash: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWash: TableInfo = TableInfo("wash", _columnsWash, _foreignKeysWash, _indicesWash)
        val _existingWash: TableInfo = read(connection, "wash")
        if (!_infoWash.equals(_existingWash)) {
          return ValidationResult(false, """
              |wash(com.garvenor.dornet.data.database.entity.WashEntity).
              | Expected:
              |""".trimMargin() + _infoWash + """
              |
              | Found:
              |""".trimMargin() + _existingWash)
        }
        // Each road table expects the same three columns, so the nine road blocks differ only in
        // table name and the label in the failure message. name is NOT NULL here, whereas name in
        // the point tables may be null.
        val _columnsParkingRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsParkingRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParkingRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParkingRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoParkingRoad: TableInfo = TableInfo("parking_road", _columnsParkingRoad, _foreignKeysParkingRoad, _indicesParkingRoad)
        val _existingParkingRoad: TableInfo = read(connection, "parking_road")
        if (!_infoParkingRoad.equals(_existingParkingRoad)) {
          return ValidationResult(false, """
              |parking_road(com.garvenor.dornet.data.database.entity.ParkingRoadEntity).
              | Expected:
              |""".trimMargin() + _infoParkingRoad + """
              |
              | Found:
              |""".trimMargin() + _existingParkingRoad)
        }
        // mailpoints still has ratingPoints, reviewsCount and favorit, all nullable, although it
        // lacks rating, count, category and workingHours. A column added to its CREATE line needs
        // a matching put here.
        val _columnsMailpoints: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMailpoints.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpoints.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMailpoints: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMailpoints: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMailpoints: TableInfo = TableInfo("mailpoints", _columnsMailpoints, _foreignKeysMailpoints, _indicesMailpoints)
        val _existingMailpoints: TableInfo = read(connection, "mailpoints")
        if (!_infoMailpoints.equals(_existingMailpoints)) {
          return ValidationResult(false, """
              |mailpoints(com.garvenor.dornet.data.database.entity.MailPointEntity).
              | Expected:
              |""".trimMargin() + _infoMailpoints + """
              |
              | Found:
              |""".trimMargin() + _existingMailpoints)
        }
        // No foreign key joins mailpoints_road to mailpoints, so deleting rows from one leaves the
        // other untouched, and the expected foreign-key set stays empty to match.
        val _columnsMailpointsRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMailpointsRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpointsRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMailpointsRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMailpointsRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMailpointsRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMailpointsRoad: TableInfo = TableInfo("mailpoints_road", _columnsMailpointsRoad, _foreignKeysMailpointsRoad, _indicesMailpointsRoad)
        val _existingMailpointsRoad: TableInfo = read(connection, "mailpoints_road")
        if (!_infoMailpointsRoad.equals(_existingMailpointsRoad)) {
          return ValidationResult(false, """
              |mailpoints_road(com.garvenor.dornet.data.database.entity.MailPointRoadEntity).
              | Expected:
              |""".trimMargin() + _infoMailpointsRoad + """
              |
              | Found:
              |""".trimMargin() + _existingMailpointsRoad)
        }
        // renleto_road.name is NOT NULL, although renleto.name is nullable. The two tables are
        // checked independently of each other.
        val _columnsRenletoRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRenletoRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenletoRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRenletoRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRenletoRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRenletoRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRenletoRoad: TableInfo = TableInfo("renleto_road", _columnsRenletoRoad, _foreignKeysRenletoRoad, _indicesRenletoRoad)
        val _existingRenletoRoad: TableInfo = read(connection, "renleto_road")
        if (!_infoRenletoRoad.equals(_existingRenletoRoad)) {
          return ValidationResult(false, """
              |renleto_road(com.garvenor.dornet.data.database.entity.RenleToRoadEntity).
              | Expected:
              |""".trimMargin() + _infoRenletoRoad + """
              |
              | Found:
              |""".trimMargin() + _existingRenletoRoad)
        }
        // wash_road.sorting is checked as INTEGER NOT NULL. SQLite keeps no row order, so rows
        // come back in sorting order only when a query asks for it.
        val _columnsWashRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWashRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWashRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWashRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWashRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWashRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWashRoad: TableInfo = TableInfo("wash_road", _columnsWashRoad, _foreignKeysWashRoad, _indicesWashRoad)
        val _existingWashRoad: TableInfo = read(connection, "wash_road")
        if (!_infoWashRoad.equals(_existingWashRoad)) {
          return ValidationResult(false, """
              |wash_road(com.garvenor.dornet.data.database.entity.WashRoadEntity).
              | Expected:
              |""".trimMargin() + _infoWashRoad + """
              |
              | Found:
              |""".trimMargin() + _existingWashRoad)
        }
        // photo expects id as INTEGER at key position 1, the same entry description uses, even
        // though only description is declared AUTOINCREMENT. These Column entries carry no
        // AUTOINCREMENT flag, so that difference exists only in the CREATE statements.
        val _columnsPhoto: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPhoto.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // main is TEXT NOT NULL, so SQLite's TEXT affinity stores any value written to it as text.
        _columnsPhoto.put("main", TableInfo.Column("main", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("modelId", TableInfo.Column("modelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoto.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhoto: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPhoto: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPhoto: TableInfo = TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto)
        val _existingPhoto: TableInfo = read(connection, "photo")
        if (!_infoPhoto.equals(_existingPhoto)) {
          return ValidationResult(false, """
              |photo(com.garvenor.dornet.data.database.entity.PhotoEntity).
              | Expected:
              |""".trimMargin() + _infoPhoto + """
              |
              | Found:
              |""".trimMargin() + _existingPhoto)
        }
        // review expects a TEXT key and 13 NOT NULL columns, including comment, answered and
        // dateEdited.
        val _columnsReview: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReview.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("surname", TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("fathername", TableInfo.Column("fathername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("review", TableInfo.Column("review", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // rate is TEXT while driverId is INTEGER. Ordering by rate in SQL compares text, so a
        // value of 10 sorts before 9.
        _columnsReview.put("rate", TableInfo.Column("rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("dataCreated", TableInfo.Column("dataCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("modelId", TableInfo.Column("modelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("answered", TableInfo.Column("answered", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReview.put("dateEdited", TableInfo.Column("dateEdited", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReview: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReview: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReview: TableInfo = TableInfo("review", _columnsReview, _foreignKeysReview, _indicesReview)
        val _existingReview: TableInfo = read(connection, "review")
        if (!_infoReview.equals(_existingReview)) {
          return ValidationResult(false, """
              |review(com.garvenor.dornet.data.database.entity.ReviewEntity).
              | Expected:
              |""".trimMargin() + _infoReview + """
              |
              | Found:
              |""".trimMargin() + _existingReview)
        }
        // service has 18 columns: the TEXT id plus 17 INTEGER NOT NULL columns from fense to
        // parksTrals. None of them is nullable.
        val _columnsService: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsService.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("fense", TableInfo.Column("fense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("asphalt", TableInfo.Column("asphalt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("barrier", TableInfo.Column("barrier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("cctv", TableInfo.Column("cctv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("cafe", TableInfo.Column("cafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("wc", TableInfo.Column("wc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("shower", TableInfo.Column("shower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("laundry", TableInfo.Column("laundry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("sparepartsStore", TableInfo.Column("sparepartsStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("hotel", TableInfo.Column("hotel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("groceryStore", TableInfo.Column("groceryStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("truckWash", TableInfo.Column("truckWash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("tireFitting", TableInfo.Column("tireFitting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("wifi", TableInfo.Column("wifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("sauna", TableInfo.Column("sauna", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // parksRefs comes before parksTrals here but after it in parking. The order does not
        // matter to validation, because columns are compared by name.
        _columnsService.put("parksRefs", TableInfo.Column("parksRefs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsService.put("parksTrals", TableInfo.Column("parksTrals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysService: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesService: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoService: TableInfo = TableInfo("service", _columnsService, _foreignKeysService, _indicesService)
        val _existingService: TableInfo = read(connection, "service")
        if (!_infoService.equals(_existingService)) {
          return ValidationResult(false, """
              |service(com.garvenor.dornet.data.database.entity.ServiceEntity).
              | Expected:
              |""".trimMargin() + _infoService + """
              |
              | Found:
              |""".trimMargin() + _existingService)
        }
        // description expects an INTEGER key at position 1 and three TEXT NOT NULL columns. One of
        // those columns is also named description, the same as the table, which SQLite allows.
        val _columnsDescription: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDescription.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDescription.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDescription.put("modelId", TableInfo.Column("modelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDescription.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDescription: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDescription: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDescription: TableInfo = TableInfo("description", _columnsDescription, _foreignKeysDescription, _indicesDescription)
        val _existingDescription: TableInfo = read(connection, "description")
        if (!_infoDescription.equals(_existingDescription)) {
          return ValidationResult(false, """
              |description(com.garvenor.dornet.data.database.entity.DescriptionEntity).
              | Expected:
              |""".trimMargin() + _infoDescription + """
              |
              | Found:
              |""".trimMargin() + _existingDescription)
        }
        // bonus puts key position 1 on typeId. bonusPoints is TEXT, so it is stored and compared
        // as text.
        val _columnsBonus: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBonus.put("typeId", TableInfo.Column("typeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonus.put("typeName", TableInfo.Column("typeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonus.put("bonusPoints", TableInfo.Column("bonusPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonus.put("imgUrl", TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonus.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonus.put("fromUrl", TableInfo.Column("fromUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBonus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBonus: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBonus: TableInfo = TableInfo("bonus", _columnsBonus, _foreignKeysBonus, _indicesBonus)
        val _existingBonus: TableInfo = read(connection, "bonus")
        if (!_infoBonus.equals(_existingBonus)) {
          return ValidationResult(false, """
              |bonus(com.garvenor.dornet.data.database.entity.BonusTypeEntity).
              | Expected:
              |""".trimMargin() + _infoBonus + """
              |
              | Found:
              |""".trimMargin() + _existingBonus)
        }
        // unusedbonus has a TEXT id key, and isActive and amount are its only INTEGER columns.
        // driverId is TEXT here while user.driverId is INTEGER, so a join between the two compares
        // columns of different declared types.
        val _columnsUnusedbonus: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnusedbonus.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnusedbonus.put("typeName", TableInfo.Column("typeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnusedbonus.put("bonusCode", TableInfo.Column("bonusCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // dataActivated and dataExpired are TEXT NOT NULL. SQLite has no date type, so any
        // ordering by these columns is by text.
        _columnsUnusedbonus.put("dataActivated", TableInfo.Column("dataActivated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnusedbonus.put("dataExpired", TableInfo.Column("dataExpired", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnusedbonus.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnusedbonus.put("driverId", TableInfo.Column("driverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnusedbonus.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnusedbonus.put("amount", TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnusedbonus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnusedbonus: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUnusedbonus: TableInfo = TableInfo("unusedbonus", _columnsUnusedbonus, _foreignKeysUnusedbonus, _indicesUnusedbonus)
        val _existingUnusedbonus: TableInfo = read(connection, "unusedbonus")
        if (!_infoUnusedbonus.equals(_existingUnusedbonus)) {
          return ValidationResult(false, """
              |unusedbonus(com.garvenor.dornet.data.database.entity.UnusedBonusEntity).
              | Expected:
              |""".trimMargin() + _infoUnusedbonus + """
              |
              | Found:
              |""".trimMargin() + _existingUnusedbonus)
        }
        // canteen is keyed by canteenId and, unlike the point tables, marks every column NOT NULL.
        // It stores km as TEXT instead of INTEGER, and lattitude and longtitude as TEXT instead of
        // REAL. reviewsCount is INTEGER NOT NULL here, where the point tables allow null.
        val _columnsCanteen: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCanteen.put("canteenId", TableInfo.Column("canteenId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("road", TableInfo.Column("road", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("km", TableInfo.Column("km", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("lattitude", TableInfo.Column("lattitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanteen.put("longtitude", TableInfo.Column("longtitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCanteen: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCanteen: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCanteen: TableInfo = TableInfo("canteen", _columnsCanteen, _foreignKeysCanteen, _indicesCanteen)
        val _existingCanteen: TableInfo = read(connection, "canteen")
        if (!_infoCanteen.equals(_existingCanteen)) {
          return ValidationResult(false, """
              |canteen(com.garvenor.dornet.data.database.entity.CanteenEntity).
              | Expected:
              |""".trimMargin() + _infoCanteen + """
              |
              | Found:
              |""".trimMargin() + _existingCanteen)
        }
        // The expected default is the SQL text '' including its quotes, which is how SQLite
        // reports the DEFAULT clause. The five non-key columns carry it; id does not.
        val _columnsActivegiveaway: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActivegiveaway.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // If the DEFAULT in the CREATE line changes, this fifth argument must change with it, or
        // validation fails for activegiveaway.
        _columnsActivegiveaway.put("name", TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        // created_at and ended_at use underscores while name and photo do not. The map keys must
        // be written exactly as in the CREATE line.
        _columnsActivegiveaway.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsActivegiveaway.put("ended_at", TableInfo.Column("ended_at", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsActivegiveaway.put("photo", TableInfo.Column("photo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsActivegiveaway.put("description", TableInfo.Column("description", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivegiveaway: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActivegiveaway: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActivegiveaway: TableInfo = TableInfo("activegiveaway", _columnsActivegiveaway, _foreignKeysActivegiveaway, _indicesActivegiveaway)
        val _existingActivegiveaway: TableInfo = read(connection, "activegiveaway")
        if (!_infoActivegiveaway.equals(_existingActivegiveaway)) {
          return ValidationResult(false, """
              |activegiveaway(com.garvenor.dornet.data.database.entity.ActiveGiveawayEntity).
              | Expected:
              |""".trimMargin() + _infoActivegiveaway + """
              |
              | Found:
              |""".trimMargin() + _existingActivegiveaway)
        }
        // giveawayinfo applies the same default to url and availability. Its TEXT id key has no
        // default, so inserts still have to supply it.
        val _columnsGiveawayinfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGiveawayinfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveawayinfo.put("url", TableInfo.Column("url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsGiveawayinfo.put("availability", TableInfo.Column("availability", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGiveawayinfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGiveawayinfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGiveawayinfo: TableInfo = TableInfo("giveawayinfo", _columnsGiveawayinfo, _foreignKeysGiveawayinfo, _indicesGiveawayinfo)
        val _existingGiveawayinfo: TableInfo = read(connection, "giveawayinfo")
        if (!_infoGiveawayinfo.equals(_existingGiveawayinfo)) {
          return ValidationResult(false, """
              |giveawayinfo(com.garvenor.dornet.data.database.entity.GiveawayInfoEntity).
              | Expected:
              |""".trimMargin() + _infoGiveawayinfo + """
              |
              | Found:
              |""".trimMargin() + _existingGiveawayinfo)
        }
        // user expects driverId as INTEGER at key position 1, and all 27 columns NOT NULL with no
        // default.
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUser.put("driverId", TableInfo.Column("driverId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("surname", TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("fatherName", TableInfo.Column("fatherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("tractorNumber", TableInfo.Column("tractorNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("tractorId", TableInfo.Column("tractorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("trailerNumber", TableInfo.Column("trailerNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("trailerId", TableInfo.Column("trailerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("promocode", TableInfo.Column("promocode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("t", TableInfo.Column("t", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("p", TableInfo.Column("p", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("w", TableInfo.Column("w", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("m", TableInfo.Column("m", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("r", TableInfo.Column("r", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("s", TableInfo.Column("s", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // shower, laundry and cafe each come with a matching id column, and all six are INTEGER
        // NOT NULL.
        _columnsUser.put("shower", TableInfo.Column("shower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("showerId", TableInfo.Column("showerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("laundry", TableInfo.Column("laundry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("laundryId", TableInfo.Column("laundryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("cafe", TableInfo.Column("cafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("cafeId", TableInfo.Column("cafeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("independetDriver", TableInfo.Column("independetDriver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("chatAllowed", TableInfo.Column("chatAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // bonus is INTEGER in user but TEXT in bonususer. Each table is validated on its own, so
        // the two need not agree.
        _columnsUser.put("bonus", TableInfo.Column("bonus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("partnerName", TableInfo.Column("partnerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("partnersCount", TableInfo.Column("partnersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return ValidationResult(false, """
              |user(com.garvenor.dornet.data.database.entity.UserModelEntity).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        // bonususer is keyed by driverId as TEXT, so each driverId value can have only one row,
        // and a second insert for the same value collides with the first.
        val _columnsBonususer: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBonususer.put("driverId", TableInfo.Column("driverId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonususer.put("bonus", TableInfo.Column("bonus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBonususer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBonususer: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBonususer: TableInfo = TableInfo("bonususer", _columnsBonususer, _foreignKeysBonususer, _indicesBonususer)
        val _existingBonususer: TableInfo = read(connection, "bonususer")
        if (!_infoBonususer.equals(_existingBonususer)) {
          return ValidationResult(false, """
              |bonususer(com.garvenor.dornet.data.database.entity.BonusEntity).
              | Expected:
              |""".trimMargin() + _infoBonususer + """
              |
              | Found:
              |""".trimMargin() + _existingBonususer)
        }
        // nonactivatedbonus uses an AUTOINCREMENT INTEGER key, so unlike bonususer it can hold
        // several rows for the same driverId and typeName.
        val _columnsNonactivatedbonus: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNonactivatedbonus.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNonactivatedbonus.put("typeName", TableInfo.Column("typeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNonactivatedbonus.put("driverId", TableInfo.Column("driverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNonactivatedbonus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNonactivatedbonus: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNonactivatedbonus: TableInfo = TableInfo("nonactivatedbonus", _columnsNonactivatedbonus, _foreignKeysNonactivatedbonus, _indicesNonactivatedbonus)
        val _existingNonactivatedbonus: TableInfo = read(connection, "nonactivatedbonus")
        if (!_infoNonactivatedbonus.equals(_existingNonactivatedbonus)) {
          return ValidationResult(false, """
              |nonactivatedbonus(com.garvenor.dornet.data.database.entity.NonactivatedBonusEntity).
              | Expected:
              |""".trimMargin() + _infoNonactivatedbonus + """
              |
              | Found:
              |""".trimMargin() + _existingNonactivatedbonus)
        }
        // tent is the first of six point tables with the same 19 columns: the shared set with
        // workingHours and count NOT NULL, and nothing else. shop, tires, alignments, store and
        // tech_inspection repeat it exactly, and favourite_points adds category.
        val _columnsTent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTent.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTent: TableInfo = TableInfo("tent", _columnsTent, _foreignKeysTent, _indicesTent)
        val _existingTent: TableInfo = read(connection, "tent")
        if (!_infoTent.equals(_existingTent)) {
          return ValidationResult(false, """
              |tent(com.garvenor.dornet.data.database.entity.TentEntity).
              | Expected:
              |""".trimMargin() + _infoTent + """
              |
              | Found:
              |""".trimMargin() + _existingTent)
        }
        // tent_road is checked against exactly three columns. An extra column in the file would
        // make read return four columns and fail the comparison.
        val _columnsTentRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTentRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTentRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTentRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTentRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTentRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTentRoad: TableInfo = TableInfo("tent_road", _columnsTentRoad, _foreignKeysTentRoad, _indicesTentRoad)
        val _existingTentRoad: TableInfo = read(connection, "tent_road")
        if (!_infoTentRoad.equals(_existingTentRoad)) {
          return ValidationResult(false, """
              |tent_road(com.garvenor.dornet.data.database.entity.TentRoadEntity).
              | Expected:
              |""".trimMargin() + _infoTentRoad + """
              |
              | Found:
              |""".trimMargin() + _existingTentRoad)
        }
        // shop expects the same columns as tent, with only the table name and the failure label
        // changed. A change to the shared point layout therefore has to be made in each block
        // separately.
        val _columnsShop: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShop.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShop.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShop: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShop: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShop: TableInfo = TableInfo("shop", _columnsShop, _foreignKeysShop, _indicesShop)
        val _existingShop: TableInfo = read(connection, "shop")
        if (!_infoShop.equals(_existingShop)) {
          return ValidationResult(false, """
              |shop(com.garvenor.dornet.data.database.entity.ShopEntity).
              | Expected:
              |""".trimMargin() + _infoShop + """
              |
              | Found:
              |""".trimMargin() + _existingShop)
        }
        // shop_road's key is TEXT, so ids such as 1 and 01 are stored as different text values and
        // form different rows.
        val _columnsShopRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShopRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShopRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShopRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShopRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShopRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShopRoad: TableInfo = TableInfo("shop_road", _columnsShopRoad, _foreignKeysShopRoad, _indicesShopRoad)
        val _existingShopRoad: TableInfo = read(connection, "shop_road")
        if (!_infoShopRoad.equals(_existingShopRoad)) {
          return ValidationResult(false, """
              |shop_road(com.garvenor.dornet.data.database.entity.ShopRoadEntity).
              | Expected:
              |""".trimMargin() + _infoShopRoad + """
              |
              | Found:
              |""".trimMargin() + _existingShopRoad)
        }
        // tires repeats the 19-column layout. As in every point table that has it, workingHours is
        // nullable TEXT.
        val _columnsTires: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTires.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTires.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTires: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTires: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTires: TableInfo = TableInfo("tires", _columnsTires, _foreignKeysTires, _indicesTires)
        val _existingTires: TableInfo = read(connection, "tires")
        if (!_infoTires.equals(_existingTires)) {
          return ValidationResult(false, """
              |tires(com.garvenor.dornet.data.database.entity.TiresEntity).
              | Expected:
              |""".trimMargin() + _infoTires + """
              |
              | Found:
              |""".trimMargin() + _existingTires)
        }
        // tire_road is checked after tires and before alignments. Because validation stops at the
        // first mismatch, a wrong tire_road hides any problem in the tables that follow.
        val _columnsTireRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTireRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTireRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTireRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTireRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTireRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTireRoad: TableInfo = TableInfo("tire_road", _columnsTireRoad, _foreignKeysTireRoad, _indicesTireRoad)
        val _existingTireRoad: TableInfo = read(connection, "tire_road")
        if (!_infoTireRoad.equals(_existingTireRoad)) {
          return ValidationResult(false, """
              |tire_road(com.garvenor.dornet.data.database.entity.TireNewRoadEntity).
              | Expected:
              |""".trimMargin() + _infoTireRoad + """
              |
              | Found:
              |""".trimMargin() + _existingTireRoad)
        }
        // alignments uses the 19-column point layout, with rating as REAL NOT NULL and
        // ratingPoints as nullable REAL. They are two separate columns, and both must stay in the
        // expected list.
        val _columnsAlignments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlignments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignments.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlignments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlignments: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlignments: TableInfo = TableInfo("alignments", _columnsAlignments, _foreignKeysAlignments, _indicesAlignments)
        val _existingAlignments: TableInfo = read(connection, "alignments")
        if (!_infoAlignments.equals(_existingAlignments)) {
          return ValidationResult(false, """
              |alignments(com.garvenor.dornet.data.database.entity.AligmentsEntity).
              | Expected:
              |""".trimMargin() + _infoAlignments + """
              |
              | Found:
              |""".trimMargin() + _existingAlignments)
        }
        // alignment_road.sorting is INTEGER, so ordering by it is numeric: 10 sorts after 9 here,
        // unlike the TEXT rate column in review.
        val _columnsAlignmentRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlignmentRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignmentRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlignmentRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlignmentRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlignmentRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlignmentRoad: TableInfo = TableInfo("alignment_road", _columnsAlignmentRoad, _foreignKeysAlignmentRoad, _indicesAlignmentRoad)
        val _existingAlignmentRoad: TableInfo = read(connection, "alignment_road")
        if (!_infoAlignmentRoad.equals(_existingAlignmentRoad)) {
          return ValidationResult(false, """
              |alignment_road(com.garvenor.dornet.data.database.entity.AlignmentRoadEntity).
              | Expected:
              |""".trimMargin() + _infoAlignmentRoad + """
              |
              | Found:
              |""".trimMargin() + _existingAlignmentRoad)
        }
        // favourite_points has the 19 shared columns plus category, for 20 in all. category is put
        // before count to follow the CREATE line, though the name-keyed comparison would accept
        // any order. favorit is nullable INTEGER here, as in the other point tables.
        val _columnsFavouritePoints: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavouritePoints.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouritePoints.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavouritePoints: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavouritePoints: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavouritePoints: TableInfo = TableInfo("favourite_points", _columnsFavouritePoints, _foreignKeysFavouritePoints, _indicesFavouritePoints)
        val _existingFavouritePoints: TableInfo = read(connection, "favourite_points")
        if (!_infoFavouritePoints.equals(_existingFavouritePoints)) {
          return ValidationResult(false, """
              |favourite_points(com.garvenor.dornet.data.database.entity.FavouritePointsEntity).
              | Expected:
              |""".trimMargin() + _infoFavouritePoints + """
              |
              | Found:
              |""".trimMargin() + _existingFavouritePoints)
        }
        // store repeats the 19-column layout. km is INTEGER NOT NULL here, as in every point
        // table, while canteen keeps its km as TEXT.
        val _columnsStore: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStore.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStore: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStore: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStore: TableInfo = TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore)
        val _existingStore: TableInfo = read(connection, "store")
        if (!_infoStore.equals(_existingStore)) {
          return ValidationResult(false, """
              |store(com.garvenor.dornet.data.database.entity.StoreEntity).
              | Expected:
              |""".trimMargin() + _infoStore + """
              |
              | Found:
              |""".trimMargin() + _existingStore)
        }
        // store_road is the last road table checked. All nine are validated, each with its own
        // failure label.
        val _columnsStoreRoad: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStoreRoad.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreRoad.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreRoad.put("sorting", TableInfo.Column("sorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoreRoad: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoreRoad: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStoreRoad: TableInfo = TableInfo("store_road", _columnsStoreRoad, _foreignKeysStoreRoad, _indicesStoreRoad)
        val _existingStoreRoad: TableInfo = read(connection, "store_road")
        if (!_infoStoreRoad.equals(_existingStoreRoad)) {
          return ValidationResult(false, """
              |store_road(com.garvenor.dornet.data.database.entity.StoreRoadEntity).
              | Expected:
              |""".trimMargin() + _infoStoreRoad + """
              |
              | Found:
              |""".trimMargin() + _existingStoreRoad)
        }
        // tech_inspection is the last point table checked and has no road table. The name passed
        // to read must match the created name exactly, underscore included.
        val _columnsTechInspection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTechInspection.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("lattitude", TableInfo.Column("lattitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("longtitude", TableInfo.Column("longtitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("km", TableInfo.Column("km", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("roadPart", TableInfo.Column("roadPart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("roadPartSorting", TableInfo.Column("roadPartSorting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("count", TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("lr", TableInfo.Column("lr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("hint", TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("uturn", TableInfo.Column("uturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("workingHours", TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("ratingPoints", TableInfo.Column("ratingPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("reviewsCount", TableInfo.Column("reviewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTechInspection.put("favorit", TableInfo.Column("favorit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTechInspection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTechInspection: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTechInspection: TableInfo = TableInfo("tech_inspection", _columnsTechInspection, _foreignKeysTechInspection, _indicesTechInspection)
        val _existingTechInspection: TableInfo = read(connection, "tech_inspection")
        if (!_infoTechInspection.equals(_existingTechInspection)) {
          return ValidationResult(false, """
              |tech_inspection(com.garvenor.dornet.data.database.entity.TechInspectionEntity).
              | Expected:
              |""".trimMargin() + _infoTechInspection + """
              |
              | Found:
              |""".trimMargin() + _existingTechInspection)
        }
        // acts lists no foreign keys of its own, because the link to documents is recorded only on
        // the child side, in the documents block. Its INTEGER id at key position 1 has no
        // AUTOINCREMENT, so acts rows keep whatever id the insert supplies.
        val _columnsActs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActs.put("customer_id", TableInfo.Column("customer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActs.put("date_from", TableInfo.Column("date_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActs.put("date_to", TableInfo.Column("date_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActs.put("df", TableInfo.Column("df", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActs.put("dt", TableInfo.Column("dt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActs.put("idate", TableInfo.Column("idate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActs: TableInfo = TableInfo("acts", _columnsActs, _foreignKeysActs, _indicesActs)
        val _existingActs: TableInfo = read(connection, "acts")
        if (!_infoActs.equals(_existingActs)) {
          return ValidationResult(false, """
              |acts(com.garvenor.dornet.data.database.entity.ActEntity).
              | Expected:
              |""".trimMargin() + _infoActs + """
              |
              | Found:
              |""".trimMargin() + _existingActs)
        }
        // documents is the one block that fills its foreign-key and index sets, so its check also
        // fails if the live table has lost the cascade rule or the act_id index.
        val _columnsDocuments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDocuments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocuments.put("act_id", TableInfo.Column("act_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocuments.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocuments.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDocuments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. CASCADE and NO ACTION must match the CREATE
        // line's ON DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysDocuments.add(TableInfo.ForeignKey("acts", "CASCADE", "NO ACTION", listOf("act_id"), listOf("id")))
        val _indicesDocuments: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are the name, the unique flag, the columns and their sort orders. This
        // is a non-unique index on act_id in ASC order, which is SQLite's order when CREATE INDEX
        // names none.
        _indicesDocuments.add(TableInfo.Index("index_documents_act_id", false, listOf("act_id"), listOf("ASC")))
        val _infoDocuments: TableInfo = TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments)
        val _existingDocuments: TableInfo = read(connection, "documents")
        if (!_infoDocuments.equals(_existingDocuments)) {
          return ValidationResult(false, """
              |documents(com.garvenor.dornet.data.database.entity.DocumentEntity).
              | Expected:
              |""".trimMargin() + _infoDocuments + """
              |
              | Found:
              |""".trimMargin() + _existingDocuments)
        }
        // reconcile_acts puts key position 1 on local_id. issued_date and url are expected
        // nullable and the other nine columns NOT NULL, so a row can be stored without an
        // issued_date or url.
        val _columnsReconcileActs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReconcileActs.put("local_id", TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("customer_id", TableInfo.Column("customer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("agent", TableInfo.Column("agent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("contract", TableInfo.Column("contract", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("contract_id", TableInfo.Column("contract_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("issued_date", TableInfo.Column("issued_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("period", TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("requested", TableInfo.Column("requested", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReconcileActs.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReconcileActs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReconcileActs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReconcileActs: TableInfo = TableInfo("reconcile_acts", _columnsReconcileActs, _foreignKeysReconcileActs, _indicesReconcileActs)
        val _existingReconcileActs: TableInfo = read(connection, "reconcile_acts")
        if (!_infoReconcileActs.equals(_existingReconcileActs)) {
          return ValidationResult(false, """
              |reconcile_acts(com.garvenor.dornet.data.database.entity.ReconcileActEntity).
              | Expected:
              |""".trimMargin() + _infoReconcileActs + """
              |
              | Found:
              |""".trimMargin() + _existingReconcileActs)
        }
        // In transactions, doc_id is the only nullable column. url is NOT NULL here, although the
        // url column in reconcile_acts may be null.
        val _columnsTransactions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTransactions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("customer_id", TableInfo.Column("customer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("doc_id", TableInfo.Column("doc_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("dt", TableInfo.Column("dt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("org_name", TableInfo.Column("org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("t_type", TableInfo.Column("t_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("pay_via_qr", TableInfo.Column("pay_via_qr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("tdate", TableInfo.Column("tdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTransactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTransactions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTransactions: TableInfo = TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions)
        val _existingTransactions: TableInfo = read(connection, "transactions")
        if (!_infoTransactions.equals(_existingTransactions)) {
          return ValidationResult(false, """
              |transactions(com.garvenor.dornet.data.database.entity.TransactionEntity).
              | Expected:
              |""".trimMargin() + _infoTransactions + """
              |
              | Found:
              |""".trimMargin() + _existingTransactions)
        }
        // client_cache holds one TEXT payload, cache_user, per INTEGER id. Both are NOT NULL, so
        // an absent cache entry can only be an absent row, never a row holding null.
        val _columnsClientCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsClientCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClientCache.put("cache_user", TableInfo.Column("cache_user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysClientCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesClientCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoClientCache: TableInfo = TableInfo("client_cache", _columnsClientCache, _foreignKeysClientCache, _indicesClientCache)
        val _existingClientCache: TableInfo = read(connection, "client_cache")
        if (!_infoClientCache.equals(_existingClientCache)) {
          return ValidationResult(false, """
              |client_cache(com.garvenor.dornet.data.database.entity.ClientCacheEntity).
              | Expected:
              |""".trimMargin() + _infoClientCache + """
              |
              | Found:
              |""".trimMargin() + _existingClientCache)
        }
        // company_cache has the same two-column shape, with cache_company as its payload. It is a
        // separate table from client_cache, so writes to one never touch the other.
        val _columnsCompanyCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCompanyCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCompanyCache.put("cache_company", TableInfo.Column("cache_company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompanyCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCompanyCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCompanyCache: TableInfo = TableInfo("company_cache", _columnsCompanyCache, _foreignKeysCompanyCache, _indicesCompanyCache)
        val _existingCompanyCache: TableInfo = read(connection, "company_cache")
        if (!_infoCompanyCache.equals(_existingCompanyCache)) {
          return ValidationResult(false, """
              |company_cache(com.garvenor.dornet.data.database.entity.CompanyCacheEntity).
              | Expected:
              |""".trimMargin() + _infoCompanyCache + """
              |
              | Found:
              |""".trimMargin() + _existingCompanyCache)
        }
        // reviews_cache is keyed by driver_id, so writing a second payload for the same driver_id
        // collides with the first row unless the insert replaces it.
        val _columnsReviewsCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReviewsCache.put("driver_id", TableInfo.Column("driver_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReviewsCache.put("cache_reviews", TableInfo.Column("cache_reviews", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReviewsCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReviewsCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReviewsCache: TableInfo = TableInfo("reviews_cache", _columnsReviewsCache, _foreignKeysReviewsCache, _indicesReviewsCache)
        val _existingReviewsCache: TableInfo = read(connection, "reviews_cache")
        if (!_infoReviewsCache.equals(_existingReviewsCache)) {
          return ValidationResult(false, """
              |reviews_cache(com.garvenor.dornet.data.database.entity.ReviewsCacheEntity).
              | Expected:
              |""".trimMargin() + _infoReviewsCache + """
              |
              | Found:
              |""".trimMargin() + _existingReviewsCache)
        }
        // history_cache has the same layout as reviews_cache, with cache_history as the payload
        // under a driver_id key.
        val _columnsHistoryCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHistoryCache.put("driver_id", TableInfo.Column("driver_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryCache.put("cache_history", TableInfo.Column("cache_history", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoryCache: TableInfo = TableInfo("history_cache", _columnsHistoryCache, _foreignKeysHistoryCache, _indicesHistoryCache)
        val _existingHistoryCache: TableInfo = read(connection, "history_cache")
        if (!_infoHistoryCache.equals(_existingHistoryCache)) {
          return ValidationResult(false, """
              |history_cache(com.garvenor.dornet.data.database.entity.HistoryCacheEntity).
              | Expected:
              |""".trimMargin() + _infoHistoryCache + """
              |
              | Found:
              |""".trimMargin() + _existingHistoryCache)
        }
        // driver_service gives each row its own AUTOINCREMENT id, so nothing in the schema stops
        // two rows with the same pointId and serviceId.
        val _columnsDriverService: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDriverService.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDriverService.put("pointId", TableInfo.Column("pointId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDriverService.put("serviceId", TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDriverService.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDriverService.put("activated", TableInfo.Column("activated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDriverService: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDriverService: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDriverService: TableInfo = TableInfo("driver_service", _columnsDriverService, _foreignKeysDriverService, _indicesDriverService)
        val _existingDriverService: TableInfo = read(connection, "driver_service")
        if (!_infoDriverService.equals(_existingDriverService)) {
          return ValidationResult(false, """
              |driver_service(com.garvenor.dornet.data.database.entity.DriverServiceEntity).
              | Expected:
              |""".trimMargin() + _infoDriverService + """
              |
              | Found:
              |""".trimMargin() + _existingDriverService)
        }
        // push_ack_events is the last table checked. It expects an AUTOINCREMENT id; deliveryId,
        // type and at as TEXT NOT NULL; and createdAt as INTEGER NOT NULL.
        val _columnsPushAckEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPushAckEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAckEvents.put("deliveryId", TableInfo.Column("deliveryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAckEvents.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAckEvents.put("at", TableInfo.Column("at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAckEvents.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPushAckEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPushAckEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPushAckEvents: TableInfo = TableInfo("push_ack_events", _columnsPushAckEvents, _foreignKeysPushAckEvents, _indicesPushAckEvents)
        val _existingPushAckEvents: TableInfo = read(connection, "push_ack_events")
        if (!_infoPushAckEvents.equals(_existingPushAckEvents)) {
          return ValidationResult(false, """
              |push_ack_events(com.garvenor.dornet.data.database.entity.PushAckEventEntity).
              | Expected:
              |""".trimMargin() + _infoPushAckEvents + """
              |
              | Found:
              |""".trimMargin() + _existingPushAckEvents)
        }
        // Reached only when all 42 tables matched. The null second argument means there is no
        // error message.
        return ValidationResult(true, null)
      }
    }
    // Handed back to the base class, which calls the delegate's methods while opening the file.
    return _openDelegate
  }

  /**
   * Tells the invalidation tracker which tables to watch. The shadow-table map is empty because
   * there is no FTS table, and the view map is empty because the schema declares no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // All 42 table names are listed, so observers can be told about writes to any of them. A table
    // left out of this list could change without notifying anyone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "parking", "renleto", "wash", "parking_road", "mailpoints", "mailpoints_road", "renleto_road", "wash_road", "photo", "review", "service", "description", "bonus", "unusedbonus", "canteen", "activegiveaway", "giveawayinfo", "user", "bonususer", "nonactivatedbonus", "tent", "tent_road", "shop", "shop_road", "tires", "tire_road", "alignments", "alignment_road", "favourite_points", "store", "store_road", "tech_inspection", "acts", "documents", "reconcile_acts", "transactions", "client_cache", "company_cache", "reviews_cache", "history_cache", "driver_service", "push_ack_events")
  }

  /**
   * Deletes the rows of all 42 tables but keeps the tables themselves, along with their columns,
   * keys and index.
   */
  public override fun clearAllTables() {
    // The true first argument tells performClear that the schema has foreign keys (documents
    // references acts). Foreign key checks are therefore held off while rows are deleted, and the
    // order of names does not have to put documents before acts.
    super.performClear(true, "parking", "renleto", "wash", "parking_road", "mailpoints",
        "mailpoints_road", "renleto_road", "wash_road", "photo", "review", "service",
        "description", "bonus", "unusedbonus", "canteen", "activegiveaway", "giveawayinfo", "user",
        "bonususer", "nonactivatedbonus", "tent", "tent_road", "shop", "shop_road", "tires",
        "tire_road", "alignments", "alignment_road", "favourite_points", "store", "store_road",
        "tech_inspection", "acts", "documents", "reconcile_acts", "transactions", "client_cache",
        "company_cache", "reviews_cache", "history_cache", "driver_service", "push_ack_events")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room checks this
   * map against the converter instances given to the database builder. The keys are the interface
   * types the accessors return, not the Impl classes: roadDao() returns RoadDao, so RoadDao::class maps to
   * RoadDaoImpl's converters. Adding a DAO means adding both its accessor and an entry here.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // A new map is built on each call, so no caller can change a shared copy.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // getRequiredConverters is called on the implementation class itself, not on an instance, so
    // filling this map builds no DAO and leaves the lazy fields untouched.
    _typeConvertersMap.put(RoadDao::class, RoadDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PushAckEventDao::class, PushAckEventDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PhotoDao::class, PhotoDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ReviewDao::class, ReviewDaoImpl.getRequiredConverters())
    // RoomServiceDao has no Impl suffix, but it is the class behind ServiceDao, as
    // roomServiceDao() shows.
    _typeConvertersMap.put(ServiceDao::class, RoomServiceDao.getRequiredConverters())
    // The key is RoomDescriptionDao because descriptionDao() returns that type. The implementation
    // is DescriptionDaoImpl, so here the key and the implementation do not share a name stem.
    _typeConvertersMap.put(RoomDescriptionDao::class, DescriptionDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(GiveawayDao::class, GiveawayDaoImpl.getRequiredConverters())
    // This is the last entry. Eight DAO types are listed, one for each lazy field above.
    _typeConvertersMap.put(ActDocumentDao::class, ActDocumentDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, because no auto-migration in this database needs a spec class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The spec map passed in is not read, and the empty list returned means there are no automatic
   * migration steps for this database.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The list stays empty, so every schema change between versions must come from migrations
    // other than auto-migrations.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the shared GiveawayDaoImpl, typed as GiveawayDao. The lazy field builds it on the
   * first call.
   */
  public override fun giveawayDao(): GiveawayDao {
    return this.`giveawayDao`.value
  }

  /**
   * Returns the shared RoadDaoImpl, typed as RoadDao.
   */
  public override fun roadDao(): RoadDao {
    // Reading value runs the lazy block on the first call only; later calls return the cached
    // RoadDaoImpl without any new work.
    return this.`roadDao`.value
  }

  /**
   * Returns the shared DescriptionDaoImpl, typed as RoomDescriptionDao.
   */
  public override fun descriptionDao(): RoomDescriptionDao {
    // After the first call, reading the lazy value does no work, so callers may fetch the DAO each
    // time instead of holding on to it.
    return this.`descriptionDao`.value
  }

  /**
   * Returns the shared ActDocumentDaoImpl, typed as ActDocumentDao. All users of actDocumentDao()
   * share that one object.
   */
  public override fun actDocumentDao(): ActDocumentDao {
    return this.`actDocumentDao`.value
  }

  /**
   * Returns the shared PhotoDaoImpl, typed as PhotoDao.
   */
  public override fun photoDao(): PhotoDao {
    // Because lazy is synchronized by default, two threads calling photoDao() at the same moment
    // still get the same object.
    return this.`photoDao`.value
  }

  /**
   * Returns the shared PushAckEventDaoImpl, typed as PushAckEventDao.
   */
  public override fun pushAckEventDao(): PushAckEventDao {
    // Only the interface type leaves this class, so code using pushAckEventDao() depends on
    // PushAckEventDao and not on the implementation.
    return this.`pushAckEventDao`.value
  }

  /**
   * Returns the shared ReviewDaoImpl, typed as ReviewDao.
   */
  public override fun reviewDao(): ReviewDao {
    // Returns without touching the database; the only work is the one-time lazy construction on
    // the first call.
    return this.`reviewDao`.value
  }

  /**
   * Returns the shared RoomServiceDao, typed as ServiceDao.
   */
  public override fun roomServiceDao(): ServiceDao {
    // Its converter entry is registered under ServiceDao, the return type here, so the accessor
    // type and the map key must stay the same.
    return this.`roomServiceDao`.value
  }
}
