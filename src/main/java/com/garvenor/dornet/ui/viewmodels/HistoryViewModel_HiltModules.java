package com.garvenor.dornet.ui.viewmodels;

import androidx.lifecycle.ViewModel;

/** Hilt's modules of HistoryViewModel: it binds into the view-model map, and its key says so. */
public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
