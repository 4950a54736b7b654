/*
 * Connects VehicleGroupActivity to dagger.android. Its subcomponent factory is bound under
 * VehicleGroupActivity.class, so each injection creates a separate subcomponent whose
 * @ActivityScope bindings are tied to that activity.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.cars.vehiclegroups.VehicleGroupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_VehicleGroupsActivity.VehicleGroupActivitySubcomponent.class)
public abstract class AppModule_VehicleGroupsActivity {
  private AppModule_VehicleGroupsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VehicleGroupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleGroupActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface VehicleGroupActivitySubcomponent extends AndroidInjector<VehicleGroupActivity> {
    /**
     * The inherited create(activity) binds the instance that is being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleGroupActivity> {
    }
  }
}
