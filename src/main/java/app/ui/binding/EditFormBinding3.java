/*
 * Binds the edit form layout to typed fields: FixedTextInputEditText inputs, their TextInputLayout
 * wrappers, two FrameLayout containers, a Toolbar and two TextViews. The parameterless inflate
 * delegates to the three-argument one with no parent. That overload inflates the layout
 * unattached, adds the root to parent on request, and hands it to bind. bind resolves fifteen ids
 * in a fixed order and constructs the binding only after every lookup succeeds; otherwise it
 * reports the first id that found nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class EditFormBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedTextInputEditText nameInput;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final FixedTextInputEditText noteInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final FixedTextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final FixedTextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final FrameLayout fromInputLayout;

  @NonNull
  public final FrameLayout toInputLayout;

  @NonNull
  public final FixedTextInputEditText note;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView pin;

  private EditFormBinding3(@NonNull LinearLayout rootView,
      @NonNull FixedTextInputEditText nameInput, @NonNull TextInputLayout usernameLayout,
      @NonNull FixedTextInputEditText noteInput, @NonNull TextInputLayout phoneLayout,
      @NonNull FixedTextInputEditText phoneInput, @NonNull TextInputLayout emailLayout,
      @NonNull FixedTextInputEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull FrameLayout fromInputLayout, @NonNull FrameLayout toInputLayout,
      @NonNull FixedTextInputEditText note, @NonNull TextInputLayout noteLayout,
      @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextView pin) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.usernameLayout = usernameLayout;
    this.noteInput = noteInput;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.emailLayout = emailLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.fromInputLayout = fromInputLayout;
    this.toInputLayout = toInputLayout;
    this.note = note;
    this.noteLayout = noteLayout;
    this.toolbar = toolbar;
    this.title = title;
    this.pin = pin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params. attachToParent false keeps the
    // null parent away from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the root is attached only through the addView below.
    View root = inflater.inflate(ResourceIdsFirst.editForm3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding3 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // nameInput comes from the username id and is paired with usernameLayout, which is found
      // next.
      id = ResourceIds.username;
      // Each cast runs before its null check, so a view of the wrong class under an id throws
      // ClassCastException, not the missing-view NullPointerException.
      FixedTextInputEditText nameInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.usernameLayout;
      TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The field named noteInput is filled from the phone id, and phoneInput, below, is filled
      // from the email id. The note text is in the note field, which comes from the noteInput id.
      // Callers that want the phone text read noteInput.
      id = ResourceIds.phone;
      FixedTextInputEditText noteInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ResourceIds.phoneLayout;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ResourceIds.email;
      FixedTextInputEditText phoneInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.emailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // The addressInput field comes from the addressInput id.
      id = ResourceIds.addressInput;
      FixedTextInputEditText addressInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = ResourceIds.addressLayout;
      TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // fromInputLayout and toInputLayout are plain FrameLayout containers, not TextInputLayout,
      // so no input view is bound for them here.
      id = ResourceIds.fromInputLayout;
      FrameLayout fromInputLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.toInputLayout;
      FrameLayout toInputLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.noteInput;
      FixedTextInputEditText note = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ResourceIds.noteLayout;
      TextInputLayout noteLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this id
      // would throw ClassCastException.
      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // title is read from the placeholder id.
      id = ResourceIds.placeholder;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.pin;
      TextView pin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order of the ids. Swapping two
      // views of the same type here would still compile but would bind each field to the wrong
      // view.
      return new EditFormBinding3((LinearLayout) rootView, nameInput, usernameLayout, noteInput,
          phoneLayout, phoneInput, emailLayout, addressInput, addressLayout, fromInputLayout, toInputLayout,
          note, noteLayout, toolbar, title, pin);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
