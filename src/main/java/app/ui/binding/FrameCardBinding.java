/*
 * Binds the frame_card layout, a FrameLayout root holding five TextViews, a MaterialCardView and
 * an ImageView. inflate builds the tree and passes its root to bind. bind looks each child up by
 * id in field order, returns a binding only when all seven are found, and otherwise throws with
 * the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private FrameCardBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MaterialCardView imageCard,
      @NonNull ImageView photoImage, @NonNull TextView nameText, @NonNull TextView ratingText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageCard = imageCard;
    this.photoImage = photoImage;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the root even though the inflater is told not to
    // attach it; attaching is done separately below.
    View root = inflater.inflate(ResourceIdsFirst.frame_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Breaking out leaves id on the failing lookup: for example, if only frame_card_rating is
    // missing, the first five lookups succeed, the sixth breaks out, and frame_card_footer is
    // never searched for.
    missingId: {
      id = ResourceIds.frame_card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.frame_card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.frame_card_image_card;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = ResourceIds.frame_card_photo;
      // A view with this id that is not an ImageView makes this assignment throw
      // ClassCastException rather than produce the missing-view message.
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ResourceIds.frame_card_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.frame_card_rating;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ResourceIds.frame_card_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a FrameLayout.
      return new FrameCardBinding((FrameLayout) rootView, titleText, subtitleText, imageCard,
          photoImage, nameText, ratingText, footerText);
    }
    // Builds the message from the full resource name of the id that failed; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
