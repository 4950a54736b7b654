/*
 * Registers injection for UserActivity under a module named for a user list. The activity's
 * subcomponent factory is put in the class-keyed injector map, and each injection builds a new
 * UserActivitySubcomponent.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.users.UserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_UserListActivity.UserActivitySubcomponent.class)
public abstract class AppModule_UserListActivity {
  private AppModule_UserListActivity() {}

  /**
   * The key is UserActivity.class, which is the class that is actually looked up.
   */
  @Binds
  @IntoMap
  @ClassKey(UserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {
    /**
     * Inherits create(activity) and adds nothing.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserActivity> {
    }
  }
}
