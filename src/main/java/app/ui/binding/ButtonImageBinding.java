/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps direct references to four
 * required children: a button, two text views and an image. inflate and inflateAttached both build
 * the view and then hand it to bind, and bind can also take a view that was inflated elsewhere.
 * bind resolves every child once. It either returns a binding whose views are all non-null or
 * throws a NullPointerException naming the first ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ButtonImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView bodyText;

  /**
   * Filled from ResourceIds.iconImage, not from an ID that matches this field's name.
   */
  @NonNull
  public final ImageView imgQr;

  /**
   * Filled from ResourceIds.captionText.
   */
  @NonNull
  public final TextView description;

  private ButtonImageBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
      @NonNull TextView bodyText, @NonNull ImageView imgQr, @NonNull TextView description) {
    this.root = root;
    this.button = button;
    this.bodyText = bodyText;
    this.imgQr = imgQr;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, inflated without any parent
    // layout params.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ButtonImageBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params. Attaching happens
    // below, so parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(ResourceIdsFirst.buttonImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and fails.
    int id;
    // button is checked first and description last; only the first null result is reported.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID whose lookup
      // came back null.
      id = ResourceIds.actionButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ButtonImageBinding((ConstraintLayout) rootView, button, bodyText, imgQr, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
