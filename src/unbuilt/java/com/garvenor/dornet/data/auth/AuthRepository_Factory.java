/*
 * Builds AuthRepository instances for Dagger from six dependencies: the Api, a DataMapper and
 * DataDao pair, a BonusDao and BonusMapper pair, and a SharedPreferencesHelper. The constructor
 * only keeps the six providers; nothing is fetched until get(), which asks each provider once and
 * passes the results on to newInstance. Nothing is cached, so each get() yields a fresh
 * repository.
 */
package com.garvenor.dornet.data.auth;

import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.database.dao.BonusDao;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.BonusMapper;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.utils.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<Api> apiServiceProvider;

  private final Provider<DataMapper> dataMapperProvider;

  private final Provider<DataDao> dataDaoProvider;

  private final Provider<BonusDao> bonusDaoProvider;

  private final Provider<BonusMapper> bonusMapperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * A null provider is only noticed when get() first calls it, as a NullPointerException.
   */
  public AuthRepository_Factory(Provider<Api> apiServiceProvider,
      Provider<DataMapper> dataMapperProvider, Provider<DataDao> dataDaoProvider,
      Provider<BonusDao> bonusDaoProvider, Provider<BonusMapper> bonusMapperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.bonusDaoProvider = bonusDaoProvider;
    this.bonusMapperProvider = bonusMapperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are asked left to right in the constructor's parameter order; if one throws, those
    // after it are never asked and no repository is built.
    return newInstance(apiServiceProvider.get(), dataMapperProvider.get(), dataDaoProvider.get(), bonusDaoProvider.get(), bonusMapperProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static AuthRepository_Factory create(Provider<Api> apiServiceProvider,
      Provider<DataMapper> dataMapperProvider, Provider<DataDao> dataDaoProvider,
      Provider<BonusDao> bonusDaoProvider, Provider<BonusMapper> bonusMapperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AuthRepository_Factory(apiServiceProvider, dataMapperProvider, dataDaoProvider, bonusDaoProvider, bonusMapperProvider, sharedPreferencesHelperProvider);
  }

  /**
   * Takes ready objects, so callers outside Dagger can build an AuthRepository using the same
   * argument order that get() uses.
   */
  public static AuthRepository newInstance(Api apiService, DataMapper dataMapper,
      DataDao dataDao, BonusDao bonusDao, BonusMapper bonusMapper,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new AuthRepository(apiService, dataMapper, dataDao, bonusDao, bonusMapper, sharedPreferencesHelper);
  }
}
