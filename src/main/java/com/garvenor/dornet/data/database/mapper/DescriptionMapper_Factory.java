/*
 * Dagger factory for DescriptionMapper. create returns one lazily built shared factory, and each
 * get or newInstance call constructs a fresh DescriptionMapper with no arguments.
 */
package com.garvenor.dornet.data.database.mapper;

import dagger.internal.Factory;

public final class DescriptionMapper_Factory implements Factory<DescriptionMapper> {
  @Override
  public DescriptionMapper get() {
    return newInstance();
  }

  public static DescriptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DescriptionMapper newInstance() {
    return new DescriptionMapper();
  }

  private static final class InstanceHolder {
    private static final DescriptionMapper_Factory INSTANCE = new DescriptionMapper_Factory();
  }
}
