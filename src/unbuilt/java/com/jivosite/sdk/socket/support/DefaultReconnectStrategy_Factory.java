/*
 * Supplies DefaultReconnectStrategy objects, which need no dependencies. One shared factory,
 * reached through create(), builds a brand new strategy on every get() call.
 */
package com.jivosite.sdk.socket.support;

import di.InstanceSupplier;

public final class DefaultReconnectStrategy_Factory implements InstanceSupplier<DefaultReconnectStrategy> {
  @Override
  public DefaultReconnectStrategy get() {
    return newInstance();
  }

  public static DefaultReconnectStrategy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new object on each call and caches nothing, so two get() calls never return the same
   * strategy.
   */
  public static DefaultReconnectStrategy newInstance() {
    return new DefaultReconnectStrategy();
  }

  /**
   * The JVM initializes this holder class once, when create() first reads INSTANCE, so the factory
   * is made lazily and every caller gets the same one.
   */
  private static final class InstanceHolder {
    private static final DefaultReconnectStrategy_Factory INSTANCE = new DefaultReconnectStrategy_Factory();
  }
}
