/*
 * Registers a Dagger subcomponent factory for the list.listfragment ListFragment in the
 * class-keyed injector map, for lookup by that fragment's class.
 */
package com.zensalio.retailnavigator.di.activity;

import com.zensalio.retailnavigator.di.fragment.FragmentModule;
import com.zensalio.retailnavigator.di.fragment.FragmentScope;
import com.garvenor.dornet.ui.list.listfragment.ListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ListFragment.ListFragmentSubcomponent.class)
public abstract class ActivityModule_ListFragment {
  private ActivityModule_ListFragment() {}

  /**
   * Fully qualified names keep this key apart from the bonus.canteen ListFragment, whose module
   * also nests a ListFragmentSubcomponent; equal keys would collide in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(com.garvenor.dornet.ui.list.listfragment.ListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = FragmentModule.class)
  public interface ListFragmentSubcomponent
      extends AndroidInjector<com.garvenor.dornet.ui.list.listfragment.ListFragment> {
    /**
     * Creates the subcomponent from a fragment instance.
     */
    @Subcomponent.Factory
    interface Factory
        extends AndroidInjector.Factory<com.garvenor.dornet.ui.list.listfragment.ListFragment> {}
  }
}
