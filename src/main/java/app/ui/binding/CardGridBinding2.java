/*
 * Gives typed access to the eighteen child views of a card-grid layout: seven MaterialCardViews,
 * seven ImageViews, a LinearLayout, a toolbar, its title and a nested ConstraintLayout. Both
 * inflate overloads build the view tree and hand its root to bind. bind resolves every child id
 * against that tree and only then calls the private constructor. So callers can also use bind
 * alone on a tree inflated elsewhere, and the resulting object keeps nothing but the view
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Holds the views of the ResourceIdsFirst.cardGrid2 layout. Every field is set once, in the
 * constructor, and is never null, because bind throws before construction if any lookup fails.
 */
public final class CardGridBinding2 implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so the layout's
   * top-level view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final MaterialCardView card4;

  @NonNull
  public final MaterialCardView card5;

  @NonNull
  public final MaterialCardView card6;

  @NonNull
  public final MaterialCardView card7;

  /**
   * Filled from the view with id cardContainer, which must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * image1 through image7 come from the ids badgeDot, badgeRing, badgeCenter, badgeArrow,
   * indicatorRing, indicatorDot and iconArrow, in that order.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the view with id toolbarTitle, the same id several other bindings in this package
   * look up.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters follow
   * neither field order nor lookup order, and many neighbours share a type, so swapped arguments
   * in bind would still compile.
   */
  private CardGridBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
      @NonNull MaterialCardView card4, @NonNull MaterialCardView card5,
      @NonNull MaterialCardView card6, @NonNull MaterialCardView card7,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull LinearLayout menuContainer, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.menuContainer = menuContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from the root's layout_
    // attributes, and nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGridBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed as false here, even when a parent is given. With true,
    // inflate would return the parent rather than the layout root, and bind would then search and
    // cast the wrong view. The parent still lets the inflater create matching layout params.
    View root = inflater.inflate(ResourceIdsFirst.cardGrid2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding2 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.gridCard1;
      // findChildViewById is generic, so its result is cast at this assignment; a view with this
      // id but another class throws ClassCastException instead of reaching the missing-view error.
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = ResourceIds.gridCard2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = ResourceIds.gridCard3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = ResourceIds.gridCard4;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = ResourceIds.gridCard5;
      MaterialCardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = ResourceIds.gridCard6;
      MaterialCardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = ResourceIds.gridCard7;
      MaterialCardView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = ResourceIds.badgeDot;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ResourceIds.badgeRing;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.badgeCenter;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ResourceIds.badgeArrow;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = ResourceIds.indicatorRing;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = ResourceIds.indicatorDot;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = ResourceIds.iconArrow;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = ResourceIds.cardContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups pass, so a root of the wrong type fails here
      // with ClassCastException, not with the missing-view message.
      return new CardGridBinding2((ConstraintLayout) rootView, card1, card2, card3, card4, card5,
          card6, card7, image1, image2, image3, image4, image5, image6, image7, menuContainer, toolbar,
          titleText, contentLayout);
    }
    // Reached only through a break, and id still holds the id whose lookup failed, because every
    // step assigns id before searching. For example, if badgeRing is absent, getResourceName
    // yields its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException, since no other exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
