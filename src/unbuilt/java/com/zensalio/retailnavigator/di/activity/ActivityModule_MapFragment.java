/*
 * Registers a Dagger subcomponent factory for list.mapfragment MapFragment in the class-keyed
 * injector map, looked up by the fragment's class at injection time.
 */
package com.zensalio.retailnavigator.di.activity;

import com.zensalio.retailnavigator.di.fragment.FragmentModule;
import com.zensalio.retailnavigator.di.fragment.FragmentScope;
import com.garvenor.dornet.ui.list.mapfragment.MapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_MapFragment.MapFragmentSubcomponent.class)
public abstract class ActivityModule_MapFragment {
  /**
   * The module is abstract and only declares bindings, so it is never instantiated.
   */
  private ActivityModule_MapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.garvenor.dornet.ui.list.mapfragment.MapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = FragmentModule.class)
  public interface MapFragmentSubcomponent
      extends AndroidInjector<com.garvenor.dornet.ui.list.mapfragment.MapFragment> {
    /**
     * Takes the fragment instance and returns a subcomponent whose inject fills its members.
     */
    @Subcomponent.Factory
    interface Factory
        extends AndroidInjector.Factory<com.garvenor.dornet.ui.list.mapfragment.MapFragment> {}
  }
}
