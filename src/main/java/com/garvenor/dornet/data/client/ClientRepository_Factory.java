/*
 * Creates ClientRepository objects for Dagger, holding providers for an Api, an EntityMapper and a
 * RoadDao and resolving them only inside get().
 */
package com.garvenor.dornet.data.client;

import com.garvenor.dornet.data.api.Api;
import app.dao.RoadDao;
import app.mapper.EntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientRepository_Factory implements Factory<ClientRepository> {
  private final Provider<Api> apiServiceProvider;

  private final Provider<EntityMapper> dataMapperProvider;

  private final Provider<RoadDao> dataDaoProvider;

  public ClientRepository_Factory(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  @Override
  public ClientRepository get() {
    // All three providers are asked once per call, in the order the ClientRepository constructor
    // takes them, and a new repository is returned each time; no instance is kept here.
    return newInstance(apiServiceProvider.get(), dataMapperProvider.get(), dataDaoProvider.get());
  }

  public static ClientRepository_Factory create(Provider<Api> apiServiceProvider,
      Provider<EntityMapper> dataMapperProvider, Provider<RoadDao> dataDaoProvider) {
    return new ClientRepository_Factory(apiServiceProvider, dataMapperProvider, dataDaoProvider);
  }

  public static ClientRepository newInstance(Api apiService, EntityMapper dataMapper,
      RoadDao dataDao) {
    // Builds a repository straight from supplied objects, bypassing the providers.
    return new ClientRepository(apiService, dataMapper, dataDao);
  }
}
