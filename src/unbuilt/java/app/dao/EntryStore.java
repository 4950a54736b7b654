package app.dao;

import java.util.List;

import app.model.PushAckEventEntity;

/**
 * loadEntries takes an offset, not a page number.
 */
public interface EntryStore {

    void saveEntries(List entries);

    long countEntries(PushAckEventEntity entity);

    List loadEntries(int offset);

}
