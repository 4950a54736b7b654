package com.garvenor.dornet.ui.viewmodels;

import androidx.lifecycle.ViewModel;

/** Hilt's modules of OrdersViewModel2: it binds into the view-model map, and its key says so. */
public final class OrdersViewModel2_HiltModules {
  private OrdersViewModel2_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrdersViewModel2 vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
