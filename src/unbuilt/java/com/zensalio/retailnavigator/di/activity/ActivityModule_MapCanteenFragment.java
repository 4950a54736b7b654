/*
 * Registers a Dagger subcomponent factory for MapCanteenFragment in the class-keyed injector map,
 * so a dispatching injector can match the fragment's class and inject its members.
 */
package com.zensalio.retailnavigator.di.activity;

import com.zensalio.retailnavigator.di.fragment.FragmentModule;
import com.zensalio.retailnavigator.di.fragment.FragmentScope;
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.class)
public abstract class ActivityModule_MapCanteenFragment {
  private ActivityModule_MapCanteenFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MapCanteenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapCanteenFragmentSubcomponent.Factory builder);

  /**
   * Objects bound under FragmentScope live as long as one subcomponent, which is built per
   * injected fragment with FragmentModule.
   */
  @FragmentScope
  @Subcomponent(modules = FragmentModule.class)
  public interface MapCanteenFragmentSubcomponent extends AndroidInjector<MapCanteenFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapCanteenFragment> {}
  }
}
