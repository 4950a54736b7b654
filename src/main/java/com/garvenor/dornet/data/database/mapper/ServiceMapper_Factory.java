/*
 * Dagger factory for ServiceMapper. create hands out one lazily built shared factory, and every
 * get call constructs a separate ServiceMapper with no dependencies.
 */
package com.garvenor.dornet.data.database.mapper;

import dagger.internal.Factory;

public final class ServiceMapper_Factory implements Factory<ServiceMapper> {
  @Override
  public ServiceMapper get() {
    return newInstance();
  }

  public static ServiceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceMapper newInstance() {
    return new ServiceMapper();
  }

  private static final class InstanceHolder {
    private static final ServiceMapper_Factory INSTANCE = new ServiceMapper_Factory();
  }
}
