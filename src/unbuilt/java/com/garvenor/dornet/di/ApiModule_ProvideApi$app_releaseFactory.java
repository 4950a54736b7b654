/*
 * Supplies the Api binding. On every get() it fetches a Retrofit instance from its provider and
 * hands it to the ApiModule's provideApi$app_release method.
 */
package com.garvenor.dornet.di;

import com.garvenor.dornet.data.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApi$app_releaseFactory implements Factory<Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideApi$app_releaseFactory(ApiModule module,
      Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Api get() {
    return provideApi$app_release(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideApi$app_releaseFactory create(ApiModule module,
      Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideApi$app_releaseFactory(module, retrofitBuilderProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
   * null Api therefore fails here instead of reaching the classes it is injected into.
   */
  public static Api provideApi$app_release(ApiModule instance, Retrofit retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi$app_release(retrofitBuilder));
  }
}
