/*
 * Gives typed access to the views of the card options layout: an icon, three material cards and an
 * action button. inflate builds the layout from ResourceIdsFirst.cardOptions and passes the root
 * to bind. bind looks up the five children in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id that is absent. The root is cast to
 * ConstraintLayout, so the layout's root element must be of that type.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardOptionsBinding implements ViewBinding {
  /**
   * This is the same view that was given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final MaterialCardView cardThird;

  @NonNull
  public final MaterialButton buttonAction;

  private CardOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond,
      @NonNull MaterialCardView cardThird, @NonNull MaterialButton buttonAction) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params; attaching then
    // happens through addView. With attachToParent true, parent must not be null.
    View root = inflater.inflate(ResourceIdsFirst.cardOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOptionsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below.
    missingId: {
      id = ResourceIds.optionsIconImage;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ResourceIds.firstOptionCard;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = ResourceIds.secondOptionCard;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = ResourceIds.thirdOptionCard;
      MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = ResourceIds.optionsActionButton;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CardOptionsBinding((ConstraintLayout) rootView, imageIcon, cardFirst, cardSecond,
          cardThird, buttonAction);
    }
    // For example, if optionsIconImage and firstOptionCard are found but secondOptionCard is not,
    // id still equals ResourceIds.secondOptionCard, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
