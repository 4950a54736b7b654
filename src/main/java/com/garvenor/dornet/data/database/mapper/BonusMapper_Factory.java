/*
 * Dagger factory for BonusMapper. One shared factory, created lazily through the holder class,
 * builds a new dependency-free BonusMapper on every get call.
 */
package com.garvenor.dornet.data.database.mapper;

import dagger.internal.Factory;

public final class BonusMapper_Factory implements Factory<BonusMapper> {
  @Override
  public BonusMapper get() {
    return newInstance();
  }

  public static BonusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BonusMapper newInstance() {
    return new BonusMapper();
  }

  private static final class InstanceHolder {
    private static final BonusMapper_Factory INSTANCE = new BonusMapper_Factory();
  }
}
