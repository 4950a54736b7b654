/*
 * Builds the presenter that each listed screen receives, using Dagger. The outer component holds
 * four app-wide providers: Api, DataMapper, DataDao and AuthRepository. Each static nested
 * subcomponent gets the outer component through its constructor. Its initialize method chains
 * repository, interactor and presenter factories over those shared providers. The presenter
 * provider is wrapped in DoubleCheck. Each inject call then passes the activity to
 * AbstractBaseActivity_MembersInjector, which sets a fragment injector taken from the outer
 * component and the cached presenter. The outer providers must already be assigned when a
 * subcomponent is constructed, because initialize reads them at that moment.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityModule_ClaimDialog;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_PointlistFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_RatingDialog;
import com.garvenor.dornet.base.AbstractBaseActivity_MembersInjector;
import com.garvenor.dornet.data.api.Api;
import com.garvenor.dornet.data.auth.AuthRepository;
import com.garvenor.dornet.data.bonus.BonusRepository;
import com.garvenor.dornet.data.client.ClientRepository;
import com.garvenor.dornet.data.client.ClientRepository_Factory;
import com.garvenor.dornet.data.database.dao.DataDao;
import com.garvenor.dornet.data.database.mapper.DataMapper;
import com.garvenor.dornet.data.favourites.FavouriteRepository;
import com.garvenor.dornet.data.favourites.FavouriteRepository_Factory;
import com.garvenor.dornet.data.partner.PartnerRepository;
import com.garvenor.dornet.data.partner.PartnerRepository_Factory;
import com.garvenor.dornet.data.review.ReviewRepository;
import com.garvenor.dornet.data.review.ReviewRepository_Factory;
import com.garvenor.dornet.domain.auth.SignUpInteractor;
import com.garvenor.dornet.domain.auth.SignUpInteractor_Factory;
import com.garvenor.dornet.domain.bonus.BonusInteractor;
import com.garvenor.dornet.domain.client.ClientInteractor;
import com.garvenor.dornet.domain.client.ClientInteractor_Factory;
import com.garvenor.dornet.domain.favourites.FavouriteInteractor;
import com.garvenor.dornet.domain.favourites.FavouriteInteractor_Factory;
import com.garvenor.dornet.domain.list.ListInteractor;
import com.garvenor.dornet.domain.main.MainInteractor;
import com.garvenor.dornet.domain.main.MainInteractor_Factory;
import com.garvenor.dornet.domain.partner.PartnerInteractor;
import com.garvenor.dornet.domain.partner.PartnerInteractor_Factory;
import com.garvenor.dornet.domain.review.ReviewInteractor;
import com.garvenor.dornet.domain.review.ReviewInteractor_Factory;
import com.garvenor.dornet.ui.auth.signup.SignUpPresenter;
import com.garvenor.dornet.ui.auth.signup.SignUpPresenter_Factory;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerPresenter;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerPresenter_Factory;
import com.garvenor.dornet.ui.bonus.canteen.CanteensActivity;
import com.garvenor.dornet.ui.bonus.canteen.CanteensPresenter;
import com.garvenor.dornet.ui.client.ClientActivity;
import com.garvenor.dornet.ui.client.ClientPresenter;
import com.garvenor.dornet.ui.client.ClientPresenter_Factory;
import com.garvenor.dornet.ui.client.profile.ClientProfileActivity;
import com.garvenor.dornet.ui.list.ListPresenter;
import com.garvenor.dornet.ui.main.MainPresenter;
import com.garvenor.dornet.ui.main.MainPresenter_Factory;
import com.garvenor.dornet.ui.profile.ProfileActivity;
import com.garvenor.dornet.ui.profile.edit.EditProfileActivity;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesActivity;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesPresenter;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesPresenter_Factory;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsPresenter;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsPresenter_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the object graph; the nested subcomponent classes read its provider fields directly
 * rather than through accessor methods.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Only feeds the EditProfile and Profile subcomponents, which build their interactors from it
     * alone instead of from the Api/DataMapper/DataDao trio.
     */
    private Provider<AuthRepository> provideAuthRepository$app_releaseProvider;
    /**
     * Passed into every repository factory below that takes a DataDao; the subcomponents copy this
     * reference during their initialize, so assigning it later does not reach subcomponents that
     * already exist.
     */
    private Provider<DataDao> provideReportDao$app_releaseProvider;
    /**
     * Shared mapper provider handed to the Client, Favourite, Review and Partner repository
     * factories.
     */
    private Provider<DataMapper> dataMapperProvider;
    /**
     * Api provider; it is the first argument of every three-argument repository factory call in
     * this component.
     */
    private Provider<Api> provideApi$app_releaseProvider;
    /**
     * Self reference under the same name the nested classes use for their own outer-component
     * field.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Serves ClientProfileActivity with the same Client repository, interactor and presenter chain
     * that ClientActivitySubcomponentImpl builds for ClientActivity. Each instance of this
     * subcomponent has its own presenter.
     */
    private static final class ClientProfileActivitySubcomponentImpl
            implements AppModule_ClientProfileActivity.ClientProfileActivitySubcomponent {
        private Provider<ClientRepository> clientRepositoryProvider;
        private Provider<ClientInteractor> clientInteractorProvider;
        private Provider<ClientPresenter> clientPresenterProvider;
        private final ClientProfileActivitySubcomponentImpl clientProfileActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        /**
         * Static nested class, so it has no implicit outer instance and must store the component
         * before initialize dereferences its providers.
         */
        private ClientProfileActivitySubcomponentImpl(DaggerAppComponent appComponent, ClientProfileActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        /**
         * The activity parameter is not read here; the graph depends only on the outer providers.
         */
        private void initialize(final ClientProfileActivity activity) {
            // The nested assignments run innermost first: the repository factory is built and
            // stored, then the interactor factory over it, then the presenter factory. Only the
            // presenter is wrapped in DoubleCheck. The first get builds the whole chain once, and
            // every later get on this subcomponent returns that same presenter.
            clientPresenterProvider = DoubleCheck.provider(
                    ClientPresenter_Factory.create(clientInteractorProvider =
                            ClientInteractor_Factory.create(clientRepositoryProvider =
                                    ClientRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                                            appComponent.dataMapperProvider,
                                            appComponent.provideReportDao$app_releaseProvider))));
        }

        @Override
        public void inject(ClientProfileActivity activity) {
            injectClientProfileActivity(activity);
        }

        /**
         * Returns the instance for chaining; inject ignores the result.
         */
        private ClientProfileActivity injectClientProfileActivity(ClientProfileActivity instance) {
            // A fresh call to the outer component on every injection; this class keeps no copy of
            // it.
            AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // Here DoubleCheck is resolved. For example, injecting twice through one subcomponent
            // gives both activities the same ClientPresenter, while two subcomponents give two
            // presenters.
            AbstractBaseActivity_MembersInjector.injectPresenter(instance, clientPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Same wiring as the profile variant above, only typed for ClientActivity. A change to the
     * Client chain usually has to be made in both classes.
     */
    private static final class ClientActivitySubcomponentImpl
            implements AppModule_ClientActivity.ClientActivitySubcomponent {
        private Provider<ClientRepository> clientRepositoryProvider;
        private Provider<ClientInteractor> clientInteractorProvider;
        private Provider<ClientPresenter> clientPresenterProvider;
        private final ClientActivitySubcomponentImpl clientActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        private ClientActivitySubcomponentImpl(DaggerAppComponent appComponent, ClientActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        private void initialize(final ClientActivity activity) {
            // Argument order (Api, DataMapper, DataDao) must match
            // ClientRepository_Factory.create; swapping the two non-Api providers would not
            // compile because their types differ.
            clientPresenterProvider = DoubleCheck.provider(
                    ClientPresenter_Factory.create(clientInteractorProvider =
                            ClientInteractor_Factory.create(clientRepositoryProvider =
                                    ClientRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                                            appComponent.dataMapperProvider,
                                            appComponent.provideReportDao$app_releaseProvider))));
        }

        @Override
        public void inject(ClientActivity activity) {
            injectClientActivity(activity);
        }

        /**
         * Sets the fragment injector before the presenter, in the same order as every other
         * subcomponent here.
         */
        private ClientActivity injectClientActivity(ClientActivity instance) {
            AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            AbstractBaseActivity_MembersInjector.injectPresenter(instance, clientPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Gives MyFavouritesActivity a presenter built over the favourites repository and interactor.
     */
    private static final class MyFavouritesActivitySubcomponentImpl
            implements AppModule_MyFavActivity.MyFavouritesActivitySubcomponent {
        private Provider<FavouriteRepository> favouriteRepositoryProvider;
        private Provider<FavouriteInteractor> favouriteInteractorProvider;
        private Provider<MyFavouritesPresenter> myFavouritesPresenterProvider;
        private final MyFavouritesActivitySubcomponentImpl myFavouritesActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        private MyFavouritesActivitySubcomponentImpl(DaggerAppComponent appComponent, MyFavouritesActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        private void initialize(final MyFavouritesActivity activity) {
            // The repository and interactor factories stay unscoped. Only the presenter is cached,
            // so this subcomponent builds one favourites chain the first time it injects.
            myFavouritesPresenterProvider = DoubleCheck.provider(
                    MyFavouritesPresenter_Factory.create(favouriteInteractorProvider =
                            FavouriteInteractor_Factory.create(favouriteRepositoryProvider =
                                    FavouriteRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                                            appComponent.dataMapperProvider,
                                            appComponent.provideReportDao$app_releaseProvider))));
        }

        @Override
        public void inject(MyFavouritesActivity activity) {
            injectMyFavouritesActivity(activity);
        }

        private MyFavouritesActivity injectMyFavouritesActivity(MyFavouritesActivity instance) {
            AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // Injected through the shared base-activity injector, so the presenter must fit the
            // presenter type AbstractBaseActivity declares.
            AbstractBaseActivity_MembersInjector.injectPresenter(instance, myFavouritesPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Gives MyReviewsActivity a presenter over the review repository and interactor.
     */
    private static final class MyReviewsActivitySubcomponentImpl
            implements AppModule_MyReviewActivity.MyReviewsActivitySubcomponent {
        private Provider<ReviewRepository> reviewRepositoryProvider;
        private Provider<ReviewInteractor> reviewInteractorProvider;
        private Provider<MyReviewsPresenter> myReviewsPresenterProvider;
        private final MyReviewsActivitySubcomponentImpl myReviewsActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        private MyReviewsActivitySubcomponentImpl(DaggerAppComponent appComponent, MyReviewsActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        private void initialize(final MyReviewsActivity activity) {
            // Unlike the other repository factories, ReviewRepository_Factory takes DataDao before
            // DataMapper. This order follows that factory's signature and must not be made to
            // match the others.
            myReviewsPresenterProvider = DoubleCheck.provider(
                    MyReviewsPresenter_Factory.create(reviewInteractorProvider =
                            ReviewInteractor_Factory.create(reviewRepositoryProvider =
                                    ReviewRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                                            appComponent.provideReportDao$app_releaseProvider,
                                            appComponent.dataMapperProvider))));
        }

        @Override
        public void inject(MyReviewsActivity activity) {
            injectMyReviewsActivity(activity);
        }

        private MyReviewsActivity injectMyReviewsActivity(MyReviewsActivity instance) {
            AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // Resolves the DoubleCheck-wrapped provider, so repeated injections through this
            // instance share one MyReviewsPresenter.
            AbstractBaseActivity_MembersInjector.injectPresenter(instance, myReviewsPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Backs EditProfileActivity with a SignUpPresenter, so the profile editing screen reuses the
     * sign-up presenter and interactor types.
     */
    private static final class EditProfileActivitySubcomponentImpl
            implements AppModule_EditProfileActivity.EditProfileActivitySubcomponent {
        private Provider<SignUpInteractor> signUpInteractorProvider;
        private Provider<SignUpPresenter> signUpPresenterProvider;
        private final EditProfileActivitySubcomponentImpl editProfileActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        private EditProfileActivitySubcomponentImpl(DaggerAppComponent appComponent, EditProfileActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        private void initialize(final EditProfileActivity activity) {
            // The interactor needs only the AuthRepository provider; no Api, mapper or DAO
            // provider is involved in this chain.
            signUpPresenterProvider = DoubleCheck.provider(SignUpPresenter_Factory.create(signUpInteractorProvider = SignUpInteractor_Factory.create(appComponent.provideAuthRepository$app_releaseProvider)));
        }

        @Override
        public void inject(EditProfileActivity activity) {
            injectEditProfileActivity(activity);
        }

        private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
            AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // The activity receives a SignUpPresenter, not a profile-specific presenter type.
            AbstractBaseActivity_MembersInjector.injectPresenter(instance, signUpPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Backs ProfileActivity with MainPresenter and MainInteractor, built from the AuthRepository
     * provider alone.
     */
    private static final class ProfileActivitySubcomponentImpl
            implements AppModule_ProfileActivity.ProfileActivitySubcomponent {
        private Provider<MainInteractor> mainInteractorProvider;
        private Provider<MainPresenter> mainPresenterProvider;
        private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        private ProfileActivitySubcomponentImpl(DaggerAppComponent appComponent, ProfileActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        private void initialize(final ProfileActivity activity) {
            // Single nested expression: the MainInteractor factory is stored first, then the
            // presenter factory over it is wrapped in DoubleCheck.
            mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(mainInteractorProvider = MainInteractor_Factory.create(appComponent.provideAuthRepository$app_releaseProvider)));
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            // Reaches the outer component through this.appComponent; the behaviour is the same as
            // the unqualified form used by the other subcomponents.
            AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, this.appComponent.dispatchingAndroidInjectorOfObject());
            AbstractBaseActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Holds provider fields for the CanteensActivity graph. These cover its presenter chain,
     * list-related bindings and factories for its map, list, dialog and point-list fragment
     * subcomponents.
     */
    private static final class CanteensActivitySubcomponentImpl
            implements AppModule_CanteensActivity.CanteensActivitySubcomponent {
        private Provider<BonusInteractor> bonusInteractorProvider;
        private Provider<ListInteractor> listInteractorProvider;
        private Provider<CanteensPresenter> canteensPresenterProvider;

        /**
         * One provider per fragment or dialog subcomponent factory type, from MapFragment through
         * PointlistFragment.
         */
        private Provider<ActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;
        private Provider<ActivityModule_ListFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider;
        private Provider<ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory> mapCanteenFragmentSubcomponentFactoryProvider;
        /**
         * ActivityModule_ListCanteenFragment also declares a nested type called
         * ListFragmentSubcomponent. The "2" suffix keeps this field apart from the
         * ActivityModule_ListFragment one above.
         */
        private Provider<ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider2;
        private Provider<ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory> claimDialogSubcomponentFactoryProvider;
        private Provider<ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory> ratingDialogSubcomponentFactoryProvider;
        private Provider<ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory> pointListFragmentSubcomponentFactoryProvider;

        /**
         * List presenter and bonus repository providers kept beside the canteen presenter chain.
         */
        private Provider<ListPresenter> listPresenterProvider;
        private Provider<BonusRepository> bonusRepositoryProvider;

        private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        /**
         * Stores the outer component first, because the setup that follows reads the shared app
         * providers from it.
         */
        private CanteensActivitySubcomponentImpl(DaggerAppComponent appComponent, CanteensActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

    }

    /**
     * Gives PartnerActivityDetail a presenter over the partner repository and interactor. The
     * class implements the subcomponent interface nested in AppModule_PartnersActivity.
     */
    private static final class PartnerActivityDetailSubcomponentImpl
            implements AppModule_PartnersActivity.PartnerActivityDetailSubcomponent {

        private Provider<PartnerRepository> partnerRepositoryProvider;
        private Provider<PartnerInteractor> partnerInteractorProvider;
        private Provider<PartnerPresenter> partnerPresenterProvider;
        private final PartnerActivityDetailSubcomponentImpl partnerActivityDetailSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        private PartnerActivityDetailSubcomponentImpl(DaggerAppComponent appComponent, PartnerActivityDetail activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        private void initialize(final PartnerActivityDetail activity) {
            // Same three-step chain as the Client subcomponents, with the Api, DataMapper and
            // DataDao argument order. The presenter is cached per subcomponent by DoubleCheck.
            partnerPresenterProvider = DoubleCheck.provider(
                    PartnerPresenter_Factory.create(partnerInteractorProvider =
                            PartnerInteractor_Factory.create(partnerRepositoryProvider =
                                    PartnerRepository_Factory.create(appComponent.provideApi$app_releaseProvider,
                                            appComponent.dataMapperProvider,
                                            appComponent.provideReportDao$app_releaseProvider))));
        }

        @Override
        public void inject(PartnerActivityDetail activity) {
            injectPartnerActivityDetail(activity);
        }

        private PartnerActivityDetail injectPartnerActivityDetail(PartnerActivityDetail instance) {
            AbstractBaseActivity_MembersInjector.injectFragmentInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // The first get here builds the partner repository, interactor and presenter; later
            // injections through this instance reuse that presenter.
            AbstractBaseActivity_MembersInjector.injectPresenter(instance, partnerPresenterProvider.get());
            return instance;
        }
    }}
