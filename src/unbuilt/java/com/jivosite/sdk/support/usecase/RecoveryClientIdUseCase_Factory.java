/*
 * Builds RecoveryClientIdUseCase objects from a SharedStorage and a ProfileRepository. get()
 * resolves both providers, storage first, and passes the values through newInstance to the
 * constructor.
 */
package com.jivosite.sdk.support.usecase;

import di.InstanceSupplier;

import com.jivosite.sdk.model.repository.profile.ProfileRepository;
import com.jivosite.sdk.model.storage.SharedStorage;

import inject.Provider;

public final class RecoveryClientIdUseCase_Factory implements InstanceSupplier<RecoveryClientIdUseCase> {
  private final Provider<SharedStorage> storageProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RecoveryClientIdUseCase_Factory(Provider<SharedStorage> storageProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Each call makes a new RecoveryClientIdUseCase. If storageProvider throws,
   * profileRepositoryProvider is never asked.
   */
  @Override
  public RecoveryClientIdUseCase get() {
    return newInstance(storageProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory per call, with the same effect as the public constructor.
   */
  public static RecoveryClientIdUseCase_Factory create(Provider<SharedStorage> storageProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new RecoveryClientIdUseCase_Factory(storageProvider, profileRepositoryProvider);
  }

  public static RecoveryClientIdUseCase newInstance(SharedStorage storage,
      ProfileRepository profileRepository) {
    return new RecoveryClientIdUseCase(storage, profileRepository);
  }
}
