/*
 * Supplies the Gson binding, which has no dependencies. Each get() calls ApiModule's
 * provideGson$app_release on the stored module and checks that the result is not null.
 */
package com.garvenor.dornet.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGson$app_releaseFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$app_release(module);
  }

  public static ApiModule_ProvideGson$app_releaseFactory create(ApiModule module) {
    return new ApiModule_ProvideGson$app_releaseFactory(module);
  }

  /**
   * A null Gson from the module raises a NullPointerException here.
   */
  public static Gson provideGson$app_release(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$app_release());
  }
}
