package com.garvenor.dornet.ui.viewmodels;

public final class ReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the key of the view model in the lazy class map.
  public static String lazyClassKeyName = "com.garvenor.dornet.ui.viewmodels.ReviewViewModel";

  static ReviewViewModel keepFieldType;
}
