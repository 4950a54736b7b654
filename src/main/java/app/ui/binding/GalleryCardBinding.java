package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.card.MaterialCardView;

/**
 * Typed view references for a card holding five images. There is no inflate method, so callers
 * inflate the layout themselves and pass its MaterialCardView root to bind.
 */
public final class GalleryCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final MaterialCardView cardView;

  private GalleryCardBinding(@NonNull MaterialCardView root, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull MaterialCardView cardView) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * All five images are required. The first one not found below rootView ends the checks and is
   * named in the exception.
   */
  @NonNull
  public static GalleryCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = ResourceIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ResourceIds.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ResourceIds.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // cardView is rootView itself, not a lookup. findChildViewById searches only below the root,
      // so the root cannot be found by id. cardView and getRoot() return the same object.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new GalleryCardBinding((MaterialCardView) rootView, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, cardView);
    }
    // id still holds the image that failed, because cardView never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
