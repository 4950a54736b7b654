package app.dao;

import reactive.AsyncResult;
import reactive.AsyncStream;

import java.util.ArrayList;
import java.util.List;

import app.model.HistoryCacheEntity;
import app.model.CompanyCacheEntity;
import app.model.ParkingRoadEntity;
import app.model.RoadItem;
import app.model.ReviewCache;
import app.model.ShopRoadEntity;
import app.model.SortedItemEntity;
import app.model.StoreRoadEntity;
import app.model.TentRoadEntity;
import app.model.RenleToRoadEntity;
import app.model.UserCacheEntity;
import app.model.UserModelEntity;
import app.model.WashRoadEntity;

/**
 * Access point for cached road, user, review and company records. Methods returning AsyncResult
 * deliver their result through it; the list methods and getShop return directly.
 */
public interface Dao {

    /**
     * setCachedCount, setCounter and setPriority share the (String, int) shape, so calling the
     * wrong one still compiles.
     */
    void setCachedCount(String name, int count);

    AsyncResult findById(String id);

    void insertRoadItem(RoadItem item);

    /**
     * Bulk methods take ArrayList, not List, so callers must pass that concrete type or copy into
     * one.
     */
    void insertRecords(ArrayList records);

    AsyncResult findByName(String name);

    AsyncResult findByKey(String key);

    void updateRecords(ArrayList records);

    void insertUserCache(UserCacheEntity entity);

    AsyncResult findByCode(String code);

    AsyncResult findByTag(String tag);

    AsyncResult findByCategory(String category);

    AsyncResult findByType(String type);

    AsyncResult getAll();

    AsyncResult getCount();

    AsyncResult getFirst();

    AsyncResult findByStatus(String status);

    AsyncResult getLast();

    void deleteRecords(ArrayList records);

    AsyncResult getSummary();

    AsyncResult getVersion();

    List listAll();

    void insertParking(ParkingRoadEntity entity);

    void upsertRecords(ArrayList records);

    AsyncResult findByOwner(String owner);

    AsyncResult findByTitle(String title);

    void insertAll(ArrayList records);

    void insertReviewCache(ReviewCache entity);

    void insertStore(StoreRoadEntity entity);

    void insertTent(TentRoadEntity entity);

    void insertOrIgnore(ArrayList records);

    void insertWash(WashRoadEntity entity);

    AsyncResult findByLabel(String label);

    AsyncResult findByGroup(String group);

    void removeAll(ArrayList records);

    AsyncResult findByRegion(String region);

    void insertHistory(HistoryCacheEntity entity);

    void insertSortedItem(SortedItemEntity entity);

    AsyncResult findByCountry(String country);

    /**
     * Returns an AsyncStream rather than a single AsyncResult, unlike getAll.
     */
    AsyncStream observeAll();

    AsyncResult getTimestamp();

    void replaceAll(ArrayList records);

    void insertRenleTo(RenleToRoadEntity entity);

    AsyncResult getStatus();

    void clearCache();

    AsyncResult getTotals();

    void setCounter(String name, int value);

    ShopRoadEntity getShop();

    AsyncResult getLatest();

    void saveAll(ArrayList records);

    void clearAll();

    AsyncResult getOldest();

    AsyncResult findByCity(String city);

    AsyncResult getRecent();

    void appendAll(ArrayList records);

    AsyncResult getPending();

    AsyncResult findByAddress(String address);

    List listNames();

    /**
     * Four adjacent String parameters mean swapped timestamp, name, stamp or code arguments still
     * compile, so check argument order by hand.
     */
    void insertFull(int id, String timestamp, String name, String stamp, String code, String ownerType);

    void setPriority(String name, int priority);

    void mergeAll(ArrayList records);

    List listKeys();

    AsyncResult getActive();

    void insertCompany(CompanyCacheEntity entity);

    void insertUserModel(UserModelEntity entity);

    AsyncResult findByReference(String reference);

    AsyncResult findByPath(String path);

    AsyncResult getDefaults();

    AsyncResult getSettings();

    void insertShop(ShopRoadEntity entity);

}
