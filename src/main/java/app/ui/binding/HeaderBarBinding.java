/*
 * Exposes a header bar layout as typed fields: three icons, three linear containers, a toolbar and
 * a title text, under a ConstraintLayout root. inflate turns the layout resource into views,
 * optionally attaches them, and always ends by calling bind on the inflated root. bind finds the
 * eight children in a fixed sequence and builds the binding only when every one is present.
 * Otherwise it stops at the first gap and throws a NullPointerException carrying that id's
 * resource name. Callers reach the views through the public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class HeaderBarBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind. That cast throws ClassCastException if the layout
   * root is not a ConstraintLayout.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView iconStart;

  public final ImageView iconCenter;

  public final ImageView iconEnd;

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutCenter;

  public final LinearLayout layoutRight;

  public final Toolbar toolbarView;

  public final TextView headerTitle;

  private HeaderBarBinding(ConstraintLayout rootLayout, ImageView iconStart, ImageView iconCenter,
      ImageView iconEnd, LinearLayout layoutLeft, LinearLayout layoutCenter, LinearLayout layoutRight,
      Toolbar toolbarView, TextView headerTitle) {
    this.rootLayout = rootLayout;
    this.iconStart = iconStart;
    this.iconCenter = iconCenter;
    this.iconEnd = iconEnd;
    this.layoutLeft = layoutLeft;
    this.layoutCenter = layoutCenter;
    this.layoutRight = layoutRight;
    this.toolbarView = toolbarView;
    this.headerTitle = headerTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static HeaderBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root rather than
    // the parent. bind needs that, since it searches under and casts exactly this view.
    View root = inflater.inflate(ResourceIdsFirst.headerBar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBarBinding bind(View rootView) {
    int id;
    // Lookups run top to bottom. When several views are absent, the reported id is the earliest in
    // this sequence, not every missing one.
    missingId: {
      id = ResourceIds.iconStart;
      // findChildViewById is generic. A view with this id that is not an ImageView fails with
      // ClassCastException on this assignment, not with the missing-view error below.
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ResourceIds.iconCenter;
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = ResourceIds.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ResourceIds.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = ResourceIds.layoutCenter;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = ResourceIds.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      // toolbarView is filled from the id toolbar. ToolbarLayoutBinding binds the same id to its
      // field named toolbar.
      id = ResourceIds.toolbar;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Last lookup; passing this check means all eight fields are non-null.
      id = ResourceIds.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter order. Several parameters share a
      // type, so a swap would still compile but bind the wrong views.
      return new HeaderBarBinding((ConstraintLayout) rootView, iconStart, iconCenter, iconEnd,
          layoutLeft, layoutCenter, layoutRight, toolbarView, headerTitle);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
