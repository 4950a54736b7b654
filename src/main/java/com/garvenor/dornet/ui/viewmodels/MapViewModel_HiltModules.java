package com.garvenor.dornet.ui.viewmodels;

import androidx.lifecycle.ViewModel;

/** Hilt's modules of MapViewModel: it binds into the view-model map, and its key says so. */
public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
