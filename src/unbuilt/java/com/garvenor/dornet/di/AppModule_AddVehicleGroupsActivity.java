/*
 * Registers the injector factory for AddVehicleGroupActivity under that class key. When the
 * activity requests injection, dagger.android looks the factory up and builds a subcomponent for
 * it.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.cars.vehiclegroups.add.AddVehicleGroupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_AddVehicleGroupsActivity.AddVehicleGroupActivitySubcomponent.class)
public abstract class AppModule_AddVehicleGroupsActivity {
  private AppModule_AddVehicleGroupsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddVehicleGroupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddVehicleGroupActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AddVehicleGroupActivitySubcomponent extends AndroidInjector<AddVehicleGroupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddVehicleGroupActivity> {}
  }
}
