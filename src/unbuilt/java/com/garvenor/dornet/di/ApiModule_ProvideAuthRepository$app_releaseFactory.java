/*
 * Supplies the AuthRepository binding by delegating to ApiModule's
 * provideAuthRepository$app_release. The constructor only stores the module and six providers.
 * Each get() resolves all six in the order api, dataDao, dataMapper, bonusDao, bonusMapper,
 * sharedPreferencesHelper and hands the results to the static method. That method calls the module
 * and rejects a null result. The static create and the public constructor build equivalent
 * factories.
 */
package com.garvenor.dornet.di;

import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.auth.AuthRepository;
import com.garvenor.dornet.data.database.dao.BonusDao;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.BonusMapper;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.utils.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAuthRepository$app_releaseFactory implements Factory<AuthRepository> {
  private final ApiModule module;

  private final Provider<Api> apiProvider;

  private final Provider<DataDao> dataDaoProvider;

  private final Provider<DataMapper> dataMapperProvider;

  private final Provider<BonusDao> bonusDaoProvider;

  private final Provider<BonusMapper> bonusMapperProvider;

  /**
   * This is the last of the six dependencies. Its position here must match the sixth parameter of
   * provideAuthRepository$app_release.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public ApiModule_ProvideAuthRepository$app_releaseFactory(ApiModule module,
      Provider<Api> apiProvider, Provider<DataDao> dataDaoProvider,
      Provider<DataMapper> dataMapperProvider, Provider<BonusDao> bonusDaoProvider,
      Provider<BonusMapper> bonusMapperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataDaoProvider = dataDaoProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.bonusDaoProvider = bonusDaoProvider;
    this.bonusMapperProvider = bonusMapperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public AuthRepository get() {
    // Each provider's get() is called once per invocation. An unscoped provider therefore
    // contributes a new object every time an AuthRepository is requested.
    return provideAuthRepository$app_release(module, apiProvider.get(), dataDaoProvider.get(), dataMapperProvider.get(), bonusDaoProvider.get(), bonusMapperProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static ApiModule_ProvideAuthRepository$app_releaseFactory create(ApiModule module,
      Provider<Api> apiProvider, Provider<DataDao> dataDaoProvider,
      Provider<DataMapper> dataMapperProvider, Provider<BonusDao> bonusDaoProvider,
      Provider<BonusMapper> bonusMapperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new ApiModule_ProvideAuthRepository$app_releaseFactory(module, apiProvider, dataDaoProvider, dataMapperProvider, bonusDaoProvider, bonusMapperProvider, sharedPreferencesHelperProvider);
  }

  /**
   * Static, so a component can call it with dependencies it already holds. The argument list
   * mirrors the module method one to one.
   */
  public static AuthRepository provideAuthRepository$app_release(ApiModule instance, Api api,
      DataDao dataDao, DataMapper dataMapper, BonusDao bonusDao, BonusMapper bonusMapper,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository$app_release(api, dataDao, dataMapper, bonusDao, bonusMapper, sharedPreferencesHelper));
  }
}
