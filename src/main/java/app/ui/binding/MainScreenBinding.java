/*
 * Binds the main screen layout, whose root is a FrameLayout, to forty-eight typed view fields
 * covering counters, buttons, cards, status texts, lists, a progress bar and a footer card.
 * inflate builds the layout from ResourceIdsFirst.mainScreen and passes the root to bind. bind
 * looks up every child by id in the same order as the fields and stops at the first absent one
 * with a NullPointerException naming it. Only when all forty-eight lookups succeed does bind cast
 * the root and call the private constructor, so no field of an instance is ever null. Several
 * field names do not match the ids they are read from, so the id in bind is the reliable guide to
 * which view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MainScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the TextView with id ResourceIds.titleText.
   */
  @NonNull
  public final TextView countNumberTickets;

  /**
   * Holds the view with id ResourceIds.topLayout. The view with id ResourceIds.bannerLayout goes
   * to layoutBanner instead.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * Holds the TextView with id ResourceIds.firstLabelText.
   */
  @NonNull
  public final TextView countLabelTickets;

  /**
   * Holds the TextView with id ResourceIds.secondLabelText.
   */
  @NonNull
  public final TextView countNumberDays;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Holds the TextView with id ResourceIds.subtitleText.
   */
  @NonNull
  public final TextView availableTitle;

  @NonNull
  public final TextView textCaption;

  /**
   * Holds the TextView with id ResourceIds.detailText.
   */
  @NonNull
  public final TextView countTitle;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final MaterialButton buttonTertiary;

  /**
   * Holds the button with id ResourceIds.quaternaryButton.
   */
  @NonNull
  public final MaterialButton buttonBuyGiveawayTicket;

  /**
   * Holds the button with id ResourceIds.fifthButton.
   */
  @NonNull
  public final MaterialButton buttonShowGiveawayResults;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final MaterialButton buttonFooter;

  /**
   * Holds the card with id ResourceIds.headerCard.
   */
  @NonNull
  public final MaterialCardView cardBonusActive;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the card with id ResourceIds.firstCard, and cardGiveaways holds the one with id
   * ResourceIds.secondCard. cardThird through cardSixth then follow the numbered ids thirdCard
   * through sixthCard.
   */
  @NonNull
  public final MaterialCardView cardBonusCount;

  @NonNull
  public final MaterialCardView cardGiveaways;

  @NonNull
  public final MaterialCardView cardThird;

  @NonNull
  public final MaterialCardView cardFourth;

  @NonNull
  public final MaterialCardView cardFifth;

  @NonNull
  public final MaterialCardView cardSixth;

  @NonNull
  public final TextView textStatusOne;

  @NonNull
  public final TextView textStatusTwo;

  @NonNull
  public final TextView textStatusThree;

  @NonNull
  public final TextView textStatusFour;

  @NonNull
  public final TextView textStatusFive;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final RelativeLayout layoutBanner;

  /**
   * Holds the RecyclerView with id ResourceIds.primaryRecycler. recyclerSecondary and
   * recyclerTertiary read the secondary and tertiary recycler ids.
   */
  @NonNull
  public final RecyclerView listBonusAvailable;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final RecyclerView recyclerTertiary;

  @NonNull
  public final TextView textEmpty;

  /**
   * Despite its name, this is a ProgressBar, read from ResourceIds.loadingProgress.
   */
  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  /**
   * A plain CardView, unlike the MaterialCardView fields. The layout element under
   * ResourceIds.footerCard must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView cardFooter;

  @NonNull
  public final TextView textFooterOne;

  @NonNull
  public final TextView textFooterTwo;

  @NonNull
  public final MaterialCardView cardFooterBadge;

  @NonNull
  public final ImageView imageFooter;

  @NonNull
  public final TextView textFooterThree;

  @NonNull
  public final TextView textFooterFour;

  @NonNull
  public final MaterialCardView cardFooterExtra;

  @NonNull
  public final TextView textFooterFive;

  @NonNull
  public final TextView textFooterSix;

  /**
   * Receives the forty-eight views in the order bind found them. Many parameters share a type,
   * such as eighteen TextViews and eleven MaterialCardViews. A swapped argument would still
   * compile but would put the wrong view in a field, so the argument order in bind must match this
   * parameter list exactly.
   */
  private MainScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView countNumberTickets,
      @NonNull RelativeLayout bannerLayout, @NonNull RelativeLayout layoutBottom,
      @NonNull TextView countLabelTickets, @NonNull TextView countNumberDays, @NonNull ImageView imageIcon,
      @NonNull TextView availableTitle, @NonNull TextView textCaption, @NonNull TextView countTitle,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull MaterialButton buttonTertiary, @NonNull MaterialButton buttonBuyGiveawayTicket,
      @NonNull MaterialButton buttonShowGiveawayResults, @NonNull LinearLayout layoutActions,
      @NonNull ImageView imageBadge, @NonNull MaterialButton buttonFooter,
      @NonNull MaterialCardView cardBonusActive, @NonNull LinearLayout layoutContent,
      @NonNull MaterialCardView cardBonusCount, @NonNull MaterialCardView cardGiveaways,
      @NonNull MaterialCardView cardThird, @NonNull MaterialCardView cardFourth,
      @NonNull MaterialCardView cardFifth, @NonNull MaterialCardView cardSixth,
      @NonNull TextView textStatusOne, @NonNull TextView textStatusTwo,
      @NonNull TextView textStatusThree, @NonNull TextView textStatusFour,
      @NonNull TextView textStatusFive, @NonNull ImageView imageBanner,
      @NonNull RelativeLayout layoutBanner, @NonNull RecyclerView listBonusAvailable,
      @NonNull RecyclerView recyclerSecondary, @NonNull RecyclerView recyclerTertiary,
      @NonNull TextView textEmpty, @NonNull ProgressBar progressLayout,
      @NonNull ConstraintLayout layoutOverlay, @NonNull CardView cardFooter,
      @NonNull TextView textFooterOne, @NonNull TextView textFooterTwo,
      @NonNull MaterialCardView cardFooterBadge, @NonNull ImageView imageFooter,
      @NonNull TextView textFooterThree, @NonNull TextView textFooterFour,
      @NonNull MaterialCardView cardFooterExtra, @NonNull TextView textFooterFive,
      @NonNull TextView textFooterSix) {
    this.rootView = rootView;
    this.countNumberTickets = countNumberTickets;
    this.bannerLayout = bannerLayout;
    this.layoutBottom = layoutBottom;
    this.countLabelTickets = countLabelTickets;
    this.countNumberDays = countNumberDays;
    this.imageIcon = imageIcon;
    this.availableTitle = availableTitle;
    this.textCaption = textCaption;
    this.countTitle = countTitle;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.buttonBuyGiveawayTicket = buttonBuyGiveawayTicket;
    this.buttonShowGiveawayResults = buttonShowGiveawayResults;
    this.layoutActions = layoutActions;
    this.imageBadge = imageBadge;
    this.buttonFooter = buttonFooter;
    this.cardBonusActive = cardBonusActive;
    this.layoutContent = layoutContent;
    this.cardBonusCount = cardBonusCount;
    this.cardGiveaways = cardGiveaways;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.cardSixth = cardSixth;
    this.textStatusOne = textStatusOne;
    this.textStatusTwo = textStatusTwo;
    this.textStatusThree = textStatusThree;
    this.textStatusFour = textStatusFour;
    this.textStatusFive = textStatusFive;
    this.imageBanner = imageBanner;
    this.layoutBanner = layoutBanner;
    this.listBonusAvailable = listBonusAvailable;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerTertiary = recyclerTertiary;
    this.textEmpty = textEmpty;
    this.progressLayout = progressLayout;
    this.layoutOverlay = layoutOverlay;
    this.cardFooter = cardFooter;
    this.textFooterOne = textFooterOne;
    this.textFooterTwo = textFooterTwo;
    this.cardFooterBadge = cardFooterBadge;
    this.imageFooter = imageFooter;
    this.textFooterThree = textFooterThree;
    this.textFooterFour = textFooterFour;
    this.cardFooterExtra = cardFooterExtra;
    this.textFooterFive = textFooterFive;
    this.textFooterSix = textFooterSix;
  }

  /**
   * Returns the root typed as FrameLayout, not as a plain View, as the ViewBinding contract
   * allows.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here. Callers that want no parent pass null together with
   * false.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so a non-null parent serves only for the
    // root's layout params. When attachToParent is true, addView attaches the root, and parent
    // must then be non-null.
    View root = inflater.inflate(ResourceIdsFirst.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress. After a break it is the id of the first
    // view that could not be found.
    int id;
    // All forty-eight lookups live in this labelled block. Any null result breaks out to the error
    // path, and reaching the return inside means every view was found.
    missingId: {
      // The lookups run in field order, so the reported missing view is always the earliest absent
      // one, even if several later ones are also absent.
      id = ResourceIds.titleText;
      TextView countNumberTickets = ViewBindings.findChildViewById(rootView, id);
      if (countNumberTickets == null) {
        break missingId;
      }

      id = ResourceIds.topLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ResourceIds.firstLabelText;
      TextView countLabelTickets = ViewBindings.findChildViewById(rootView, id);
      if (countLabelTickets == null) {
        break missingId;
      }

      id = ResourceIds.secondLabelText;
      TextView countNumberDays = ViewBindings.findChildViewById(rootView, id);
      if (countNumberDays == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView availableTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableTitle == null) {
        break missingId;
      }

      // Read from ResourceIds.captionText. This is the one caption id in this binding, while the
      // subtitleText view goes to availableTitle.
      id = ResourceIds.captionText;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryButton;
      MaterialButton buttonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTertiary == null) {
        break missingId;
      }

      id = ResourceIds.quaternaryButton;
      MaterialButton buttonBuyGiveawayTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyGiveawayTicket == null) {
        break missingId;
      }

      id = ResourceIds.fifthButton;
      MaterialButton buttonShowGiveawayResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowGiveawayResults == null) {
        break missingId;
      }

      // layoutActions and layoutContent are LinearLayouts. Elements with these ids in the layout
      // of another type would fail the generic assignment with a ClassCastException rather than
      // return null.
      id = ResourceIds.actionsLayout;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = ResourceIds.badgeImage;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = ResourceIds.footerButton;
      MaterialButton buttonFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter == null) {
        break missingId;
      }

      // This card, together with the six numbered cards looked up below, accounts for seven
      // MaterialCardViews before the footer section.
      id = ResourceIds.headerCard;
      MaterialCardView cardBonusActive = ViewBindings.findChildViewById(rootView, id);
      if (cardBonusActive == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ResourceIds.firstCard;
      MaterialCardView cardBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (cardBonusCount == null) {
        break missingId;
      }

      id = ResourceIds.secondCard;
      MaterialCardView cardGiveaways = ViewBindings.findChildViewById(rootView, id);
      if (cardGiveaways == null) {
        break missingId;
      }

      id = ResourceIds.thirdCard;
      MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = ResourceIds.fourthCard;
      MaterialCardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = ResourceIds.fifthCard;
      MaterialCardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = ResourceIds.sixthCard;
      MaterialCardView cardSixth = ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      // The five status texts are read from the ids firstStatusText through fifthStatusText, in
      // order.
      id = ResourceIds.firstStatusText;
      TextView textStatusOne = ViewBindings.findChildViewById(rootView, id);
      if (textStatusOne == null) {
        break missingId;
      }

      id = ResourceIds.secondStatusText;
      TextView textStatusTwo = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTwo == null) {
        break missingId;
      }

      id = ResourceIds.thirdStatusText;
      TextView textStatusThree = ViewBindings.findChildViewById(rootView, id);
      if (textStatusThree == null) {
        break missingId;
      }

      id = ResourceIds.fourthStatusText;
      TextView textStatusFour = ViewBindings.findChildViewById(rootView, id);
      if (textStatusFour == null) {
        break missingId;
      }

      id = ResourceIds.fifthStatusText;
      TextView textStatusFive = ViewBindings.findChildViewById(rootView, id);
      if (textStatusFive == null) {
        break missingId;
      }

      id = ResourceIds.bannerImage;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      // This id feeds layoutBanner, while bannerLayout above was filled from
      // ResourceIds.topLayout.
      id = ResourceIds.bannerLayout;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = ResourceIds.primaryRecycler;
      RecyclerView listBonusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (listBonusAvailable == null) {
        break missingId;
      }

      id = ResourceIds.secondaryRecycler;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryRecycler;
      RecyclerView recyclerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTertiary == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The ProgressBar lookup uses ResourceIds.loadingProgress.
      id = ResourceIds.loadingProgress;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ResourceIds.overlayLayout;
      ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      // The footer section begins here. It is one CardView plus ten views whose ids come in order:
      // two texts, a badge card, an image, two texts, an extra card and two more texts.
      id = ResourceIds.footerCard;
      CardView cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      id = ResourceIds.firstFooterText;
      TextView textFooterOne = ViewBindings.findChildViewById(rootView, id);
      if (textFooterOne == null) {
        break missingId;
      }

      id = ResourceIds.secondFooterText;
      TextView textFooterTwo = ViewBindings.findChildViewById(rootView, id);
      if (textFooterTwo == null) {
        break missingId;
      }

      id = ResourceIds.footerBadgeCard;
      MaterialCardView cardFooterBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardFooterBadge == null) {
        break missingId;
      }

      id = ResourceIds.footerImage;
      ImageView imageFooter = ViewBindings.findChildViewById(rootView, id);
      if (imageFooter == null) {
        break missingId;
      }

      id = ResourceIds.thirdFooterText;
      TextView textFooterThree = ViewBindings.findChildViewById(rootView, id);
      if (textFooterThree == null) {
        break missingId;
      }

      id = ResourceIds.fourthFooterText;
      TextView textFooterFour = ViewBindings.findChildViewById(rootView, id);
      if (textFooterFour == null) {
        break missingId;
      }

      id = ResourceIds.footerExtraCard;
      MaterialCardView cardFooterExtra = ViewBindings.findChildViewById(rootView, id);
      if (cardFooterExtra == null) {
        break missingId;
      }

      id = ResourceIds.fifthFooterText;
      TextView textFooterFive = ViewBindings.findChildViewById(rootView, id);
      if (textFooterFive == null) {
        break missingId;
      }

      id = ResourceIds.sixthFooterText;
      TextView textFooterSix = ViewBindings.findChildViewById(rootView, id);
      if (textFooterSix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated or given view is not a
      // FrameLayout. It runs only after every child lookup has passed.
      return new MainScreenBinding((FrameLayout) rootView, countNumberTickets, bannerLayout, layoutBottom,
          countLabelTickets, countNumberDays, imageIcon, availableTitle, textCaption, countTitle,
          buttonPrimary, buttonSecondary, buttonTertiary, buttonBuyGiveawayTicket, buttonShowGiveawayResults,
          layoutActions, imageBadge, buttonFooter, cardBonusActive, layoutContent, cardBonusCount, cardGiveaways,
          cardThird, cardFourth, cardFifth, cardSixth, textStatusOne, textStatusTwo,
          textStatusThree, textStatusFour, textStatusFive, imageBanner, layoutBanner,
          listBonusAvailable, recyclerSecondary, recyclerTertiary, textEmpty, progressLayout,
          layoutOverlay, cardFooter, textFooterOne, textFooterTwo, cardFooterBadge, imageFooter,
          textFooterThree, textFooterFour, cardFooterExtra, textFooterFive, textFooterSix);
    }
    // For example, if every view through badgeImage is found but footerButton is not, id equals
    // ResourceIds.footerButton here. getResourceName then gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
