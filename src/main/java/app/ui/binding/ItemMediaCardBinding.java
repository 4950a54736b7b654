/*
 * Binds the item_media_card layout, a MaterialCardView root holding two ImageViews, a LinearLayout
 * and five TextViews. inflate creates the tree and passes its root to bind. bind resolves the
 * eight child ids in field order, returns a binding only when all are present, and otherwise
 * throws with the resource name of the first id that found nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class ItemMediaCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Filled from media_leading_image.
   */
  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView trailingImage;

  /**
   * Filled from media_content_layout.
   */
  @NonNull
  public final LinearLayout lytPay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private ItemMediaCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgType,
      @NonNull ImageView trailingImage, @NonNull LinearLayout lytPay,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.trailingImage = trailingImage;
    this.lytPay = lytPay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params without attaching; the root is added below
    // only on request.
    View root = inflater.inflate(ResourceIdsFirst.item_media_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each lookup runs only if the one before it found a view: if media_price_text and
    // media_status_text are both missing, the sixth lookup breaks out, the date and status lookups
    // never run, and the exception names media_price_text.
    missingId: {
      id = ResourceIds.media_leading_image;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = ResourceIds.media_trailing_image;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = ResourceIds.media_content_layout;
      // A view under this id that is not a LinearLayout makes this assignment throw
      // ClassCastException rather than reach the missing-view message.
      LinearLayout lytPay = ViewBindings.findChildViewById(rootView, id);
      if (lytPay == null) {
        break missingId;
      }

      id = ResourceIds.media_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.media_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.media_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.media_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.media_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemMediaCardBinding((MaterialCardView) rootView, imgType, trailingImage,
          lytPay, titleText, subtitleText, priceText, dateText, statusText);
    }
    // Builds the message from the failing id's full resource name; an id these resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
