/*
 * Builds TireInfoRepository objects for Dagger. The constructor only stores three providers. Each
 * get() pulls an Api, an EntityMapper and a RoadDao from them, in that order, and passes them to
 * newInstance, which calls the repository constructor directly.
 */
package com.garvenor.dornet.data.tire;

import com.garvenor.dornet.data.api.Api;
import app.dao.RoadDao;
import app.mapper.EntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TireInfoRepository_Factory implements Factory<TireInfoRepository> {
  private final Provider<Api> apiServiceProvider;

  private final Provider<EntityMapper> dataMapperProvider;

  private final Provider<RoadDao> dataDaoProvider;

  public TireInfoRepository_Factory(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  @Override
  public TireInfoRepository get() {
    // Java evaluates the arguments left to right, so the Api provider is asked first. Nothing is
    // cached in this class, so every call to get() constructs a fresh TireInfoRepository.
    return newInstance(apiServiceProvider.get(), dataMapperProvider.get(), dataDaoProvider.get());
  }

  public static TireInfoRepository_Factory create(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    return new TireInfoRepository_Factory(apiServiceProvider, dataMapperProvider, dataDaoProvider);
  }

  public static TireInfoRepository newInstance(Api apiService, EntityMapper dataMapper,
      RoadDao dataDao) {
    return new TireInfoRepository(apiService, dataMapper, dataDao);
  }
}
