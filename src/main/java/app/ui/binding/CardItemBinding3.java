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

  public final TextView parentView;

  public final TextView contactName;

  public final TextView address;

  public final MaterialCardView phone;

  public final TextView email;

  private CardItemBinding3(MaterialCardView root, TextView parentView,
      TextView contactName, TextView address,
      MaterialCardView phone, TextView email) {
    this.root = root;
    this.parentView = parentView;
    this.contactName = contactName;
    this.address = address;
    this.phone = phone;
    this.email = email;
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
      TextView parentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = ResourceIds.cardDateText;
      TextView contactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The card is the root view, so it needs no lookup and no null check. phone and root hold
      // the same object. This cast runs before email is looked up, so a wrong root type fails
      // with ClassCastException even when email is also missing.
      MaterialCardView phone = (MaterialCardView) rootView;

      id = ResourceIds.amountText;
      TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      return new CardItemBinding3((MaterialCardView) rootView, parentView, contactName, address,
          phone, email);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
