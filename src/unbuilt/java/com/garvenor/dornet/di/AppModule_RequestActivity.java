/*
 * Registers injection for RequestActActivity, whose name differs from this module's name. The
 * activity's subcomponent factory goes into the class-keyed injector map, and every injection
 * produces a new activity-scoped subcomponent.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.docs.acts.requestact.RequestActActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_RequestActivity.RequestActActivitySubcomponent.class)
public abstract class AppModule_RequestActivity {
  private AppModule_RequestActivity() {}

  /**
   * Injection is looked up by RequestActActivity.class, which is the key used here.
   */
  @Binds
  @IntoMap
  @ClassKey(RequestActActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestActActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface RequestActActivitySubcomponent extends AndroidInjector<RequestActActivity> {
    /**
     * Inherits create(activity), which binds the activity instance into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestActActivity> {
    }
  }
}
