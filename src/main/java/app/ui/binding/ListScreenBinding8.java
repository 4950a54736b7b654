/*
 * Binds the layout ResourceIdsFirst.listScreen8, whose root must be a ConstraintLayout, to a
 * RecyclerView, a ProgressBar, a Toolbar and two text views. Either inflate overload creates the
 * tree and passes its root to bind; bind finds the five children in order and returns a new
 * binding, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ListScreenBinding8 implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  private ListScreenBinding8(ConstraintLayout root, RecyclerView recyclerView,
      TextView titleText, ProgressBar progressBar, Toolbar toolbar,
      TextView subtitleText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent and never attaches, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  public static ListScreenBinding8 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw; otherwise the root is added
   * before bind checks its children.
   */
  public static ListScreenBinding8 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.listScreen8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding8 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // titleText reads ResourceIds.listTitleText, not an id named titleText.
      id = ResourceIds.listTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // subtitleText reads ResourceIds.toolbarText, the id FormScreenBinding4 stores as
      // headerText; the search runs over the whole tree below the root, so the view is found
      // whether it sits inside the toolbar or beside it.
      id = ResourceIds.toolbarText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, so a root of another
      // type fails with ClassCastException, not with the missing-view error.
      return new ListScreenBinding8((ConstraintLayout) rootView, recyclerView, titleText,
          progressBar, toolbar, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
