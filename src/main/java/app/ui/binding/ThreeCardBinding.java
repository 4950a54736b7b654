/*
 * Binds a layout whose LinearLayout root holds three MaterialCardViews and a TextView label.
 * inflate builds it from ResourceIdsFirst.threeCard and passes its root to bind, which resolves
 * the four children by id in order. bind either returns a binding with all four set or throws
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.card.MaterialCardView;

public final class ThreeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final TextView label;

  private ThreeCardBinding(@NonNull LinearLayout root, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard,
      @NonNull TextView label) {
    this.root = root;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself, which bind casts below.
    View root = inflater.inflate(ResourceIdsFirst.threeCard, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Absent views end the lookups in order; with secondCard and the label both absent, the
    // message names secondCard.
    missingId: {
      id = ResourceIds.firstCard;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.thirdCard;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // The label is resolved through ResourceIds.labelText.
      id = ResourceIds.labelText;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Unlike most layouts here, the root must be a LinearLayout; any other root throws
      // ClassCastException.
      return new ThreeCardBinding((LinearLayout) rootView, firstCard, secondCard, thirdCard,
          label);
    }
    // getResourceName maps the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
