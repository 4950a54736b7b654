/*
 * Binds the credentials layout to typed fields: three text inputs, a logo image, two inner
 * constraint layouts, a message text and two plain views. inflate creates the tree detached, adds
 * it to parent only on request, then calls bind. bind can also be used on a tree inflated
 * elsewhere. bind resolves nine views in a fixed order and builds the binding only when every one
 * is present; otherwise it throws with the first absent ID.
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

public final class CredentialsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts rootView to ConstraintLayout, so the layout's top element has
   * to be of that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Declared as plain View, so bind accepts a view of any class under top_divider.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Plain field assignment with no checks; bind is the only caller and passes only views it has
   * confirmed are non-null.
   */
  private CredentialsBinding(@NonNull ConstraintLayout root, @NonNull EditText usernameInput,
      @NonNull EditText passwordInput, @NonNull EditText confirmInput,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView messageText,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.root = root;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.logoImage = logoImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.messageText = messageText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root itself while still using
    // parent for layout params; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Each break leaves this block and skips the return, so control reaches the exception only
    // when some lookup returned null.
    missingId: {
      id = R.id.username_input;
      // Returns null when no view under rootView has this ID, and casts the found view to
      // EditText; a view of another class under the ID throws ClassCastException instead.
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.confirm_input;
      EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.form_container;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast of rootView happens last, after every
      // child was found.
      return new CredentialsBinding((ConstraintLayout) rootView, usernameInput, passwordInput,
          confirmInput, logoImage, topLayout, bottomLayout, messageText, topDivider,
          bottomDivider);
    }
    // id is the last ID assigned, which is the one that failed. For example, with username_input
    // and password_input present but confirm_input absent, the message names confirm_input in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
