/*
 * Builds SubscribePushTokenUseCase objects from a Schedulers, a SharedStorage, a PushApi and a
 * ProfileRepository. get() resolves the four stored providers in that order and hands them through
 * newInstance to the constructor. create() returns a separate factory with the same wiring.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.api.PushApi;
import com.jivosite.sdk.model.repository.profile.ProfileRepository;
import com.jivosite.sdk.model.storage.SharedStorage;
import com.jivosite.sdk.support.async.Schedulers;

import inject.Provider;

public final class SubscribePushTokenUseCase_Factory implements InstanceSupplier<SubscribePushTokenUseCase> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SharedStorage> storageProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Stores the providers without calling them, so no PushApi or repository is created until get().
   */
  public SubscribePushTokenUseCase_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.pushApiProvider = pushApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Each call builds a new SubscribePushTokenUseCase. Arguments are evaluated left to right, so a
   * failure in pushApiProvider leaves profileRepositoryProvider uncalled and nothing built.
   */
  @Override
  public SubscribePushTokenUseCase get() {
    return newInstance(schedulersProvider.get(), storageProvider.get(), pushApiProvider.get(), profileRepositoryProvider.get());
  }

  public static SubscribePushTokenUseCase_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SharedStorage> storageProvider, Provider<PushApi> pushApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SubscribePushTokenUseCase_Factory(schedulersProvider, storageProvider, pushApiProvider, profileRepositoryProvider);
  }

  /**
   * Builds directly from ready objects. They are forwarded by position, so this order must match
   * the SubscribePushTokenUseCase constructor's parameters.
   */
  public static SubscribePushTokenUseCase newInstance(Schedulers schedulers, SharedStorage storage,
      PushApi pushApi, ProfileRepository profileRepository) {
    return new SubscribePushTokenUseCase(schedulers, storage, pushApi, profileRepository);
  }
}
