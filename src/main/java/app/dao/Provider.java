package app.dao;

import io.reactivex.Single;

import java.util.List;

import app.model.DriverServiceEntity;
import app.model.ServiceEntity;

/**
 * Lookups by name or tag return a Single rather than values.
 */
public interface Provider {

    void setHandler(DriverServiceEntity entity);

    Single<List<ServiceEntity>> getByName(String name);

    void setObserver(ServiceEntity entity);

    Single<List<DriverServiceEntity>> getByTag(String data);

}
