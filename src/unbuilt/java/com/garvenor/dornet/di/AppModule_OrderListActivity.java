/*
 * Connects OrderListActivity to dagger.android. Its subcomponent factory sits in the class-keyed
 * injector map, so injecting the activity creates an OrderListActivitySubcomponent scoped to that
 * one instance.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.orders.OrderListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_OrderListActivity.OrderListActivitySubcomponent.class)
public abstract class AppModule_OrderListActivity {
  private AppModule_OrderListActivity() {}

  /**
   * The key must be the exact class being injected, because lookup is by the runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface OrderListActivitySubcomponent extends AndroidInjector<OrderListActivity> {
    /**
     * Inherited create(activity) binds the activity so its dependencies can receive it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderListActivity> {
    }
  }
}
