/*
 * Binds ProfileActivity's subcomponent factory into the class-keyed injector map. dagger.android
 * then builds a new activity-scoped ProfileActivitySubcomponent each time a ProfileActivity
 * instance is injected.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.profile.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_ProfileActivity.ProfileActivitySubcomponent.class)
public abstract class AppModule_ProfileActivity {
  private AppModule_ProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    /**
     * create(activity) comes from AndroidInjector.Factory and makes the activity available inside
     * the graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {
    }
  }
}
