/*
 * Maps SignUpActivity to its own subcomponent factory for dagger.android injection. Each injection
 * creates a new activity-scoped SignUpActivitySubcomponent.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.auth.signup.SignUpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_SignUpActivity.SignUpActivitySubcomponent.class)
public abstract class AppModule_SignUpActivity {
  private AppModule_SignUpActivity() {}

  /**
   * The class key must match SignUpActivity exactly for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
    /**
     * The inherited create(activity) binds the instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpActivity> {
    }
  }
}
