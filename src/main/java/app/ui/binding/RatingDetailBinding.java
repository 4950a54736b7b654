/*
 * Binds a rating detail layout whose root is a FrameLayout. It exposes twenty-five fields: plain
 * views, a custom RatingView, and two nested bindings for included sub-layouts. inflate creates
 * the view tree from its layout resource and passes the root to bind. bind resolves children in a
 * fixed order. For the two included sub-layouts, it finds the container view and at once hands it
 * to that sub-layout's own bind, so the field holds the nested binding rather than the raw view.
 * The first missing id stops the walk and becomes a NullPointerException naming its resource. All
 * fields are set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.garvenor.dornet.ui.widget.RatingView;

public final class RatingDetailBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to FrameLayout. getRoot returns it as is.
   */
  private final FrameLayout rootFrame;

  public final CardView cardHeader;

  public final TextView titleText;

  public final MaterialButton actionButton;

  public final LinearLayout detailsLayout;

  /**
   * A nested binding, not a View. Its views are reached through this object, which was built from
   * the child carrying the id ratingBlock.
   */
  public final StatsCardBinding ratingBlock;

  public final ImageView avatarImage;

  public final LinearLayout tagsLayout;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final LinearLayout infoLayout;

  public final LinearLayout statsLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final View dividerView;

  public final FrameLayout bannerFrame;

  /**
   * A custom view type. The lookup casts to it, so a plain view with this id fails with
   * ClassCastException rather than the missing-view error.
   */
  public final RatingView ratingView;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  /**
   * Another nested binding, built by FrameRowBinding.bind from the child with id footerBlock.
   */
  public final FrameRowBinding footerBlock;

  public final ProgressBar loadingBar;

  public final ConstraintLayout contentLayout;

  public final MaterialButton secondaryButton;

  public final ImageView badgeImage;

  private RatingDetailBinding(FrameLayout rootFrame, CardView cardHeader, TextView titleText,
      MaterialButton actionButton, LinearLayout detailsLayout, StatsCardBinding ratingBlock,
      ImageView avatarImage, LinearLayout tagsLayout, ImageView iconLeft, ImageView iconRight,
      LinearLayout infoLayout, LinearLayout statsLayout, TextView labelOne, TextView labelTwo,
      View dividerView, FrameLayout bannerFrame, RatingView ratingView, TextView valueOne,
      TextView valueTwo, TextView valueThree, TextView valueFour, FrameRowBinding footerBlock,
      ProgressBar loadingBar, ConstraintLayout contentLayout, MaterialButton secondaryButton,
      ImageView badgeImage) {
    this.rootFrame = rootFrame;
    this.cardHeader = cardHeader;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.detailsLayout = detailsLayout;
    this.ratingBlock = ratingBlock;
    this.avatarImage = avatarImage;
    this.tagsLayout = tagsLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.dividerView = dividerView;
    this.bannerFrame = bannerFrame;
    this.ratingView = ratingView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.footerBlock = footerBlock;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.badgeImage = badgeImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static RatingDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call, so the returned view is this layout's
    // root, which bind then casts to FrameLayout.
    View root = inflater.inflate(ResourceIdsFirst.ratingDetail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingDetailBinding bind(View rootView) {
    int id;
    // Every lookup saves its id first. A break carries the first failing id out of the block, and
    // later lookups, including nested binds, are skipped.
    missingId: {
      // Field names differ from ids in several places: cardHeader comes from detailCard, titleText
      // from detailTitle, dividerView from ratingDivider and loadingBar from progressBar. Renaming
      // either side must keep these pairs.
      id = ResourceIds.detailCard;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = ResourceIds.detailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.ratingBlock;
      // Kept as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind below.
      View ratingBlock = ViewBindings.findChildViewById(rootView, id);
      if (ratingBlock == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the walk. Any exception it throws surfaces before
      // avatarImage and the later ids are checked, and that message would come from
      // StatsCardBinding rather than this class.
      StatsCardBinding binding_ratingBlock = StatsCardBinding.bind(ratingBlock);

      id = ResourceIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = ResourceIds.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ResourceIds.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ResourceIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = ResourceIds.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // ratingDivider fills dividerView, typed as a plain View, so any view class with this id is
      // accepted.
      id = ResourceIds.ratingDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.bannerFrame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = ResourceIds.ratingView;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = ResourceIds.valueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ResourceIds.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ResourceIds.valueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = ResourceIds.valueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      // Like ratingBlock, this include is checked for presence first and then converted into a
      // nested binding.
      id = ResourceIds.footerBlock;
      View footerBlock = ViewBindings.findChildViewById(rootView, id);
      if (footerBlock == null) {
        break missingId;
      }
      // As with the other nested bind, any failure inside FrameRowBinding.bind surfaces here,
      // before loadingBar and the remaining ids are looked up.
      FrameRowBinding binding_footerBlock = FrameRowBinding.bind(footerBlock);

      // Shares the id progressBar with ProfileCardBinding3, where it fills a field of the same
      // name. Here it fills loadingBar.
      id = ResourceIds.progressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Last lookup. Passing it means all twenty-three direct lookups and both nested binds
      // succeeded.
      id = ResourceIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The two nested bindings are passed instead of their container views. Argument positions
      // must match the constructor exactly, since many neighbours share a type, such as the
      // TextViews valueOne to valueFour.
      return new RatingDetailBinding((FrameLayout) rootView, cardHeader, titleText, actionButton,
          detailsLayout, binding_ratingBlock, avatarImage, tagsLayout, iconLeft, iconRight,
          infoLayout, statsLayout, labelOne, labelTwo, dividerView, bannerFrame, ratingView,
          valueOne, valueTwo, valueThree, valueFour, binding_footerBlock, loadingBar,
          contentLayout, secondaryButton, badgeImage);
    }
    // Resolves the id saved before the failed lookup into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
