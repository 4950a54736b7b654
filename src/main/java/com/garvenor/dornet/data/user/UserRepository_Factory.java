/*
 * Builds UserRepository objects for Dagger from three stored providers. Each get() resolves an
 * Api, an EntityMapper and a RoadDao and passes them to newInstance, which calls the
 * UserRepository constructor.
 */
package com.garvenor.dornet.data.user;

import com.garvenor.dornet.data.api.Api;
import app.dao.RoadDao;
import app.mapper.EntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Api> apiServiceProvider;

  private final Provider<EntityMapper> dataMapperProvider;

  private final Provider<RoadDao> dataDaoProvider;

  public UserRepository_Factory(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(apiServiceProvider.get(), dataMapperProvider.get(), dataDaoProvider.get());
  }

  public static UserRepository_Factory create(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    return new UserRepository_Factory(apiServiceProvider, dataMapperProvider, dataDaoProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a UserRepository
   * without a factory object. get() goes through it too, so construction stays in one place.
   */
  public static UserRepository newInstance(Api apiService, EntityMapper dataMapper, RoadDao dataDao) {
    return new UserRepository(apiService, dataMapper, dataDao);
  }
}
