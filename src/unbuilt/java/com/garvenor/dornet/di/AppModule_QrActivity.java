/*
 * Makes QrActivity injectable through dagger.android. Its subcomponent factory is stored under
 * QrActivity.class, and each injection builds a fresh subcomponent scoped to that activity.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.list.qr.QrActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_QrActivity.QrActivitySubcomponent.class)
public abstract class AppModule_QrActivity {
  private AppModule_QrActivity() {}

  /**
   * A duplicate key for QrActivity elsewhere in the same map would break the build.
   */
  @Binds
  @IntoMap
  @ClassKey(QrActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface QrActivitySubcomponent extends AndroidInjector<QrActivity> {
    /**
     * The empty body relies on the inherited create method.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QrActivity> {
    }
  }
}
