/*
 * Provides dagger.android injection for PartnerActivityDetail, even though the module name differs
 * from the activity name. Its subcomponent factory is keyed by PartnerActivityDetail.class, and
 * each injection creates a fresh activity-scoped subcomponent.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityScope;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppModule_PartnersActivity.PartnerActivityDetailSubcomponent.class)
public abstract class AppModule_PartnersActivity {
  private AppModule_PartnersActivity() {}

  /**
   * The map key, not the module name, decides which activity class this factory serves.
   */
  @Binds
  @IntoMap
  @ClassKey(PartnerActivityDetail.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartnerActivityDetailSubcomponent.Factory builder);

  /**
   * The subcomponent members-injects PartnerActivityDetail.
   */
  @ActivityScope
  @Subcomponent
  public interface PartnerActivityDetailSubcomponent extends AndroidInjector<PartnerActivityDetail> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerActivityDetail> {
    }
  }
}
