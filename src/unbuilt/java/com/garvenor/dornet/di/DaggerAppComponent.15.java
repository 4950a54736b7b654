/*
 * Connects screen classes to a Dagger dependency graph: for each activity, fragment or dialog
 * type, a factory turns one screen instance into a subcomponent object that can supply that
 * screen's dependencies. Activity factories keep only the root component. Fragment and dialog
 * factories also keep the activity subcomponent they were given, so each child subcomponent is
 * built with both the root and that parent. The same seven fragment and dialog Factory interfaces
 * are implemented twice: once with a canteens activity parent and once with a list-without-route
 * activity parent. Every create method rejects a null screen through Dagger's Preconditions and
 * then builds a fresh subcomponent, with nothing cached.
 */
package com.garvenor.dornet.di;

import com.zensalio.retailnavigator.di.activity.ActivityModule_ClaimDialog;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_ListFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapCanteenFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_MapFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_PointlistFragment;
import com.zensalio.retailnavigator.di.activity.ActivityModule_RatingDialog;
import com.garvenor.dornet.ui.auth.signin.SignInActivity;
import com.garvenor.dornet.ui.auth.signup.SignUpActivity;
import com.garvenor.dornet.ui.auth.signup.partners.detail.PartnerActivityDetail;
import com.garvenor.dornet.ui.bonus.canteen.CanteensActivity;
import com.garvenor.dornet.ui.bonus.canteen.ListFragment;
import com.garvenor.dornet.ui.bonus.canteen.MapCanteenFragment;
import com.garvenor.dornet.ui.client.ClientActivity;
import com.garvenor.dornet.ui.detail.claim.ClaimDialog;
import com.garvenor.dornet.ui.detail.rating.RatingDialog;
import com.garvenor.dornet.ui.historyService.HistoryServiceActivity;
import com.garvenor.dornet.ui.historyService.detail.HistoryDetailActivity;
import com.garvenor.dornet.ui.list.mapfragment.MapFragment;
import com.garvenor.dornet.ui.listwithoutroads.listpoints.PointListFragment;
import com.garvenor.dornet.ui.offerpoint.OfferPointActivity;
import com.garvenor.dornet.ui.profile.ProfileActivity;
import com.garvenor.dornet.ui.profile.edit.EditProfileActivity;
import com.garvenor.dornet.ui.profile.favourites.MyFavouritesActivity;
import com.garvenor.dornet.ui.profile.reviews.MyReviewsActivity;
import dagger.internal.Preconditions;

/**
 * Root of the graph. All nested factories here are static classes, so none has an implicit link to
 * an enclosing instance, and each must store the component reference it is handed. Twenty-six
 * factories follow: twelve keyed by an activity alone, and fourteen that also carry a parent
 * activity subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A final self-reference set during field initialization, so it always points at this very
   * instance. It gives code inside the class one name, appComponent, to pass into every factory
   * and subcomponent constructor.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Pattern shared by all twelve activity factories. It stores only the root component, so the
   * activity subcomponent it builds is given no parent subcomponent, only the root.
   */
  private static final class ClientActivitySubcomponentFactory implements AppModule_ClientActivity.ClientActivitySubcomponent.Factory {
    /**
     * Assigned once in the constructor and never changed, so every subcomponent this factory
     * creates shares the same root.
     */
    private final DaggerAppComponent appComponent;

    private ClientActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_ClientActivity.ClientActivitySubcomponent create(ClientActivity clientActivity) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException on a null activity, so a
      // subcomponent is never built around a missing instance. Every create method in this class
      // runs this check before constructing anything.
      Preconditions.checkNotNull(clientActivity);
      // A new subcomponent is made on each call. Calling create twice with the same activity
      // yields two separate subcomponent objects.
      return new ClientActivitySubcomponentImpl(appComponent, clientActivity);
    }
  }

  /**
   * The create method must return the subcomponent type declared by the Factory it implements. The
   * implements clause and the Impl class it builds therefore change together when either is
   * renamed.
   */
  private static final class MyFavouritesActivitySubcomponentFactory implements AppModule_MyFavActivity.MyFavouritesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyFavouritesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MyFavActivity.MyFavouritesActivitySubcomponent create(MyFavouritesActivity myFavouritesActivity) {
      Preconditions.checkNotNull(myFavouritesActivity);
      return new MyFavouritesActivitySubcomponentImpl(appComponent, myFavouritesActivity);
    }
  }

  /**
   * The constructor is private, yet the enclosing class can still call it, because Java lets a
   * top-level class reach private members of its nested classes.
   */
  private static final class MyReviewsActivitySubcomponentFactory implements AppModule_MyReviewActivity.MyReviewsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyReviewsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_MyReviewActivity.MyReviewsActivitySubcomponent create(MyReviewsActivity myReviewsActivity) {
      Preconditions.checkNotNull(myReviewsActivity);
      return new MyReviewsActivitySubcomponentImpl(appComponent, myReviewsActivity);
    }
  }

  /**
   * Edit-profile factory. It is built and behaves exactly like the other activity factories: root
   * only, null check, then a new Impl.
   */
  private static final class EditProfileActivitySubcomponentFactory implements AppModule_EditProfileActivity.EditProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_EditProfileActivity.EditProfileActivitySubcomponent create(EditProfileActivity editProfileActivity) {
      Preconditions.checkNotNull(editProfileActivity);
      return new EditProfileActivitySubcomponentImpl(appComponent, editProfileActivity);
    }
  }

  /**
   * Here the module interface is named for partners while the screen type is the partner detail
   * activity. The pairing is fixed by the implements clause and the create signature, not by
   * matching names.
   */
  private static final class PartnerActivityDetailSubcomponentFactory implements AppModule_PartnersActivity.PartnerActivityDetailSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PartnerActivityDetailSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_PartnersActivity.PartnerActivityDetailSubcomponent create(PartnerActivityDetail partnerActivityDetail) {
      Preconditions.checkNotNull(partnerActivityDetail);
      return new PartnerActivityDetailSubcomponentImpl(appComponent, partnerActivityDetail);
    }
  }

  /**
   * Profile activity factory, holding only the root component.
   */
  private static final class ProfileActivitySubcomponentFactory implements AppModule_ProfileActivity.ProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_ProfileActivity.ProfileActivitySubcomponent create(ProfileActivity profileActivity) {
      // Without this check, a null profile activity would be passed straight into the Impl
      // constructor.
      Preconditions.checkNotNull(profileActivity);
      return new ProfileActivitySubcomponentImpl(appComponent, profileActivity);
    }
  }

  /**
   * First of seven factories that also capture the canteens activity subcomponent. A map-canteen
   * fragment created here receives that activity subcomponent as its parent, alongside the root
   * component.
   */
  private static final class AM_MCF4_MapCanteenFragmentSubcomponentFactory implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Parent captured once, when the factory is made. Every fragment subcomponent produced by this
     * factory is given this same parent reference.
     */
    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_MCF4_MapCanteenFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent create(
        MapCanteenFragment mapCanteenFragment) {
      Preconditions.checkNotNull(mapCanteenFragment);
      // Arguments go root, parent, fragment. The two component arguments have different types, so
      // swapping them would fail to compile rather than silently mixing them up.
      return new AM_MCF4_MapCanteenFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, mapCanteenFragment);
    }
  }

  /**
   * Handles the canteen package's ListFragment, the one brought in by import. It is a different
   * class from the list-package ListFragment handled by AM_LF4 further down, even though both
   * share a simple name.
   */
  private static final class AM_LCF4_ListFragmentSubcomponentFactory implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_LCF4_ListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent create(
        ListFragment listFragment) {
      Preconditions.checkNotNull(listFragment);
      return new AM_LCF4_ListFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, listFragment);
    }
  }

  /**
   * Map fragment factory under the canteens parent. It takes the same root-plus-parent pair as the
   * other canteens-scoped factories.
   */
  private static final class AM_MF4_MapFragmentSubcomponentFactory implements ActivityModule_MapFragment.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_MF4_MapFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_MapFragment.MapFragmentSubcomponent create(MapFragment mapFragment) {
      Preconditions.checkNotNull(mapFragment);
      return new AM_MF4_MapFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, mapFragment);
    }
  }

  /**
   * The module is spelled PointlistFragment while the fragment and subcomponent use
   * PointListFragment. These names must be written exactly as they stand for the types to resolve.
   */
  private static final class AM_PF4_PointListFragmentSubcomponentFactory implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_PF4_PointListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_PointlistFragment.PointListFragmentSubcomponent create(
        PointListFragment pointListFragment) {
      // A null point list fragment is rejected here, before the parent and root are handed on.
      Preconditions.checkNotNull(pointListFragment);
      return new AM_PF4_PointListFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, pointListFragment);
    }
  }

  /**
   * Covers the ActivityModule_ListFragment module. Its subcomponent wraps the list-package
   * ListFragment, not the canteen one used by AM_LCF4.
   */
  private static final class AM_LF4_ListFragmentSubcomponentFactory implements ActivityModule_ListFragment.ListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_LF4_ListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    /**
     * The parameter type below is written with its full package. The short name ListFragment
     * already means the imported canteen fragment, and using it would make this method fail to
     * override the Factory method.
     */
    @Override
    public ActivityModule_ListFragment.ListFragmentSubcomponent create(
        com.garvenor.dornet.ui.list.listfragment.ListFragment listFragment) {
      Preconditions.checkNotNull(listFragment);
      return new AM_LF4_ListFragmentSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, listFragment);
    }
  }

  /**
   * Claim dialog factory under the canteens parent. Dialogs get the same root-plus-parent
   * treatment as fragments.
   */
  private static final class AM_CD4_ClaimDialogSubcomponentFactory implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_CD4_ClaimDialogSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ClaimDialog.ClaimDialogSubcomponent create(ClaimDialog claimDialog) {
      Preconditions.checkNotNull(claimDialog);
      return new AM_CD4_ClaimDialogSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, claimDialog);
    }
  }

  /**
   * Rating dialog factory, the last of the seven canteens-scoped factories. Like the rest, it
   * passes its stored parent unchanged to each new subcomponent.
   */
  private static final class AM_RD4_RatingDialogSubcomponentFactory implements ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl;

    private AM_RD4_RatingDialogSubcomponentFactory(DaggerAppComponent appComponent,
        CanteensActivitySubcomponentImpl canteensActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.canteensActivitySubcomponentImpl = canteensActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_RatingDialog.RatingDialogSubcomponent create(RatingDialog ratingDialog) {
      Preconditions.checkNotNull(ratingDialog);
      return new AM_RD4_RatingDialogSubcomponentImpl(appComponent, canteensActivitySubcomponentImpl, ratingDialog);
    }
  }

  /**
   * Factory for the canteens activity itself. The subcomponent type it builds is the type the
   * seven canteens-scoped factories above require as their parent.
   */
  private static final class CanteensActivitySubcomponentFactory implements AppModule_CanteensActivity.CanteensActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CanteensActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_CanteensActivity.CanteensActivitySubcomponent create(
        CanteensActivity canteensActivity) {
      Preconditions.checkNotNull(canteensActivity);
      // Only the root is passed, so the canteens subcomponent sits directly under the root. It is
      // the fragment and dialog subcomponents that add a second level.
      return new CanteensActivitySubcomponentImpl(appComponent, canteensActivity);
    }
  }

  /**
   * Sign-in activity factory, holding only the root component.
   */
  private static final class SignInActivitySubcomponentFactory implements AppModule_SignInActivity.SignInActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SignInActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_SignInActivity.SignInActivitySubcomponent create(SignInActivity signInActivity) {
      Preconditions.checkNotNull(signInActivity);
      return new SignInActivitySubcomponentImpl(appComponent, signInActivity);
    }
  }

  /**
   * Offer-point activity factory, built like the other root-only factories.
   */
  private static final class OfferPointActivitySubcomponentFactory implements AppModule_OfferPointActivity.OfferPointActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OfferPointActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_OfferPointActivity.OfferPointActivitySubcomponent create(OfferPointActivity offerPointActivity) {
      Preconditions.checkNotNull(offerPointActivity);
      return new OfferPointActivitySubcomponentImpl(appComponent, offerPointActivity);
    }
  }

  /**
   * The module name is spelled AppModule_HistroyDetailActivity. It must be referenced with that
   * exact spelling for the implements clause to compile, while the subcomponent and screen use
   * HistoryDetail.
   */
  private static final class HistoryDetailActivitySubcomponentFactory implements AppModule_HistroyDetailActivity.HistoryDetailActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HistoryDetailActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_HistroyDetailActivity.HistoryDetailActivitySubcomponent create(
        HistoryDetailActivity historyDetailActivity) {
      Preconditions.checkNotNull(historyDetailActivity);
      return new HistoryDetailActivitySubcomponentImpl(appComponent, historyDetailActivity);
    }
  }

  /**
   * History service activity factory. Its module is named AppModule_HistoryActivity, while the
   * screen is HistoryServiceActivity.
   */
  private static final class HistoryServiceActivitySubcomponentFactory implements AppModule_HistoryActivity.HistoryServiceActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HistoryServiceActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_HistoryActivity.HistoryServiceActivitySubcomponent create(
        HistoryServiceActivity historyServiceActivity) {
      Preconditions.checkNotNull(historyServiceActivity);
      return new HistoryServiceActivitySubcomponentImpl(appComponent, historyServiceActivity);
    }
  }

  /**
   * Sign-up activity factory, the last of the twelve root-only factories.
   */
  private static final class SignUpActivitySubcomponentFactory implements AppModule_SignUpActivity.SignUpActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SignUpActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppModule_SignUpActivity.SignUpActivitySubcomponent create(SignUpActivity signUpActivity) {
      Preconditions.checkNotNull(signUpActivity);
      return new SignUpActivitySubcomponentImpl(appComponent, signUpActivity);
    }
  }

  /**
   * Start of a second set of seven factories implementing the same ActivityModule Factory
   * interfaces as the AM_…4 set. They store and pass on a ListWithoutRouteActivitySubcomponentImpl
   * as the parent instead of the canteens one.
   */
  private static final class AM_MCF3_MapCanteenFragmentSubcomponentFactory implements ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Parent of every fragment or dialog subcomponent this factory makes. Its type is the only
     * thing that separates this set from the canteens set.
     */
    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

    private AM_MCF3_MapCanteenFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_MapCanteenFragment.MapCanteenFragmentSubcomponent create(
        MapCanteenFragment mapCanteenFragment) {
      Preconditions.checkNotNull(mapCanteenFragment);
      // Same argument order as the canteens version: root, parent, fragment.
      return new AM_MCF3_MapCanteenFragmentSubcomponentImpl(appComponent, listWithoutRouteActivitySubcomponentImpl, mapCanteenFragment);
    }
  }

  /**
   * Canteen-package ListFragment under the list-without-route parent. It counterpart is AM_LCF4 in
   * the canteens set.
   */
  private static final class AM_LCF3_ListFragmentSubcomponentFactory implements ActivityModule_ListCanteenFragment.ListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

    private AM_LCF3_ListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ListCanteenFragment.ListFragmentSubcomponent create(
        ListFragment listFragment) {
      Preconditions.checkNotNull(listFragment);
      return new AM_LCF3_ListFragmentSubcomponentImpl(appComponent, listWithoutRouteActivitySubcomponentImpl, listFragment);
    }
  }

  /**
   * Map fragment factory under the list-without-route parent.
   */
  private static final class AM_MF3_MapFragmentSubcomponentFactory implements ActivityModule_MapFragment.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

    private AM_MF3_MapFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_MapFragment.MapFragmentSubcomponent create(MapFragment mapFragment) {
      Preconditions.checkNotNull(mapFragment);
      return new AM_MF3_MapFragmentSubcomponentImpl(appComponent, listWithoutRouteActivitySubcomponentImpl, mapFragment);
    }
  }

  /**
   * Point list fragment factory under the list-without-route parent. It keeps the same
   * PointlistFragment module spelling as its canteens twin.
   */
  private static final class AM_PF3_PointListFragmentSubcomponentFactory implements ActivityModule_PointlistFragment.PointListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

    private AM_PF3_PointListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_PointlistFragment.PointListFragmentSubcomponent create(
        PointListFragment pointListFragment) {
      Preconditions.checkNotNull(pointListFragment);
      return new AM_PF3_PointListFragmentSubcomponentImpl(appComponent, listWithoutRouteActivitySubcomponentImpl, pointListFragment);
    }
  }

  /**
   * List-package ListFragment under the list-without-route parent. As with AM_LF4, its create
   * parameter is spelled out with its full package.
   */
  private static final class AM_LF3_ListFragmentSubcomponentFactory implements ActivityModule_ListFragment.ListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

    private AM_LF3_ListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ListFragment.ListFragmentSubcomponent create(
        com.garvenor.dornet.ui.list.listfragment.ListFragment listFragment) {
      // A null fragment is rejected before the shared parent is handed to a new subcomponent.
      Preconditions.checkNotNull(listFragment);
      return new AM_LF3_ListFragmentSubcomponentImpl(appComponent, listWithoutRouteActivitySubcomponentImpl, listFragment);
    }
  }

  /**
   * Claim dialog factory under the list-without-route parent.
   */
  private static final class AM_CD3_ClaimDialogSubcomponentFactory implements ActivityModule_ClaimDialog.ClaimDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

    private AM_CD3_ClaimDialogSubcomponentFactory(DaggerAppComponent appComponent,
        ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_ClaimDialog.ClaimDialogSubcomponent create(ClaimDialog claimDialog) {
      Preconditions.checkNotNull(claimDialog);
      return new AM_CD3_ClaimDialogSubcomponentImpl(appComponent, listWithoutRouteActivitySubcomponentImpl, claimDialog);
    }
  }

  /**
   * Rating dialog factory, the final factory in the class. It is shaped exactly like AM_RD4 apart
   * from the parent type.
   */
  private static final class AM_RD3_RatingDialogSubcomponentFactory implements ActivityModule_RatingDialog.RatingDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl;

    private AM_RD3_RatingDialogSubcomponentFactory(DaggerAppComponent appComponent,
        ListWithoutRouteActivitySubcomponentImpl listWithoutRouteActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.listWithoutRouteActivitySubcomponentImpl = listWithoutRouteActivitySubcomponentImpl;
    }

    @Override
    public ActivityModule_RatingDialog.RatingDialogSubcomponent create(RatingDialog ratingDialog) {
      Preconditions.checkNotNull(ratingDialog);
      // Each call builds a new rating dialog subcomponent. Every subcomponent from this factory
      // shares the same list-without-route parent captured at construction.
      return new AM_RD3_RatingDialogSubcomponentImpl(appComponent, listWithoutRouteActivitySubcomponentImpl, ratingDialog);
    }
  }
}
