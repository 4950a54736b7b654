/*
 * Binds a layout with a ConstraintLayout root holding a FrameLayout, a toolbar and one TextView.
 * inflate builds it from ResourceIdsFirst.toolbarFrame2 and passes its root to bind. bind checks
 * the three ids in order and returns a full binding, or throws NullPointerException naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ToolbarFrameBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view with id ResourceIds.subtitle, not a title id.
   */
  @NonNull
  public final TextView title;

  private ToolbarFrameBinding2(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull Toolbar toolbar, @NonNull TextView title) {
    this.root = root;
    this.frame = frame;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.toolbarFrame2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFrameBinding2 bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // The first absent view ends the lookups; if frame and toolbar are both absent, only frame is
    // reported.
    missingId: {
      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Renaming the subtitle id in this layout breaks the title field.
      id = ResourceIds.subtitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ToolbarFrameBinding2((ConstraintLayout) rootView, frame, toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
