/*
 * Binds the card summary layout, whose root is a MaterialCardView, to typed fields: a heading
 * TextView, a type LinearLayout and four more TextViews. inflate inflates the layout without
 * attaching it, adds it to parent only on request, then calls bind. bind checks each id in field
 * order and either returns a complete instance or throws for the first missing view, so callers
 * never get a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class CardSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView car;

  @NonNull
  public final TextView name;

  private CardSummaryBinding(@NonNull MaterialCardView rootView, @NonNull TextView title,
      @NonNull LinearLayout type, @NonNull TextView contact, @NonNull TextView distance,
      @NonNull TextView car, @NonNull TextView name) {
    this.rootView = rootView;
    this.title = title;
    this.type = type;
    this.contact = contact;
    this.distance = distance;
    this.car = car;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call. With attachToParent true, parent must be
    // non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(ResourceIdsFirst.cardSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The title field is filled from the heading id, not a title id, so renaming that view in
      // the layout means updating this line.
      id = ResourceIds.heading;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.type;
      LinearLayout type = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = ResourceIds.contact;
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

      id = ResourceIds.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all six lookups succeed, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new CardSummaryBinding((MaterialCardView) rootView, title, type, contact, distance, car,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
