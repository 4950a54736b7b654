/*
 * Enables dagger.android injection for TireInfoActivity. Its subcomponent factory is placed in the
 * class-keyed injector map, and each injection yields a new subcomponent whose scoped bindings are
 * tied to that activity instance.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.cars.detail.tireInfo.TireInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_TireInfoActivity.TireInfoActivitySubcomponent.class)
public abstract class AppModule_TireInfoActivity {
  private AppModule_TireInfoActivity() {}

  /**
   * Lookup uses TireInfoActivity.class, so subclasses need their own entries.
   */
  @Binds
  @IntoMap
  @ClassKey(TireInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TireInfoActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface TireInfoActivitySubcomponent extends AndroidInjector<TireInfoActivity> {
    /**
     * The inherited create(activity) supplies the instance to members-inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TireInfoActivity> {
    }
  }
}
