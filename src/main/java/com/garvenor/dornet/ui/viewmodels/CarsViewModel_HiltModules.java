/*
 * Pairs two nested holders for CarsViewModel: BindsModule declares an abstract binding of it to
 * ViewModel, and KeyModule's provide returns the constant true.
 */
package com.garvenor.dornet.ui.viewmodels;

import androidx.lifecycle.ViewModel;

public final class CarsViewModel_HiltModules {
  private CarsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
