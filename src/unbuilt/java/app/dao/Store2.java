package app.dao;

import reactive.AsyncResult;

import java.util.List;

import app.model.ActiveGiveawayEntity;
import app.model.BonusEntity;
import app.model.BonusType2;
import app.model.GiveawayInfoEntity;
import app.model.RegistrationRecord;
import app.model.UnusedBonusEntity;

/**
 * Setters each take a single entity. Key lookups and request getters return AsyncResult, while
 * getAllItems and getCurrentCursor return directly.
 */
public interface Store2 {

    void setSettings(GiveawayInfoEntity entity);

    void setFilter(ActiveGiveawayEntity entity);

    void setSort(BonusType2 entity);

    void setCursor(BonusEntity entity);

    void clearAll();

    void setSyncState(UnusedBonusEntity entity);

    AsyncResult getPendingRequest();

    AsyncResult getItemByKey(String text);

    List getAllItems();

    void removeItem(String text);

    void setPreferences(RegistrationRecord entity);

    AsyncResult getCurrentRequest();

    BonusEntity getCurrentCursor();

}
