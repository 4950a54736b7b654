/*
 * Lets dagger.android inject MyPaysActivity by putting this module's subcomponent factory in a map
 * keyed by the activity class. An inject call for that class looks up the factory and builds a new
 * activity-scoped subcomponent.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_MyPaysActivity.MyPaysActivitySubcomponent.class)
public abstract class AppModule_MyPaysActivity {
  private AppModule_MyPaysActivity() {}

  /**
   * Two bindings under the same class key in this map would fail the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPaysActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPaysActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface MyPaysActivitySubcomponent extends AndroidInjector<MyPaysActivity> {
    /**
     * The create(activity) method is inherited, so the activity instance itself is bound inside
     * the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPaysActivity> {
    }
  }
}
