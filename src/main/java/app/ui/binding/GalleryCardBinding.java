/*
 * Binds a card layout whose root is a MaterialCardView holding five ImageViews, each found by id
 * in bind. There is no inflate here, so callers inflate the tree themselves and pass its root to
 * bind. bind returns an instance only when all five images are found and otherwise throws
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class GalleryCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView imageViewRus;

  @NonNull
  public final ImageView imageViewBy;

  @NonNull
  public final ImageView imageViewKz;

  @NonNull
  public final ImageView imageViewTr;

  @NonNull
  public final ImageView imageViewOther;

  /**
   * The same object as root; bind takes it from the root view by cast, not by id lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  private GalleryCardBinding(@NonNull MaterialCardView root, @NonNull ImageView imageViewRus,
      @NonNull ImageView imageViewBy, @NonNull ImageView imageViewKz,
      @NonNull ImageView imageViewTr, @NonNull ImageView imageViewOther,
      @NonNull MaterialCardView cardView) {
    this.root = root;
    this.imageViewRus = imageViewRus;
    this.imageViewBy = imageViewBy;
    this.imageViewKz = imageViewKz;
    this.imageViewTr = imageViewTr;
    this.imageViewOther = imageViewOther;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static GalleryCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view; with secondImage and
    // fifthImage both absent, the message names secondImage.
    missingId: {
      id = ResourceIds.firstImage;
      ImageView imageViewRus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRus == null) {
        break missingId;
      }

      id = ResourceIds.secondImage;
      ImageView imageViewBy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBy == null) {
        break missingId;
      }

      id = ResourceIds.thirdImage;
      ImageView imageViewKz = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKz == null) {
        break missingId;
      }

      id = ResourceIds.fourthImage;
      ImageView imageViewTr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTr == null) {
        break missingId;
      }

      id = ResourceIds.fifthImage;
      ImageView imageViewOther = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOther == null) {
        break missingId;
      }

      // The card is the root itself, which the child lookup cannot find, so it is cast. A root
      // that is not a MaterialCardView throws ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new GalleryCardBinding((MaterialCardView) rootView, imageViewRus, imageViewBy,
          imageViewKz, imageViewTr, imageViewOther, cardView);
    }
    // Only reached after a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
