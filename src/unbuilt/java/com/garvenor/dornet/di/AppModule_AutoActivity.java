/*
 * Maps AutoActivity's class to the factory of its own subcomponent, so dagger.android can inject
 * that activity from the shared injector map.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.auth.auto.AutoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_AutoActivity.AutoActivitySubcomponent.class)
public abstract class AppModule_AutoActivity {
  private AppModule_AutoActivity() {}

  /**
   * The parameter type is the nested Factory, which ties this map entry to
   * AutoActivitySubcomponent declared in the same module.
   */
  @Binds
  @IntoMap
  @ClassKey(AutoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AutoActivitySubcomponent extends AndroidInjector<AutoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoActivity> {}
  }
}
