/*
 * Gives typed access to a list screen: a RecyclerView, an image, a toolbar, five TextViews and a
 * nested ConstraintLayout. inflate builds the tree and hands its root to bind. bind resolves the
 * nine children in order, stops at the first one missing, and otherwise constructs the binding
 * with the root cast to LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Holds the views of the ResourceIdsFirst.listScreen4 layout. Unlike the other bindings here, the
 * root is a LinearLayout, and getRoot returns that type.
 */
public final class ListScreenBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id badgeDot.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * textOne to textFive come from bottomNav, closeButton, emptyText, toolbarTitle and
   * carouselRefreshButton. Each must be a TextView or a subclass, or the lookup's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Five TextView parameters sit side by side, so arguments swapped in bind would compile and bind
   * the wrong views.
   */
  private ListScreenBinding4(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached; the caller adds
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so bind receives the LinearLayout root rather than the parent.
    View root = inflater.inflate(ResourceIdsFirst.listScreen4, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding4 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // bottomNav is looked up first, so it is the id reported when it and later ones are all
      // missing.
      id = ResourceIds.bottomNav;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.listScreenRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.badgeDot;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.carouselRefreshButton;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casts to LinearLayout after all nine lookups; a layout whose root is another type throws
      // ClassCastException here, not the missing-view error.
      return new ListScreenBinding4((LinearLayout) rootView, imageView, recyclerView, contentLayout,
          textFive, textFour, textOne, textThree, textTwo, toolbar);
    }
    // id holds the last id tried. For example, a missing emptyText is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
