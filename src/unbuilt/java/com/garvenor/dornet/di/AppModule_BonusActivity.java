/*
 * Maps BonusActivity's class to the factory of its own ActivityScope subcomponent, so
 * dagger.android can inject the activity through the shared injector map.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.bonus.BonusActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_BonusActivity.BonusActivitySubcomponent.class)
public abstract class AppModule_BonusActivity {
  /**
   * The constructor is private because the module's only binding is abstract, so no instance is
   * needed.
   */
  private AppModule_BonusActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BonusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BonusActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface BonusActivitySubcomponent extends AndroidInjector<BonusActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BonusActivity> {}
  }
}
