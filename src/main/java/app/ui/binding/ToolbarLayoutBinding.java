/*
 * Binds a toolbar layout with a LinearLayout root, exposing two frame containers, a title text and
 * a toolbar as final fields. Both inflate overloads end in bind on the freshly inflated root. bind
 * finds the four children in order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * Named rootView like the parameter of bind, but it is a field holding the cast root. getRoot
   * returns it.
   */
  private final LinearLayout rootView;

  public final FrameLayout containerStart;

  public final TextView titleText;

  public final FrameLayout containerEnd;

  public final Toolbar toolbar;

  private ToolbarLayoutBinding(LinearLayout rootView,
      FrameLayout containerStart, TextView titleText,
      FrameLayout containerEnd, Toolbar toolbar) {
    this.rootView = rootView;
    this.containerStart = containerStart;
    this.titleText = titleText;
    this.containerEnd = containerEnd;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created without parent layout parameters and is
   * never attached.
   */
  public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. Attaching is done separately just below.
    View root = inflater.inflate(ResourceIdsFirst.toolbarLayout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. The one-argument overload never gets here, so
      // its null parent is never dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarLayoutBinding bind(View rootView) {
    int id;
    // The labeled block exits at the first null lookup with id set to that lookup's id.
    missingId: {
      id = ResourceIds.containerStart;
      FrameLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      // The id toolbarTitle fills the field titleText.
      id = ResourceIds.toolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.containerEnd;
      FrameLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      // Uses the id toolbar, the same id HeaderBarBinding binds to toolbarView.
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found. A different root
      // type throws ClassCastException here.
      return new ToolbarLayoutBinding((LinearLayout) rootView, containerStart, titleText,
          containerEnd, toolbar);
    }
    // Maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
