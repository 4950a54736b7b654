/*
 * Wraps the card group layout's views as typed fields. Both inflate overloads inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind looks up three
 * MaterialCardView children and one TextView by id, and it builds the instance only when all four
 * are found. The first absent view ends the search with a NullPointerException that names its
 * resource id.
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

public final class CardGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView flyer;

  @NonNull
  public final MaterialCardView box;

  @NonNull
  public final MaterialCardView driver;

  @NonNull
  public final TextView courier;

  private CardGroupBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView flyer,
      @NonNull MaterialCardView box, @NonNull MaterialCardView driver,
      @NonNull TextView courier) {
    this.rootView = rootView;
    this.flyer = flyer;
    this.box = box;
    this.driver = driver;
    this.courier = courier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params. Attaching happens
    // through the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ResourceIdsFirst.cardGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.flyer;
      MaterialCardView flyer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (flyer == null) {
        break missingId;
      }

      id = ResourceIds.box;
      MaterialCardView box = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = ResourceIds.driver;
      MaterialCardView driver = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = ResourceIds.courier;
      TextView courier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courier == null) {
        break missingId;
      }

      return new CardGroupBinding((LinearLayout) rootView, flyer, box, driver, courier);
    }
    // Reached only through a break, with id holding the id of the absent view. For example, if
    // flyer and box are found but driver is not, id is ResourceIds.driver and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
