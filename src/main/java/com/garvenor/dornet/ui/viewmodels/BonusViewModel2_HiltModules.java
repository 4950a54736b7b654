package com.garvenor.dornet.ui.viewmodels;

import androidx.lifecycle.ViewModel;

/** Hilt's modules of BonusViewModel2: it binds into the view-model map, and its key says so. */
public final class BonusViewModel2_HiltModules {
  private BonusViewModel2_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BonusViewModel2 vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
