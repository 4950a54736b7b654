/*
 * Supplies SharedPreferencesHelper instances to Dagger from a Context provider and a Gson
 * provider. Each get() call reads both providers and builds a new helper, and newInstance builds
 * one directly from a context and a Gson the caller already has.
 */
package com.garvenor.dornet.utils;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesHelper_Factory implements Factory<SharedPreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SharedPreferencesHelper_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SharedPreferencesHelper_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new SharedPreferencesHelper_Factory(contextProvider, gsonProvider);
  }

  public static SharedPreferencesHelper newInstance(Context context, Gson gson) {
    return new SharedPreferencesHelper(context, gson);
  }
}
