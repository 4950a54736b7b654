/*
 * Registers a Dagger subcomponent factory for the bonus.canteen ListFragment in the class-keyed
 * injector map, letting a dispatching injector look it up by that fragment's class and inject it.
 */
package com.zensalio.retailnavigator.di.activity;

import com.zensalio.retailnavigator.di.fragment.FragmentModule;
import com.zensalio.retailnavigator.di.fragment.FragmentScope;
import com.garvenor.dornet.ui.bonus.canteen.ListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.class)
public abstract class ActivityModule_ListCanteenFragment {
  private ActivityModule_ListCanteenFragment() {}

  /**
   * Keyed by the bonus.canteen ListFragment, so it does not clash with the same-named
   * list.listfragment entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = FragmentModule.class)
  public interface ListFragmentSubcomponent extends AndroidInjector<ListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListFragment> {}
  }
}
