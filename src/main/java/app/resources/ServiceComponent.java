package app.resources;

import app.clientaccess.user.AddUserFragmentInjector;
import app.ui.signin.AdvancedSignInFragmentInjector;
import app.injection.ArchivedGiveawaysInjector;
import app.injection.BonusInjector;
import app.ui.signin.BottomSheetInjector;
import profiledi.CarInfoFragmentInjector;
import app.navargs.ClientOrdersInjector;
import app.clientaccess.user.RequestActDialogInjector;
import app.clientaccess.user.InvoiceFragmentInjector;
import map2.MapInjector;
import profiledi.PersonalInfoFragmentInjector;
import app.injection.ProfileInjector;
import profiledi.ReviewsFragmentInjector;
import app.clientaccess.user.VehicleGroupFragmentInjector;
import app.clientaccess.user.ClientAccessUserFragmentInjector;
import app.ui.signin.SignInChoiceFragmentInjector;
import app.ui.signin.SignInFragmentInjector;
import app.ui.signin.SignInLocalUserInjector;
import fragmentinjection.SignUpFragmentGeneratedInjector;
import app.navargs.UnconfirmedOrderDetailsInjector;
import app.injection.UserInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Collects the fragment, dialog, payment and sign-in injector interfaces into one abstract type,
 * so one component object can be cast to each of them. A concrete subclass must implement all
 * their methods. GeneratedComponent is common to all component classes in this package.
 */
public abstract class ServiceComponent implements AddUserFragmentInjector, AdvancedSignInFragmentInjector, ArchivedGiveawaysInjector, BonusInjector, BottomSheetInjector, CarInfoFragmentInjector, ClientOrdersInjector, RequestActDialogInjector, InvoiceFragmentInjector, com.garvenor.dornet.ui.client.docs.mydocs.MyDocsBaseFragment.Injector, com.garvenor.dornet.ui.client.docs.acts.BaseActsFragment.Injector, com.garvenor.dornet.ui.client.docs.pays.BaseFragment.Injector, MapInjector, PersonalInfoFragmentInjector, ProfileInjector, ReviewsFragmentInjector, VehicleGroupFragmentInjector, ClientAccessUserFragmentInjector, SignInChoiceFragmentInjector, SignInFragmentInjector, SignInLocalUserInjector, SignUpFragmentGeneratedInjector, UnconfirmedOrderDetailsInjector, UserInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
