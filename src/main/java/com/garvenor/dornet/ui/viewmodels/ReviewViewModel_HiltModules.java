package com.garvenor.dornet.ui.viewmodels;

import androidx.lifecycle.ViewModel;

/** Hilt's modules of ReviewViewModel: it binds into the view-model map, and its key says so. */
public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
