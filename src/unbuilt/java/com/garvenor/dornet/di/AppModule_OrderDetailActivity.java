/*
 * Registers injection for OrderDetail by binding its subcomponent factory under OrderDetail.class.
 * Each injection request builds a new activity-scoped subcomponent from that factory.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.orders.detail.OrderDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_OrderDetailActivity.OrderDetailSubcomponent.class)
public abstract class AppModule_OrderDetailActivity {
  private AppModule_OrderDetailActivity() {}

  /**
   * Without this map entry, dagger.android would find no injector for OrderDetail and injection
   * would fail.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderDetail.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailSubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface OrderDetailSubcomponent extends AndroidInjector<OrderDetail> {
    /**
     * The empty interface inherits create(instance) and needs no extra methods.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetail> {
    }
  }
}
