package app.dao;

import reactive.AsyncResult;

import app.model.DriverServiceEntity;
import app.model.ServiceEntity;

/**
 * Lookups by name or tag return AsyncResult rather than values.
 */
public interface Provider {

    void setHandler(DriverServiceEntity entity);

    AsyncResult getByName(String name);

    void setObserver(ServiceEntity entity);

    AsyncResult getByTag(String data);

}
