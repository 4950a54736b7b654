package app.dao;

import io.reactivex.Single;

import java.util.List;

import app.model.DriverServiceEntity;
import app.model.ServiceEntity;

/**
 * Lookups by id return a Single rather than values.
 */
public interface ServiceDao {

    void insertDriverService(DriverServiceEntity entity);

    Single<List<ServiceEntity>> findServicesById(String id);

    void insertService(ServiceEntity entity);

    Single<List<DriverServiceEntity>> findDriverServicesByPoint(String pointId);

}
