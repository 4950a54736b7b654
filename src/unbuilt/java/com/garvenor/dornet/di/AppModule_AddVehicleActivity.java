/*
 * Adds AddVehicleActivity to the dagger.android injector map. The activity class is the key and
 * the value is the factory of a dedicated subcomponent that performs its member injection.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.cars.add.AddVehicleActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_AddVehicleActivity.AddVehicleActivitySubcomponent.class)
public abstract class AppModule_AddVehicleActivity {
  private AppModule_AddVehicleActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddVehicleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddVehicleActivitySubcomponent.Factory builder);

  /**
   * Bindings marked with ActivityScope are kept once per subcomponent instance, and a new
   * subcomponent is created for each injected AddVehicleActivity.
   */
  @ActivityScope
  @Subcomponent
  public interface AddVehicleActivitySubcomponent extends AndroidInjector<AddVehicleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddVehicleActivity> {}
  }
}
