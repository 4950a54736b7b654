/*
 * Registers a Dagger subcomponent factory for PointListFragment in the class-keyed injector map,
 * so a dispatching injector can find and inject that fragment by class.
 */
package com.zensalio.retailnavigator.di.activity;

import com.zensalio.retailnavigator.di.fragment.FragmentModule;
import com.zensalio.retailnavigator.di.fragment.FragmentScope;
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_PointlistFragment.PointListFragmentSubcomponent.class)
public abstract class ActivityModule_PointlistFragment {
  private ActivityModule_PointlistFragment() {}

  /**
   * The key is the exact class; a subclass of PointListFragment would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PointListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PointListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = FragmentModule.class)
  public interface PointListFragmentSubcomponent extends AndroidInjector<PointListFragment> {
    /**
     * Called with the fragment instance to build its subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PointListFragment> {}
  }
}
