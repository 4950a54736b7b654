/*
 * Registers a Dagger subcomponent factory for RatingDialog in the class-keyed injector map, so the
 * dialog can be injected through a dispatching injector by its class.
 */
package com.zensalio.retailnavigator.di.activity;

import com.zensalio.retailnavigator.di.fragment.FragmentModule;
import com.zensalio.retailnavigator.di.fragment.FragmentScope;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_RatingDialog.RatingDialogSubcomponent.class)
public abstract class ActivityModule_RatingDialog {
  private ActivityModule_RatingDialog() {}

  /**
   * Dagger supplies the Factory and stores it as the RatingDialog map value.
   */
  @Binds
  @IntoMap
  @ClassKey(RatingDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RatingDialogSubcomponent.Factory builder);

  /**
   * Injection uses FragmentModule under FragmentScope.
   */
  @FragmentScope
  @Subcomponent(modules = FragmentModule.class)
  public interface RatingDialogSubcomponent extends AndroidInjector<RatingDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingDialog> {}
  }
}
