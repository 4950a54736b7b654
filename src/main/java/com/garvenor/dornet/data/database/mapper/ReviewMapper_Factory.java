/*
 * Dagger factory for ReviewMapper. One shared factory, created lazily through the holder class,
 * builds a new dependency-free ReviewMapper on every get call.
 */
package com.garvenor.dornet.data.database.mapper;

import dagger.internal.Factory;

public final class ReviewMapper_Factory implements Factory<ReviewMapper> {
  @Override
  public ReviewMapper get() {
    return newInstance();
  }

  public static ReviewMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewMapper newInstance() {
    return new ReviewMapper();
  }

  private static final class InstanceHolder {
    private static final ReviewMapper_Factory INSTANCE = new ReviewMapper_Factory();
  }
}
