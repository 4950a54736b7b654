/*
 * Declares storage for giveaways and bonuses, keyed by giveawayId or driverId where a method takes
 * a key. Active giveaways and the bonus each have two reads over the same entity type: a blocking
 * getter and a Single finder.
 */
package app.dao;

import io.reactivex.Single;

import java.util.List;

import app.model.ActiveGiveawayEntity;
import app.model.BonusEntity;
import app.model.BonusTypeEntity;
import app.model.GiveawayInfoEntity;
import app.model.DriverTypeInfo;
import app.model.UnusedBonusEntity;

/**
 * Inserts each take a single entity. Key lookups and request getters return a Single, while
 * getActiveGiveaways and getBonus return directly.
 */
public interface GiveawayDao {

    void insertGiveawayInfo(GiveawayInfoEntity entity);

    void insertActiveGiveaway(ActiveGiveawayEntity entity);

    void insertBonusType(BonusTypeEntity entity);

    void insertBonus(BonusEntity entity);

    /**
     * Takes no key, so it cannot select one bonus by id, unlike deleteUnusedBonus, which takes a
     * driverId.
     */
    void deleteBonus();

    void insertUnusedBonus(UnusedBonusEntity entity);

    Single<BonusEntity> findBonus();

    Single<List<GiveawayInfoEntity>> findGiveawayInfo(String giveawayId);

    List<ActiveGiveawayEntity> getActiveGiveaways();

    void deleteUnusedBonus(String driverId);

    void insertNonactivatedBonus(DriverTypeInfo entity);

    Single<List<ActiveGiveawayEntity>> findActiveGiveaways();

    BonusEntity getBonus();

}
