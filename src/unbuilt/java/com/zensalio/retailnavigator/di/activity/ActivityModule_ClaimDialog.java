/*
 * Registers a Dagger subcomponent factory for ClaimDialog in the class-keyed injector map, so a
 * dispatching injector can find it by the dialog's class and inject it.
 */
package com.zensalio.retailnavigator.di.activity;

import com.zensalio.retailnavigator.di.fragment.FragmentModule;
import com.zensalio.retailnavigator.di.fragment.FragmentScope;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ClaimDialog.ClaimDialogSubcomponent.class)
public abstract class ActivityModule_ClaimDialog {
  private ActivityModule_ClaimDialog() {}

  /**
   * Aliases the subcomponent factory as the map value for the ClaimDialog key.
   */
  @Binds
  @IntoMap
  @ClassKey(ClaimDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClaimDialogSubcomponent.Factory builder);

  /**
   * Each built subcomponent gets FragmentModule bindings and its own FragmentScope.
   */
  @FragmentScope
  @Subcomponent(modules = FragmentModule.class)
  public interface ClaimDialogSubcomponent extends AndroidInjector<ClaimDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimDialog> {}
  }
}
