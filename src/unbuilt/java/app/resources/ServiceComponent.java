package app.resources;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import acts.ActsInjector;
import transactions.TransactionInjector;
import review2.ReviewInjector;
import map2.MapInjector;
import app.clientaccess.user.AddUserFragmentInjector;
import app.clientaccess.user.ServiceInjector;
import app.clientaccess.user.FragmentInjector;
import app.clientaccess.user.DialogInjector;
import app.clientaccess.user.SbpFragmentInjector;
import app.navargs.ClientOrdersInjector;
import app.navargs.UnconfirmedOrderDetailsInjector;
import payment.PaymentInjector;
import app.injection.BonusInjector;
import app.injection.ProfileInjector;
import app.injection.UserInjector;
import app.injection.ArchivedGiveawaysInjector;
import profiledi.CarInfoFragmentInjector;
import profiledi.PersonalInfoFragmentInjector;
import profiledi.ReviewsFragmentInjector;
import app.ui.signin.BottomSheetInjector;
import app.ui.signin.AdvancedSignInFragmentInjector;
import app.ui.signin.SignInChoiceFragmentInjector;
import app.ui.signin.SignInFragmentInjector;
import app.ui.signin.SignInLocalUserInjector;
import app.nav.args.SignUpFragmentListener;

/**
 * Collects the fragment, dialog, payment and sign-in injector interfaces into one abstract type,
 * so one component object can be cast to each of them. A concrete subclass must implement all
 * their methods. GeneratedComponent is common to all component classes in this package.
 */
public abstract class ServiceComponent implements ActsInjector, TransactionInjector, ReviewInjector, MapInjector, AddUserFragmentInjector, ServiceInjector, FragmentInjector, DialogInjector, SbpFragmentInjector, ClientOrdersInjector, UnconfirmedOrderDetailsInjector, PaymentInjector, BonusInjector, ProfileInjector, UserInjector, ArchivedGiveawaysInjector, CarInfoFragmentInjector, PersonalInfoFragmentInjector, ReviewsFragmentInjector, BottomSheetInjector, AdvancedSignInFragmentInjector, SignInChoiceFragmentInjector, SignInFragmentInjector, SignInLocalUserInjector, SignUpFragmentListener, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
