/*
 * Provides dagger.android injection for ServiceCarDetail. The module binds that class's
 * subcomponent factory into the injector map, so each injection creates a separate
 * ServiceCarDetailSubcomponent with its own activity-scoped bindings.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.cars.detail.ServiceCarDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ServiceCarActivity.ServiceCarDetailSubcomponent.class)
public abstract class AppModule_ServiceCarActivity {
  private AppModule_ServiceCarActivity() {}

  /**
   * The factory is widened to AndroidInjector.Factory<?> so it fits the shared map's value type.
   */
  @Binds
  @IntoMap
  @ClassKey(ServiceCarDetail.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceCarDetailSubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ServiceCarDetailSubcomponent extends AndroidInjector<ServiceCarDetail> {
    /**
     * create(activity) is inherited and takes the instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceCarDetail> {
    }
  }
}
