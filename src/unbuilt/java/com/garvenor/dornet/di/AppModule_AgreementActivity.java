/*
 * Makes AgreementActivity injectable through dagger.android by mapping its class to the factory of
 * an ActivityScope subcomponent declared below.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.agreement.AgreementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_AgreementActivity.AgreementActivitySubcomponent.class)
public abstract class AppModule_AgreementActivity {
  private AppModule_AgreementActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AgreementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgreementActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AgreementActivitySubcomponent extends AndroidInjector<AgreementActivity> {
    /**
     * Dagger implements this factory. Its create method takes the AgreementActivity instance and
     * returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgreementActivity> {}
  }
}
