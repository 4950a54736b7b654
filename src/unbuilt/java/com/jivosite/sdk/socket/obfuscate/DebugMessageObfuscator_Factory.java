package com.jivosite.sdk.socket.obfuscate;

import a9.d_2;

public final class DebugMessageObfuscator_Factory implements d_2 {
  public static DebugMessageObfuscator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugMessageObfuscator newInstance() {
    return new DebugMessageObfuscator();
  }

  @Override
  public DebugMessageObfuscator get() {
    return newInstance();
  }

  /**
   * The JVM loads this class only on the first create() call, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DebugMessageObfuscator_Factory INSTANCE = new DebugMessageObfuscator_Factory();
  }
}
