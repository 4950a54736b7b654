package com.garvenor.dornet.ui.viewmodels;

public final class BonusViewModel2_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the key of the view model in the lazy class map.
  public static String lazyClassKeyName = "com.garvenor.dornet.ui.viewmodels.BonusViewModel2";

  static BonusViewModel2 keepFieldType;
}
