package app.dao;

import java.util.List;

import app.model.PushAckEventEntity;

/**
 * loadBatch takes a row limit, not a page number.
 */
public interface PushAckEventDao {

    void deleteByIds(List<Long> ids);

    long insert(PushAckEventEntity entity);

    List<PushAckEventEntity> loadBatch(int limit);

}
