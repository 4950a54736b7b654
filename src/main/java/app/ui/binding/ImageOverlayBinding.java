/*
 * Binds the image_overlay layout, a ConstraintLayout root with one required ImageView. inflate
 * builds the tree and passes its root to bind. bind casts the root, looks up the image by id, and
 * throws naming that id if it is missing. The root is exposed twice, as getRoot() and as
 * contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, since bind passes one cast reference for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  private ImageOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the root below, and only when
    // attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(ResourceIdsFirst.image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the image is searched for.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.overlay_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageOverlayBinding(contentLayout, contentLayout, imageView);
    }
    // Reached only when the image lookup fails, so the message names overlay_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
