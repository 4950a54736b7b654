/*
 * Dagger factory for PhotoMapper. One shared factory, created lazily through the holder class,
 * builds a new dependency-free PhotoMapper on every get call.
 */
package com.garvenor.dornet.data.database.mapper;

import dagger.internal.Factory;

public final class PhotoMapper_Factory implements Factory<PhotoMapper> {
  @Override
  public PhotoMapper get() {
    return newInstance();
  }

  public static PhotoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoMapper newInstance() {
    return new PhotoMapper();
  }

  private static final class InstanceHolder {
    private static final PhotoMapper_Factory INSTANCE = new PhotoMapper_Factory();
  }
}
