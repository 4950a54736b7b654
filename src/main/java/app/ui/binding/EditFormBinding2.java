/*
 * Binds the edit_form_2 layout to six typed children: two text inputs, an image, a container
 * layout, a text and a plain view, under a ConstraintLayout root. inflate produces the tree,
 * optionally attaches it to parent, and calls bind. bind checks the six IDs in order and returns a
 * binding only when all are present, otherwise it throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class EditFormBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private EditFormBinding2(@NonNull ConstraintLayout root, @NonNull EditText emailInput,
      @NonNull EditText passwordInput, @NonNull ImageView avatarImage,
      @NonNull ConstraintLayout formContainer, @NonNull TextView titleText, @NonNull View divider) {
    this.root = root;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.avatarImage = avatarImage;
    this.formContainer = formContainer;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, even when a parent is given
    // for layout params, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.edit_form_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Any break here skips construction and lands on the exception after the block, so only the
    // first missing ID is ever reported.
    missingId: {
      // A null result means no view under rootView carries this ID; a view of a class other than
      // EditText throws ClassCastException instead.
      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.confirm_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.form_container;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new EditFormBinding2((ConstraintLayout) rootView, emailInput, passwordInput,
          avatarImage, formContainer, titleText, divider);
    }
    // id holds the ID that failed. For example, if email_input resolves but confirm_input does
    // not, the message names confirm_input in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
