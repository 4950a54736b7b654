/*
 * Gives Room access to the point catalogue, the user profile and saved favourites. Most point
 * kinds share one pattern: a main table of points, a road table that links point ids to a road by
 * name, bulk and single replace-on-conflict inserts, a read of all rows, a read by id, and an
 * inner join that returns the points linked to one road name. Favourite state is kept per point in
 * an is_favourite column and is changed by id through the update methods. Single methods query
 * when subscribed, while plain return types query at once on the caller's thread.
 */
package com.garvenor.dornet.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvenor.dornet.data.api.model.ParkingEntity
import com.garvenor.dornet.data.api.model.WashEntity
import com.garvenor.dornet.data.database.entity.AligmentsEntity
import app.model.SortedItemEntity as AlignmentRoadEntity
import com.garvenor.dornet.data.database.entity.FavouritePointsEntity
import com.garvenor.dornet.data.database.entity.MailPointEntity
import com.garvenor.dornet.data.database.entity.MailPointRoadEntity
import com.garvenor.dornet.data.database.entity.ParkingRoadEntity
import com.garvenor.dornet.data.database.entity.ShopEntity
import app.model.ShopRoadEntity
import com.garvenor.dornet.data.database.entity.StoreEntity
import app.model.StoreRoadEntity
import com.garvenor.dornet.data.database.entity.TentEntity
import app.model.TentRoadEntity
import app.model.RoadItem as TireNewRoadEntity
import com.garvenor.dornet.data.database.entity.RenleToEntity
import com.garvenor.dornet.data.database.entity.RenleToRoadEntity
import com.garvenor.dornet.data.database.entity.TiresEntity
import com.garvenor.dornet.data.database.entity.UserModelEntity
import app.model.WashRoadEntity

import io.reactivex.Single

@Dao
interface DataDao {

    /**
     * An empty table yields an empty list rather than an error.
     */
    @Query(" select * from $PARKING_TABLE")
    fun findAllParking(): Single<List<ParkingEntity?>>

    /**
     * Rows whose primary key already exists are overwritten, so inserting the same list again
     * replaces the stored rows rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllParking(parkingEntities: ArrayList<ParkingEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(parkingEntity: ParkingEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParkingRoad(parkingRoadEntity: ParkingRoadEntity)

    @Query(" select * from $PARKING_ROAD_TABLE")
    fun findParkingRoad(): Single<List<ParkingRoadEntity?>>

    /**
     * Emits EmptyResultSetException, not null, when no parking has this id, so subscribers must
     * handle the error path.
     */
    @Query(" select * from $PARKING_TABLE where id=:id")
    fun getParkingById(id: String): Single<ParkingEntity?>

    /**
     * Joins each parking to its road rows on parking_id and keeps those whose road_name equals
     * roadName exactly, so a parking appears once for each matching link row.
     */
    @Query(" select * from $PARKING_TABLE INNER JOIN $PARKING_ROAD_TABLE ON  $PARKING_TABLE.id=$PARKING_ROAD_TABLE.parking_id where $PARKING_ROAD_TABLE.road_name=:roadName  ")
    fun findParkingByRoad(roadName: String): Single<List<ParkingEntity?>>

    /**
     * Sets is_favourite on the row with this id; an id that matches no row changes nothing and
     * raises no error.
     */
    @Query("update $PARKING_TABLE SET is_favourite=:fav where id=:id ")
    fun updateParkingFav(id: String, fav: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllWash(washEntities: ArrayList<WashEntity>)

    @Query("update $WASH_TABLE SET is_favourite=:fav where id=:id ")
    fun updateWashFav(id: String, fav: Int)

    @Query(" select * from $WASH_TABLE")
    fun findAllWash(): Single<List<WashEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWashRoad(washRoadEntity: WashRoadEntity)

    @Query(" select * from $WASH_ROAD_TABLE")
    fun findWashRoad(): Single<List<WashRoadEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(washEntity: WashEntity)

    @Query(" select * from $WASH_TABLE where id=:id")
    fun getWashById(id: String): Single<WashEntity?>

    /**
     * Here roadName is compared with wash_road.wash_name rather than a road_name column, and the
     * join key is wash_id.
     */
    @Query(" select * from $WASH_TABLE INNER JOIN $WASH_ROAD_TABLE ON  $WASH_TABLE.id=$WASH_ROAD_TABLE.wash_id where $WASH_ROAD_TABLE.wash_name=:roadName  ")
    fun findWashByRoad(roadName: String): Single<List<WashEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllTires(renleToEntities: ArrayList<RenleToEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTireRoad(renleToRoadEntity: RenleToRoadEntity)

    @Query(" select * from $TIRE_ROAD_TABLE")
    fun findTireRoad(): Single<List<RenleToRoadEntity?>>

    /**
     * Tire services live in the renleto table, so this update touches only those rows and not the
     * tires table that updateTireNewFav changes.
     */
    @Query("update $TIRE_SERVICE_TABLE SET is_favourite=:fav where id=:id ")
    fun updateTireFav(id: String, fav: Int)

    @Query(" select * from $TIRE_SERVICE_TABLE")
    fun findAllTires(): Single<List<RenleToEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(renleToEntity: RenleToEntity)

    @Query(" select * from $TIRE_SERVICE_TABLE where id=:id")
    fun getTireById(id: String): Single<RenleToEntity?>

    /**
     * Joins renleto to renleto_road on tire_id and filters on road_name.
     */
    @Query(" select * from $TIRE_SERVICE_TABLE INNER JOIN $TIRE_ROAD_TABLE ON $TIRE_SERVICE_TABLE.id=$TIRE_ROAD_TABLE.tire_id where $TIRE_ROAD_TABLE.road_name=:roadName")
    fun findTireByRoad(roadName: String): Single<List<RenleToEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllStores(storeEntities: ArrayList<StoreEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStoreRoad(storeRoadEntity: StoreRoadEntity)

    @Query(" select * from $STORE_ROAD_TABLE")
    fun findStoreRoad(): Single<List<StoreRoadEntity?>>

    /**
     * Stores, shops, mail points and favourites are read in full by plain list methods that block
     * the calling thread instead of returning a Single.
     */
    @Query(" select * from $STORE_TABLE")
    fun findAllStores(): List<StoreEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(storeEntity: StoreEntity)

    @Query(" select * from $STORE_TABLE where id=:id")
    fun getStoreById(id: String): Single<StoreEntity?>

    /**
     * The road filter for stores is on store_road.store_name.
     */
    @Query(" select * from $STORE_TABLE INNER JOIN $STORE_ROAD_TABLE ON $STORE_TABLE.id=$STORE_ROAD_TABLE.store_id where $STORE_ROAD_TABLE.store_name=:roadName  ")
    fun findStoreByRoad(roadName: String): Single<List<StoreEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllShops(shopEntities: ArrayList<ShopEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShopRoad(shopRoadEntity: ShopRoadEntity)

    @Query(" select * from $SHOP_TABLE")
    fun findAllShops(): List<ShopEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shopEntity: ShopEntity)

    @Query(" select * from $SHOP_TABLE where id=:id")
    fun getShopById(id: String): Single<ShopEntity?>

    /**
     * Matches shop_road.shop_name against roadName, joined on shop_id.
     */
    @Query(" select * from $SHOP_TABLE INNER JOIN $SHOP_ROAD_TABLE ON $SHOP_TABLE.id=$SHOP_ROAD_TABLE.shop_id where $SHOP_ROAD_TABLE.shop_name=:roadName  ")
    fun findShopByRoad(roadName: String): Single<List<ShopEntity?>>

    /**
     * Joins every shop to its road rows with no filter and maps the combined columns onto
     * ShopRoadEntity, giving one entry per link row.
     */
    @Query(" select * from $SHOP_TABLE INNER JOIN $SHOP_ROAD_TABLE ON $SHOP_TABLE.id=$SHOP_ROAD_TABLE.shop_id  ")
    fun findShopRoad1(): List<ShopRoadEntity?>

    @Query(" select * from $SHOP_ROAD_TABLE ")
    fun findShopRoad(): Single<List<ShopRoadEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllMailPoints(mailPointEntities: ArrayList<MailPointEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMailPointRoad(mailPointEntity: MailPointRoadEntity)

    @Query(" select * from $MAIL_POINTS_TABLE")
    fun findAllMailPoints(): List<MailPointEntity?>


    /**
     * Filters on mailpoints_road.mail_point_name, joined on mail_point_id.
     */
    @Query(" select * from $MAIL_POINTS_TABLE INNER JOIN $MAIL_POINTS_ROAD_TABLE ON $MAIL_POINTS_TABLE.id=$MAIL_POINTS_ROAD_TABLE.mail_point_id where $MAIL_POINTS_ROAD_TABLE.mail_point_name=:roadName  ")
    fun findMailPointByRoad(roadName: String): Single<List<MailPointEntity?>>

    @Query(" select * from $MAIL_POINTS_ROAD_TABLE  ")
    fun findMailPointRoad(): Single<List<MailPointRoadEntity?>>

    @Query(" select * from $MAIL_POINTS_TABLE where id=:id")
    fun getMailPointByIdById(id: String): Single<MailPointEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAlignments(alignments: ArrayList<AligmentsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlignmentRoad(alignmentRoadEntity: AlignmentRoadEntity)

    @Query("select * from $ALIGNMENTS_TABLE")
    fun findAllAligments(): Single<List<AligmentsEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(alignment: AligmentsEntity)


    /**
     * Alignments join on id_align, and tents below join on id_tent, both filtering on road_name.
     */
    @Query("select * from $ALIGNMENTS_TABLE INNER JOIN $ALIGNMENT_ROAD_TABLE ON $ALIGNMENT_ROAD_TABLE.id_align=$ALIGNMENTS_TABLE.id WHERE $ALIGNMENT_ROAD_TABLE.road_name=:roadName")
    fun findAligmentPointByRoad(roadName: String): Single<List<AligmentsEntity?>>

    @Query("select  * from $ALIGNMENT_ROAD_TABLE")
    fun findAlignmentRoad(): Single<List<AlignmentRoadEntity?>>

    @Query("update $ALIGNMENTS_TABLE SET is_favourite=:fav where id=:id ")
    fun updateAligmentFav(id: String, fav: Int)

    @Query(" select * from $ALIGNMENTS_TABLE where id=:id")
    fun getAligmentById(id: String): Single<AligmentsEntity?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTentRoad(tentRoadEntity: TentRoadEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllTent(tentEntities: ArrayList<TentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tentEntity: TentEntity)


    @Query("select  * from $TENT_ROAD_TABLE ")
    fun findTentRoad(): Single<List<TentRoadEntity?>>

    @Query("select * from $TENT_TABLE where id=:id")
    fun getTentById(id: String): Single<TentEntity?>

    @Query("select * from $TENT_TABLE INNER JOIN $TENT_ROAD_TABLE ON $TENT_ROAD_TABLE.id_tent=$TENT_TABLE.id WHERE $TENT_ROAD_TABLE.road_name=:roadName")
    fun findTentByRoad(roadName: String): Single<List<TentEntity?>>

    /**
     * Both user reads take only the first row; on an empty table this Single errors, while
     * getUserModelEntity returns null.
     */
    @Query("select * from $USER_TABLE limit 1")
    fun findUserModelEntity(): Single<UserModelEntity?>

    @Query("select * from $USER_TABLE limit 1")
    fun getUserModelEntity(): UserModelEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userModelEntity: UserModelEntity)

    /**
     * Changes only the phone number of the row whose id equals driverId, whereas the overload
     * below rewrites the names and vehicle numbers.
     */
    @Query("update $USER_TABLE set phone_number=:phone where id=:driverId")
    fun updateUser(driverId: Int, phone: String)

    /**
     * All five text columns are overwritten together, so a caller changing one field must pass the
     * current values of the others.
     */
    @Query("update $USER_TABLE set second_name=:secondName, first_name=:firstName, patronymic_name=:patronymicName, " +
            "tractor_number=:tractorNum, trailer_number=:trailerNum where id=:driverId")
    fun updateUser(driverId: Int, secondName: String, firstName: String, patronymicName: String, tractorNum: String,
                    trailerNum: String)

    /**
     * Deletes every user row, after which both user reads find nothing.
     */
    @Query("DELETE FROM $USER_TABLE")
    fun clearUserModelTable()

    /**
     * Calling clearFavouriteTable before this replaces the whole set, while inserting alone keeps
     * stored rows whose ids are absent from the new list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllFavourites(favouritePoints: ArrayList<FavouritePointsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favouritePoint: FavouritePointsEntity)

    @Query(" select * from $FAVOURITE_POINTS where id=:id")
    fun getFavouritePointById(id: String): Single<FavouritePointsEntity?>

    @Query("DELETE FROM $FAVOURITE_POINTS")
    fun clearFavouriteTable()

    @Query(" select * from $FAVOURITE_POINTS")
    fun findAllFavourites(): List<FavouritePointsEntity?>

    /**
     * The tires table is separate from renleto, and its road links sit in tire_road keyed by
     * id_tire.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllNewTires(tires: java.util.ArrayList<TiresEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTireNewRoad(tireRoadEntity: TireNewRoadEntity)

    /**
     * Returns one entry per tire-road link, with the joined columns mapped onto the road item
     * type, and applies no road-name filter.
     */
    @Query("select * from $TIRES_NEW_TABLE INNER JOIN $TIRE_NEW_ROAD_TABLE ON $TIRE_NEW_ROAD_TABLE.id_tire=$TIRES_NEW_TABLE.id")
    fun findTireNewRoad(): List<TireNewRoadEntity?>

    @Query("select * from $TIRES_NEW_TABLE")
    fun findAllTiresNew(): Single<List<TiresEntity?>>

    @Query("select * from $TIRES_NEW_TABLE where id=:id")
    fun getTireNewById(id: String): Single<TiresEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tiresNew: TiresEntity)

    @Query("update $TIRES_NEW_TABLE SET is_favourite=:fav where id=:id ")
    fun updateTireNewFav(id: String, fav: Int)

    /**
     * Queries interpolate these constants, and Room checks each query against the entity schema at
     * compile time, so a renamed table has to change here and in its entity together.
     */
    companion object {
        const val PARKING_TABLE = "parking"
        const val PARKING_ROAD_TABLE = "parking_road"
        const val WASH_ROAD_TABLE = "wash_road"
        const val WASH_TABLE = "wash"
        const val TIRE_SERVICE_TABLE = "renleto"
        const val TIRE_ROAD_TABLE = "renleto_road"
        const val STORE_TABLE = "store"
        const val STORE_ROAD_TABLE = "store_road"
        const val SHOP_TABLE = "shop"
        const val SHOP_ROAD_TABLE = "shop_road"
        const val MAIL_POINTS_TABLE = "mailpoints"
        const val MAIL_POINTS_ROAD_TABLE = "mailpoints_road"
        const val TENT_ROAD_TABLE = "tent_road"
        const val TENT_TABLE = "tent"
        const val TIRES_NEW_TABLE = "tires"
        const val TIRE_NEW_ROAD_TABLE = "tire_road"
        const val ALIGNMENTS_TABLE = "alignments"
        const val ALIGNMENT_ROAD_TABLE = "alignment_road"
        const val USER_TABLE = "user"
        const val FAVOURITE_POINTS = "favourite_points"
        const val HISTORY_SERVICE = "history_services"
    }
}
