/*
 * Binds the imageCard2 layout, a MaterialCardView root with an ImageView and a TextView inside it.
 * inflate builds the tree and hands its root to bind, which looks up the icon and label by id and
 * throws, naming the missing id, if either is absent. The root is stored twice, as the private
 * root and as the public contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * The same object as getRoot(), because bind passes the cast root for both parameters.
   */
  @NonNull
  public final MaterialCardView contentRoot;

  @NonNull
  public final TextView labelText;

  private ImageCardBinding2(@NonNull MaterialCardView rootView, @NonNull ImageView iconImage,
      @NonNull MaterialCardView contentRoot, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentRoot = contentRoot;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take the parent's layout params; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(ResourceIdsFirst.imageCard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = ResourceIds.image_card_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a root of another type that lacks the icon
      // reports the missing icon, while one that has the icon throws ClassCastException here.
      MaterialCardView contentRoot = (MaterialCardView) rootView;

      // label_text is also the id that RatingRowBinding and RecyclerScreenBinding2 look up for
      // their own TextViews.
      id = ResourceIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ImageCardBinding2(contentRoot, iconImage, contentRoot, labelText);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
