/*
 * Binds an image preview layout whose ConstraintLayout root holds one required ImageView. bind
 * looks the image up by ID and stores the root, cast to ConstraintLayout, both as the private root
 * and as the public container field, so both refer to the same view. The one-argument inflate
 * creates a detached tree with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  private ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no layout params come from a parent, and the attach branch is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the container.
    int id;
    missingId: {
      id = ResourceIds.preview_image;
      // The lookup covers the root's descendants; if preview_image is absent, the break leads to
      // the exception below.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Not found by ID; the cast throws ClassCastException if the layout root is some other view
      // type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImagePreviewBinding((ConstraintLayout) rootView, image, container);
    }
    // The message can only name preview_image, because that is the single ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
