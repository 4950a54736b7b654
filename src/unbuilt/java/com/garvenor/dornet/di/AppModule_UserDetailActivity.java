/*
 * Makes UserDetail injectable through dagger.android. The subcomponent factory is keyed by
 * UserDetail.class, and every injection creates a fresh activity-scoped subcomponent.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.client.users.detail.UserDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_UserDetailActivity.UserDetailSubcomponent.class)
public abstract class AppModule_UserDetailActivity {
  private AppModule_UserDetailActivity() {}

  /**
   * Without this entry no injector is found for UserDetail.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDetail.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDetailSubcomponent.Factory builder);

  /**
   * Scoped bindings here exist once per injected UserDetail instance.
   */
  @ActivityScope
  @Subcomponent
  public interface UserDetailSubcomponent extends AndroidInjector<UserDetail> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDetail> {
    }
  }
}
