/*
 * Builds CarRepository instances for Dagger from an Api, an EntityMapper and a RoadDao, each held
 * as a provider until it is needed.
 */
package com.garvenor.dornet.data.car;

import com.garvenor.dornet.data.api.Api;
import app.dao.RoadDao;
import app.mapper.EntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarRepository_Factory implements Factory<CarRepository> {
  private final Provider<Api> apiServiceProvider;

  private final Provider<EntityMapper> dataMapperProvider;

  private final Provider<RoadDao> dataDaoProvider;

  public CarRepository_Factory(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  @Override
  public CarRepository get() {
    // Each get() asks all three providers in constructor order and returns a new CarRepository;
    // nothing is cached here, so two calls give two distinct repositories.
    return newInstance(apiServiceProvider.get(), dataMapperProvider.get(), dataDaoProvider.get());
  }

  public static CarRepository_Factory create(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    return new CarRepository_Factory(apiServiceProvider, dataMapperProvider, dataDaoProvider);
  }

  public static CarRepository newInstance(Api apiService, EntityMapper dataMapper,
      RoadDao dataDao) {
    // Can also be used without providers, passing ready objects straight to the constructor.
    return new CarRepository(apiService, dataMapper, dataDao);
  }
}
