/*
 * Binds the detail row layout, which has a LinearLayout root, to typed fields: a label, a type row
 * and three TextViews. inflate inflates the layout unattached, optionally adds the root to parent,
 * and calls bind. bind resolves each id in order and returns a full binding, or throws a
 * NullPointerException that names the first missing view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class DetailRowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView car;

  private DetailRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout type, @NonNull TextView contact, @NonNull TextView distance,
      @NonNull TextView car) {
    this.rootView = rootView;
    this.label = label;
    this.type = type;
    this.contact = contact;
    this.distance = distance;
    this.car = car;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.detailRow2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // label is read from the heading id, the same id the card summary layout uses for its title.
      // findChildViewById searches only the views under rootView, so the same id in another layout
      // does not interfere.
      id = ResourceIds.heading;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.type;
      LinearLayout type = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Unlike the card summary binding, contact comes from the contactDetail id, so the two
      // layouts cannot be bound by each other's bind.
      id = ResourceIds.contactDetail;
      TextView contact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = ResourceIds.distance;
      TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = ResourceIds.car;
      TextView car = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      return new DetailRowBinding2((LinearLayout) rootView, label, type, contact, distance, car);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
