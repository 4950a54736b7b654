/*
 * Binds a row layout, holding a divider, a linear container and two text views, to typed fields,
 * either by inflating the layout or by looking up views under an existing root. Both paths end in
 * bind, which checks each required child in a fixed order and throws on the first absent one, so a
 * returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import app.resources.ResourceIds;

public final class DividerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView tvColumnA;

  @NonNull
  public final TextView tvColumnB;

  private DividerRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull MaterialDivider divider, @NonNull LinearLayout rowContainer,
      @NonNull TextView tvColumnA, @NonNull TextView tvColumnB) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.rowContainer = rowContainer;
    this.tvColumnA = tvColumnA;
    this.tvColumnB = tvColumnB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = ResourceIdsFirst.divider_row;
    // Passing false lets the inflater take layout params from parent without attaching the view;
    // attaching is then done by addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reports the id of the first missing view.
    missingId: {
      id = ResourceIds.divider;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what triggers the break.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      // The root view itself also serves as the clRoot field.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ResourceIds.tv_column_a;
      TextView tvColumnA = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnA == null) {
        break missingId;
      }

      id = ResourceIds.tv_column_b;
      TextView tvColumnB = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnB == null) {
        break missingId;
      }

      // clRoot is passed for both the root and the clRoot field, so getRoot() and clRoot return
      // the same view object.
      return new DividerRowBinding(clRoot, clRoot, divider, rowContainer,
          tvColumnA, tvColumnB);
    }
    // Example: if divider is found but row_container is not, id still holds
    // ResourceIds.row_container here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
