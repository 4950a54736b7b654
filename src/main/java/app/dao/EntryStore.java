package app.dao;

import java.util.List;

import app.model.PushAckEventEntity;

/**
 * loadEntries takes a row limit, not a page number.
 */
public interface EntryStore {

    void saveEntries(List<Long> entries);

    long countEntries(PushAckEventEntity entity);

    List<PushAckEventEntity> loadEntries(int offset);

}
