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
 * Setters each take a single entity. Key lookups and request getters return a Single, while
 * getAllItems and getCurrentCursor return directly.
 */
public interface Store2 {

    void setSettings(GiveawayInfoEntity entity);

    void setFilter(ActiveGiveawayEntity entity);

    void setSort(BonusTypeEntity entity);

    void setCursor(BonusEntity entity);

    void clearAll();

    void setSyncState(UnusedBonusEntity entity);

    Single<BonusEntity> getPendingRequest();

    Single<List<GiveawayInfoEntity>> getItemByKey(String text);

    List<ActiveGiveawayEntity> getAllItems();

    void removeItem(String text);

    void setPreferences(DriverTypeInfo entity);

    Single<List<ActiveGiveawayEntity>> getCurrentRequest();

    BonusEntity getCurrentCursor();

}
