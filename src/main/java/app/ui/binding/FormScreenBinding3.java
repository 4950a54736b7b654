/*
 * Binds the formScreen3 layout, whose root must be a CoordinatorLayout, and exposes nine required
 * children as final fields. inflate creates the view tree from the layout resource and delegates
 * to bind, and bind can also be called on a tree inflated elsewhere. Lookups run in a fixed order,
 * and the first missing ID stops binding with a NullPointerException that names that ID, so no
 * partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

public final class FormScreenBinding3 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final FixedTextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout footerPanel;

  private FormScreenBinding3(@NonNull CoordinatorLayout rootView, @NonNull TextView titleView,
      @NonNull MaterialButton submitButton, @NonNull ImageView imageView,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull TextView messageView, @NonNull FixedTextInputEditText inputField,
      @NonNull TextInputLayout inputLayout, @NonNull ConstraintLayout footerPanel) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.submitButton = submitButton;
    this.imageView = imageView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.messageView = messageView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.footerPanel = footerPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater does not attach, and parent, if given, only
    // supplies layout params. When attachToParent is true, parent must be non-null because addView
    // is then called on it directly.
    View root = inflater.inflate(ResourceIdsFirst.formScreen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding3 bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labeled block works as a forward jump: a null lookup breaks to the code after it and
    // carries the failed ID in id. For example, with form_image absent, id equals form_image when
    // the throw is reached and top_panel is never looked up.
    missingId: {
      id = ResourceIds.form_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.form_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // bottomPanel is resolved under the content_layout ID, the same ID ActionRowBinding2 binds
      // as a LinearLayout. Here the result is assigned as a ConstraintLayout.
      id = ResourceIds.content_layout;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ResourceIds.input_field;
      FixedTextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.form_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_panel;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast fails with ClassCastException
      // if the view is not a CoordinatorLayout.
      return new FormScreenBinding3((CoordinatorLayout) rootView, titleView, submitButton, imageView,
          topPanel, bottomPanel, messageView, inputField, inputLayout, footerPanel);
    }
    // getResourceName gives the full package:type/entry form of the failed ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
