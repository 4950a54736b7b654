/*
 * Turns the card_button_list layout into typed view references: a CardView root, one
 * MaterialButton and five LinearLayout sections. inflate builds the view tree and hands its root
 * to bind, which looks up each child by id in a fixed order. bind either returns a binding holding
 * all six children or throws, naming the first id it could not find. Instances come only from
 * bind, so every field of a returned binding is set and is never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardButtonListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  /**
   * Private so that bind is the only caller, and bind reaches it only after every lookup has
   * produced a view.
   */
  private CardButtonListBinding(@NonNull CardView rootView, @NonNull MaterialButton actionButton,
      @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
      @NonNull LinearLayout sectionThree, @NonNull LinearLayout sectionFour,
      @NonNull LinearLayout sectionFive) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params for the
    // root from it without adding it; adding happens below, and only when asked for.
    View root = inflater.inflate(ResourceIdsFirst.card_button_list, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButtonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the return, and the lookups after it never run.
    missingId: {
      id = ResourceIds.card_list_action_button;
      // If a view with this id exists but is not a MaterialButton, this assignment throws
      // ClassCastException instead of reaching the missing-view message.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.card_list_section_one;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = ResourceIds.card_list_section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = ResourceIds.card_list_section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = ResourceIds.card_list_section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = ResourceIds.card_list_section_five;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      // The root itself must be a CardView, or this cast throws ClassCastException, and it does so
      // only after all six lookups have succeeded.
      return new CardButtonListBinding((CardView) rootView, actionButton, sectionOne, sectionTwo,
          sectionThree, sectionFour, sectionFive);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
