/*
 * Lets SignInActivity receive its dependencies. Its subcomponent factory is keyed by the activity
 * class in the dagger.android map, and each injection builds a new subcomponent.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.auth.signin.SignInActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_SignInActivity.SignInActivitySubcomponent.class)
public abstract class AppModule_SignInActivity {
  private AppModule_SignInActivity() {}

  /**
   * Removing this entry leaves SignInActivity with no injector, so injecting it would fail.
   */
  @Binds
  @IntoMap
  @ClassKey(SignInActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInActivity> {
    }
  }
}
