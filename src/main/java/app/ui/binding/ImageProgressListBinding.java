/*
 * Gives typed access to a list screen built on a ConstraintLayout: two images, a title and a
 * subtitle text, a ProgressBar, a toolbar, a RecyclerView and a nested content layout. Both
 * inflate overloads build the tree and delegate to bind. bind looks up each child by id and
 * constructs the binding only after all eight are found. The object holds just these references
 * and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ImageProgressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * image1 comes from the id backButton, and image2 from badgeDot.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the id toolbarTitle; titleText, declared below, comes from slotText.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The two ImageViews and the two TextViews are interchangeable by type, so the argument order in
   * bind is the only thing keeping each field tied to its id.
   */
  private ImageProgressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from one and is left unattached, so
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root; attaching is done explicitly
    // below.
    View root = inflater.inflate(ResourceIdsFirst.imageProgressList, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageProgressListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // backButton is checked first. If several ids are missing, only the first one in this order
      // is reported.
      id = ResourceIds.backButton;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ResourceIds.badgeDot;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.slotText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The assignment casts the result to RecyclerView; a view with this id but another class
      // throws ClassCastException instead of breaking out.
      id = ResourceIds.imageProgressRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast is reached only after all eight lookups pass; a root of the wrong type throws
      // ClassCastException here.
      return new ImageProgressListBinding((ConstraintLayout) rootView, image1, image2,
          contentLayout, recyclerView, progressBar, subtitleText, toolbar, titleText);
    }
    // id holds the failed id. For example, a missing imageProgressRecycler is reported by its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
