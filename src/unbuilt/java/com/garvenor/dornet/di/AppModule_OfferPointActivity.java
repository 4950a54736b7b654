/*
 * Binds OfferPointActivity's subcomponent factory into the class-keyed injector map. When the
 * activity asks dagger.android for injection, that map entry produces a new
 * OfferPointActivitySubcomponent and members-injects the activity through it.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_OfferPointActivity.OfferPointActivitySubcomponent.class)
public abstract class AppModule_OfferPointActivity {
  /**
   * The module only declares bindings and is never instantiated.
   */
  private AppModule_OfferPointActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OfferPointActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OfferPointActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here yield one instance per subcomponent, which means one per injected
   * activity.
   */
  @ActivityScope
  @Subcomponent
  public interface OfferPointActivitySubcomponent extends AndroidInjector<OfferPointActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfferPointActivity> {
    }
  }
}
