/*
 * Dagger factory for DataMapper. One shared factory, created lazily through the holder class,
 * builds a new dependency-free DataMapper on every get call.
 */
package com.garvenor.dornet.data.database.mapper;

import dagger.internal.Factory;

public final class DataMapper_Factory implements Factory<DataMapper> {
  @Override
  public DataMapper get() {
    return newInstance();
  }

  public static DataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataMapper newInstance() {
    return new DataMapper();
  }

  private static final class InstanceHolder {
    private static final DataMapper_Factory INSTANCE = new DataMapper_Factory();
  }
}
