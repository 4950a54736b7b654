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

/**
 * Holds the inputs, their layouts and the toolbar of the edit form layout. Only bind builds it,
 * with every field non-null.
 */
public final class EditFormBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedTextInputEditText username;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final FixedTextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final FixedTextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final FixedTextInputEditText address;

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
  public final TextView placeholder;

  @NonNull
  public final TextView pin;

  private EditFormBinding3(@NonNull LinearLayout rootView,
      @NonNull FixedTextInputEditText username, @NonNull TextInputLayout usernameLayout,
      @NonNull FixedTextInputEditText phone, @NonNull TextInputLayout phoneLayout,
      @NonNull FixedTextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull FixedTextInputEditText address, @NonNull TextInputLayout addressLayout,
      @NonNull FrameLayout fromInputLayout, @NonNull FrameLayout toInputLayout,
      @NonNull FixedTextInputEditText note, @NonNull TextInputLayout noteLayout,
      @NonNull Toolbar toolbar, @NonNull TextView placeholder, @NonNull TextView pin) {
    this.rootView = rootView;
    this.username = username;
    this.usernameLayout = usernameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.address = address;
    this.addressLayout = addressLayout;
    this.fromInputLayout = fromInputLayout;
    this.toInputLayout = toInputLayout;
    this.note = note;
    this.noteLayout = noteLayout;
    this.toolbar = toolbar;
    this.placeholder = placeholder;
    this.pin = pin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes aren't applied as layout params, and the view
   * isn't attached.
   */
  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the result for bind; attaching is done below only
    // on request.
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
      // Sixteen views are required. The first absent one, in this order, is named in the error and
      // the rest aren't checked.
      id = ResourceIds.username;
      // Each cast must match the view's real class. A view of another type under a listed id
      // throws ClassCastException rather than the missing-view error.
      FixedTextInputEditText username = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = ResourceIds.usernameLayout;
      TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = ResourceIds.phone;
      FixedTextInputEditText phone = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = ResourceIds.phoneLayout;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ResourceIds.email;
      FixedTextInputEditText email = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ResourceIds.emailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // The address field comes from the addressInput id.
      id = ResourceIds.addressInput;
      FixedTextInputEditText address = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ResourceIds.addressLayout;
      TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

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

      // The note field comes from the noteInput id.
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

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.placeholder;
      TextView placeholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = ResourceIds.pin;
      TextView pin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another type throws ClassCastException after all sixteen
      // lookups pass.
      return new EditFormBinding3((LinearLayout) rootView, username, usernameLayout, phone,
          phoneLayout, email, emailLayout, address, addressLayout, fromInputLayout, toInputLayout,
          note, noteLayout, toolbar, placeholder, pin);
    }
    // getResourceName gives a "package:type/entry" name. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
