/*
 * Binds a layout with a LinearLayout root to four required children: a MaterialButton, an
 * ImageView, a Toolbar and a title TextView. Only a three-argument inflate is offered; it inflates
 * the layout, attaches it when asked, and passes the view to bind. bind resolves every child once
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ButtonToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from ResourceIds.mainButton.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ButtonToolbarBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
      @NonNull ImageView mainImage, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.root = root;
    this.button = button;
    this.mainImage = mainImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsFirst.buttonToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and fails.
    int id;
    // button is checked first and toolbarTitle last; this order decides which ID is reported
    // when several are missing.
    missingId: {
      // Each assignment to id comes before its lookup, so the failure path can report the exact ID
      // that was absent.
      id = ResourceIds.mainButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated layout's root is not a LinearLayout.
      return new ButtonToolbarBinding((LinearLayout) rootView, button, mainImage, toolbar, toolbarTitle);
    }
    // getResourceName turns the failed integer ID into its full resource name. The thrown message
    // is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
