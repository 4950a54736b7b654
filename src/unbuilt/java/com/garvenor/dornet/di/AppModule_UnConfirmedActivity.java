/*
 * Binds UnConfirmedOrderListActivity's subcomponent factory into the dagger.android injector map
 * under that class. Injecting the activity creates a new activity-scoped subcomponent, which then
 * fills the activity's injected members.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppModule_UnConfirmedActivity.UnConfirmedOrderListActivitySubcomponent.class
)
public abstract class AppModule_UnConfirmedActivity {
  private AppModule_UnConfirmedActivity() {}

  /**
   * The concrete Factory is exposed as AndroidInjector.Factory<?> to match the map's value type; a
   * second entry with this key would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(UnConfirmedOrderListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnConfirmedOrderListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface UnConfirmedOrderListActivitySubcomponent extends AndroidInjector<UnConfirmedOrderListActivity> {
    /**
     * The empty body relies on the inherited create method.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnConfirmedOrderListActivity> {
    }
  }
}
