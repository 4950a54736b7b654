package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Holds the views of the cardItem layout, whose root is the card itself.
 */
public final class CardItemBinding3 implements ViewBinding {
  private final MaterialCardView root;

  public final TextView nameText;

  public final TextView dateText;

  public final TextView statusText;

  public final MaterialCardView cardView;

  public final TextView amountText;

  private CardItemBinding3(MaterialCardView root, TextView nameText,
      TextView dateText, TextView statusText,
      MaterialCardView cardView, TextView amountText) {
    this.root = root;
    this.nameText = nameText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.cardView = cardView;
    this.amountText = amountText;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static CardItemBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsFirst.cardItem3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding3 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first missing id in this order is the one reported.
    missingId: {
      id = ResourceIds.cardNameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.cardDateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The card is the root view, so it needs no lookup and no null check. cardView and root hold
      // the same object. This cast runs before amountText is looked up, so a wrong root type fails
      // with ClassCastException even when amountText is also missing.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ResourceIds.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new CardItemBinding3((MaterialCardView) rootView, nameText, dateText, statusText,
          cardView, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
