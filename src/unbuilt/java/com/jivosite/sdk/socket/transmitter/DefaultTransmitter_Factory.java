/*
 * Supplies DefaultTransmitter objects, which need no dependencies. One shared factory from
 * create() builds a new transmitter on each get() call.
 */
package com.jivosite.sdk.socket.transmitter;

import di.InstanceSupplier;

public final class DefaultTransmitter_Factory implements InstanceSupplier<DefaultTransmitter> {
  @Override
  public DefaultTransmitter get() {
    return newInstance();
  }

  public static DefaultTransmitter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultTransmitter newInstance() {
    return new DefaultTransmitter();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, so every create()
   * returns this same factory.
   */
  private static final class InstanceHolder {
    private static final DefaultTransmitter_Factory INSTANCE = new DefaultTransmitter_Factory();
  }
}
