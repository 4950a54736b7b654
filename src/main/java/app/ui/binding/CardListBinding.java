/*
 * Holds typed references to the views of the card list layout, so callers reach them without
 * repeated lookups. The inflate methods build the layout from ResourceIdsFirst.cardList and hand
 * its root to bind. bind looks up fourteen required child views by id in a fixed order and stops
 * at the first one that is absent, reporting it by resource name in a NullPointerException. When
 * all fourteen are found, bind casts the root to ConstraintLayout and passes everything to the
 * private constructor, so every instance has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class CardListBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view that was given to bind, cast from View, so the
   * layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Filled from the view with id ResourceIds.subtitleText. textSubtitle, by contrast, comes from
   * ResourceIds.secondLabelText.
   */
  @NonNull
  public final TextView textCaption;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final MaterialButton buttonAction;

  /**
   * Filled from the view with id ResourceIds.bannerLayout; the field name and the id name differ.
   */
  @NonNull
  public final RelativeLayout layoutBody;

  /**
   * Filled from the RecyclerView with id ResourceIds.itemsRecycler.
   */
  @NonNull
  public final RecyclerView serviceOptions;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  /**
   * Only bind calls this, and only after every lookup has succeeded. It stores the references
   * without further checks.
   */
  private CardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutFooter,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull ImageView imageIcon,
      @NonNull TextView textCaption, @NonNull CardView cardPrimary, @NonNull CardView cardSecondary,
      @NonNull TextView textDetail, @NonNull MaterialButton buttonAction,
      @NonNull RelativeLayout layoutBody, @NonNull RecyclerView serviceOptions,
      @NonNull ImageView imageBadge, @NonNull ConstraintLayout layoutOverlay) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutFooter = layoutFooter;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.imageIcon = imageIcon;
    this.textCaption = textCaption;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.textDetail = textDetail;
    this.buttonAction = buttonAction;
    this.layoutBody = layoutBody;
    this.serviceOptions = serviceOptions;
    this.imageBadge = imageBadge;
    this.layoutOverlay = layoutOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root therefore gets no layout params from a parent
   * and is returned detached.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view itself. A non-null parent still
    // supplies layout params for the root, and attaching is done just below with addView. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(ResourceIdsFirst.cardList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup. So when a break leaves the block, id holds the
    // first id that was not found.
    int id;
    // Any missing view breaks out of this labelled block to the error path after it. Reaching the
    // return means all fourteen lookups succeeded.
    missingId: {
      id = ResourceIds.topLayout;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = ResourceIds.firstLabelText;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.secondLabelText;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = ResourceIds.primaryCard;
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = ResourceIds.secondaryCard;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = ResourceIds.listDetailText;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = ResourceIds.bannerLayout;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = ResourceIds.itemsRecycler;
      RecyclerView serviceOptions = ViewBindings.findChildViewById(rootView, id);
      if (serviceOptions == null) {
        break missingId;
      }

      id = ResourceIds.listBadgeImage;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = ResourceIds.listOverlayLayout;
      ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CardListBinding((ConstraintLayout) rootView, layoutHeader, layoutFooter, textTitle,
          textSubtitle, imageIcon, textCaption, cardPrimary, cardSecondary, textDetail,
          buttonAction, layoutBody, serviceOptions, imageBadge, layoutOverlay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, if the topLayout view exists but the bottomLayout view does not, the second break
    // leaves id at ResourceIds.bottomLayout, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
