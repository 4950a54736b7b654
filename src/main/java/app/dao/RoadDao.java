/*
 * Declares the local cache of roadside points and the data around them. Point kinds such as
 * stores, shops, washes, parkings, tents, tires, tire services (kept as RenleToEntity) and
 * alignments are written as a list and read per road name, by id, or both. Each kind's road link
 * rows are inserted one at a time and listed without a filter. History and review caches are keyed
 * by a String driverId, while the client and company caches take no key.
 */
package app.dao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import app.model.AligmentsEntity;
import app.model.CompanyCacheEntity;
import app.model.FavouritePointsEntity;
import app.model.HistoryCacheEntity;
import app.model.MailPointEntity;
import app.model.MailPointRoadEntity;
import app.model.ParkingEntity;
import app.model.ParkingRoadEntity;
import app.model.RenleToEntity;
import app.model.RenleToRoadEntity;
import app.model.ReviewCache;
import app.model.RoadItem;
import app.model.ShopEntity;
import app.model.ShopRoadEntity;
import app.model.SortedItemEntity;
import app.model.StoreEntity;
import app.model.StoreRoadEntity;
import app.model.TechInspectionEntity;
import app.model.TentEntity;
import app.model.TentRoadEntity;
import app.model.TiresEntity;
import app.model.UserCacheEntity;
import app.model.UserModelEntity;
import app.model.WashEntity;
import app.model.WashRoadEntity;

/**
 * Access point for cached points, roads, the user and the client caches; RoadDaoImpl runs its SQL.
 * Methods returning Single or Flowable run their query on subscription; the others block.
 */
public interface RoadDao {

    /**
     * favorit is an int flag rather than a boolean; updateParkingFavorite and
     * updateRenleToFavorite take the same id and int pair, each for its own point kind.
     */
    void updateAlignmentFavorite(String id, int favorit);

    Single<List<StoreEntity>> getStores(String roadName);

    /**
     * Takes the general RoadItem, while the other road inserts each take their own kind's road
     * entity.
     */
    void insertNewTireRoad(RoadItem tireRoadEntity);

    void insertParkings(ArrayList<ParkingEntity> parkingEntities);

    Single<TentEntity> getTentById(String id);

    Single<TiresEntity> getTiresById(String id);

    void insertShops(ArrayList<ShopEntity> shopEntities);

    void insertParkingRoad(ParkingRoadEntity parkingRoadEntity);

    Single<List<ShopEntity>> getShops(String roadName);

    Single<List<WashEntity>> getWashes(String roadName);

    Single<HistoryCacheEntity> getHistoryCache(String driverId);

    Single<ParkingEntity> getParkingById(String id);

    /**
     * Despite its broad name, the element type is WashEntity, so this lists washes without the
     * road filter that getWashes applies.
     */
    Single<List<WashEntity>> getAll();

    Single<UserCacheEntity> getClientCache();

    /**
     * Tire services are RenleToEntity records: insertTireServices writes them, and getRenleToById
     * and getTireServicesByRoad read one record or one road's records.
     */
    Single<List<RenleToEntity>> getTireServices();

    Single<ShopEntity> getShopById(String id);

    Single<CompanyCacheEntity> getCompanyCache();

    void insertTents(ArrayList<TentEntity> tentEntities);

    Single<List<ShopRoadEntity>> getShopRoads();

    Single<List<RenleToRoadEntity>> getRenleToRoads();

    /**
     * Blocking read of every user row, beside getStatus and getNext, which each yield a single
     * UserModelEntity.
     */
    List<UserModelEntity> getUsers();

    void insertTentRoad(TentRoadEntity tentRoadEntity);

    void insertAlignments(ArrayList<AligmentsEntity> alignments);

    Single<List<MailPointEntity>> getMailPoints(String roadName);

    Single<AligmentsEntity> getAlignmentById(String id);

    void insertStores(ArrayList<StoreEntity> storeEntities);

    void insertRenleToRoad(RenleToRoadEntity renleToRoadEntity);

    /**
     * Alignment road links use SortedItemEntity, the same type that getAlignmentRoads returns.
     */
    void insertAlignmentRoad(SortedItemEntity alignmentRoadEntity);

    void insertClientCache(UserCacheEntity clientCacheEntity);

    void insertMailPoints(ArrayList<MailPointEntity> mailPointEntities);

    void insertHistoryCache(HistoryCacheEntity historyCacheEntity);

    Single<ReviewCache> getReviewsCache(String driverId);

    Single<List<TentEntity>> getTentsByRoad(String roadName);

    void insertFavouritePoints(ArrayList<FavouritePointsEntity> favouritePoints);

    Single<List<ParkingEntity>> getParkingsByRoad(String roadName);

    void insertShopRoad(ShopRoadEntity shopRoadEntity);

    void insertWashRoad(WashRoadEntity washRoadEntity);

    Single<WashEntity> getWashById(String id);

    /**
     * Mail points have three reads: this stream over the whole list, the per-road Single
     * getMailPoints(roadName), and the blocking getMailPoints().
     */
    Flowable<List<MailPointEntity>> observeMailPoints();

    Single<List<MailPointRoadEntity>> getMailPointRoads();

    void insertTires(ArrayList<TiresEntity> tires);

    void insertCompanyCache(CompanyCacheEntity companyCacheEntity);

    Single<List<SortedItemEntity>> getAlignmentRoads();

    void deleteUsers();

    Single<List<ParkingEntity>> getParkings();

    void updateParkingFavorite(String id, int favorit);

    /**
     * Blocking, unlike getNext, which returns its UserModelEntity as a Single.
     */
    UserModelEntity getStatus();

    Single<List<TentRoadEntity>> getTentRoads();

    void insertTechInspections(ArrayList<TechInspectionEntity> techInspectionEntities);

    void deleteFavouritePoints();

    /**
     * Overload without a road name; getShops(roadName) filters by road.
     */
    Single<List<ShopEntity>> getShops();

    Single<List<AligmentsEntity>> getAlignmentsByRoad(String roadName);

    Single<List<WashRoadEntity>> getWashRoads();

    void insertWashes(ArrayList<WashEntity> washEntities);

    Single<List<TentEntity>> getTents();

    Single<RenleToEntity> getRenleToById(String id);

    List<MailPointEntity> getMailPoints();

    /**
     * driverId is an int here, while getHistoryCache and getReviewsCache take a String driverId.
     */
    void updateUser(int driverId, String secondName, String firstName, String patronymicName, String tractorNum, String trailerNum);

    void updateRenleToFavorite(String id, int favorit);

    void insertTireServices(ArrayList<RenleToEntity> renleToEntities);

    /**
     * Favourite points are handled only as a whole: the insert takes a list, deleteFavouritePoints
     * takes no key, and this read blocks.
     */
    List<FavouritePointsEntity> getFavouritePoints();

    Single<List<ParkingRoadEntity>> getParkingRoads();

    void insertStoreRoad(StoreRoadEntity storeRoadEntity);

    void insertReviewsCache(ReviewCache reviewsCacheEntity);

    Single<StoreEntity> getStoreById(String id);

    Single<List<RenleToEntity>> getTireServicesByRoad(String roadName);

    Single<List<StoreRoadEntity>> getStoreRoads();

    Single<UserModelEntity> getNext();

    void insertUser(UserModelEntity userModelEntity);

}
