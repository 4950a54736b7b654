/*
 * Exposes KeyModule's constant true as a Dagger Factory; create hands back one shared instance,
 * which the nested holder class builds only on first access, and get boxes the value.
 */
package com.garvenor.dornet.ui.viewmodels;

import dagger.internal.Factory;

public final class CarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CarsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
