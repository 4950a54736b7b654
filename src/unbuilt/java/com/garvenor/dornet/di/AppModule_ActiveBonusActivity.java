/*
 * Registers a factory for a subcomponent that injects ActiveBonusActivity, filed under the
 * ActiveBonusActivity class key. dagger.android's injector map can then find that factory when the
 * activity asks to be injected.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.bonus.activebonus.ActiveBonusActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ActiveBonusActivity.ActiveBonusActivitySubcomponent.class)
public abstract class AppModule_ActiveBonusActivity {
  /**
   * The constructor is private because the module holds only an abstract binding and is never
   * instantiated.
   */
  private AppModule_ActiveBonusActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ActiveBonusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActiveBonusActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ActiveBonusActivitySubcomponent extends AndroidInjector<ActiveBonusActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveBonusActivity> {}
  }
}
