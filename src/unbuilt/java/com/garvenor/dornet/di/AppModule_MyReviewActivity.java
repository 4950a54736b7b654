/*
 * Maps MyReviewsActivity to its subcomponent factory so that dagger.android can inject it. Each
 * injection goes through the factory, which creates a fresh subcomponent whose @ActivityScope
 * bindings belong to that one activity instance.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_MyReviewActivity.MyReviewsActivitySubcomponent.class)
public abstract class AppModule_MyReviewActivity {
  private AppModule_MyReviewActivity() {}

  /**
   * The concrete Factory is exposed as the wildcard AndroidInjector.Factory type that the
   * class-keyed map expects.
   */
  @Binds
  @IntoMap
  @ClassKey(MyReviewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyReviewsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface MyReviewsActivitySubcomponent extends AndroidInjector<MyReviewsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyReviewsActivity> {
    }
  }
}
