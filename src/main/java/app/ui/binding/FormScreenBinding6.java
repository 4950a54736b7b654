/*
 * Binds the formScreen6 layout, a ConstraintLayout holding thirteen required views: two
 * FixedTextInputEditText inputs, two TextInputLayouts, two MaterialCardViews, a FrameLayout, a
 * MaterialButton and five TextViews. inflate creates the tree and passes its root to bind. bind
 * resolves the thirteen ids in a fixed order and stops at the first one that finds nothing,
 * throwing with that id's resource name. A returned binding therefore holds every view, and its
 * fields stay fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the form_first_input id; several fields here carry names that differ from the ids
   * they are read from, so check bind before relying on a name.
   */
  @NonNull
  public final FixedTextInputEditText codeEditText;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final TextInputLayout firstLayout;

  /**
   * Filled from form_first_label.
   */
  @NonNull
  public final TextView textModal;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FixedTextInputEditText secondInput;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * Filled from form_second_label.
   */
  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextView noteText;

  /**
   * Filled from form_error_text.
   */
  @NonNull
  public final TextView phoneInputError;

  @NonNull
  public final TextView hintText;

  /**
   * Only bind calls this, and only once all thirteen lookups have returned non-null views.
   */
  private FormScreenBinding6(@NonNull ConstraintLayout rootView,
      @NonNull FixedTextInputEditText codeEditText, @NonNull MaterialCardView firstCard,
      @NonNull TextInputLayout firstLayout, @NonNull TextView textModal,
      @NonNull FrameLayout frameContainer, @NonNull MaterialButton submitButton,
      @NonNull FixedTextInputEditText secondInput, @NonNull MaterialCardView secondCard,
      @NonNull TextView timerText, @NonNull TextInputLayout secondLayout,
      @NonNull TextView noteText, @NonNull TextView phoneInputError, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.firstCard = firstCard;
    this.firstLayout = firstLayout;
    this.textModal = textModal;
    this.frameContainer = frameContainer;
    this.submitButton = submitButton;
    this.secondInput = secondInput;
    this.secondCard = secondCard;
    this.timerText = timerText;
    this.secondLayout = secondLayout;
    this.noteText = noteText;
    this.phoneInputError = phoneInputError;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root the parent's layout
    // params; the root is added to the parent only in the step below.
    View root = inflater.inflate(ResourceIdsFirst.formScreen6, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding6 bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run in field order, so the first missing id wins: if both form_second_card and
    // form_hint_text are absent, the exception names form_second_card and the later lookups are
    // never made.
    missingId: {
      id = ResourceIds.form_first_input;
      FixedTextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = ResourceIds.form_first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.form_first_layout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.form_first_label;
      TextView textModal = ViewBindings.findChildViewById(rootView, id);
      if (textModal == null) {
        break missingId;
      }

      id = ResourceIds.form_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.form_submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.form_second_input;
      FixedTextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.form_second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.form_second_label;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = ResourceIds.form_second_layout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.form_note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.form_error_text;
      TextView phoneInputError = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputError == null) {
        break missingId;
      }

      id = ResourceIds.form_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FormScreenBinding6((ConstraintLayout) rootView, codeEditText, firstCard, firstLayout,
          textModal, frameContainer, submitButton, secondInput, secondCard, timerText,
          secondLayout, noteText, phoneInputError, hintText);
    }
    // id holds the lookup that broke out of the block; getResourceName turns it into its
    // package:type/entry name, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
