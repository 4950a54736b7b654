/*
 * Gives typed access to the sixteen children of a detail screen laid out under a ConstraintLayout:
 * two MaterialButtons, a NestedScrollView, a ProgressBar, a toolbar, two images, six text views, a
 * divider and a nested content layout. inflate builds the tree and hands its root to bind. bind
 * resolves each id and calls the private constructor only when all are found, so a
 * DetailScrollBinding always holds a full set. Only the three-argument inflate is declared, so
 * callers pass a parent, or null, explicitly.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton secondaryButton;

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
   * Typed as plain View, so whatever widget carries the divider id passes the lookup without a
   * class check.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * Filled from the id toolbarTitle; headerText, by contrast, comes from the id headerText.
   */
  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Five of these parameters are TextViews and two are MaterialButtons; bind must pass them in
   * exactly this order, since a swap compiles and silently binds the wrong view.
   */
  private DetailScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton secondaryButton,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull Toolbar toolbar,
      @NonNull View dividerView, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull TextView textSix, @NonNull TextView headerText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
    this.image1 = image1;
    this.image2 = image2;
    this.textSix = textSix;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout params while keeping
    // the returned view the layout root, which bind requires.
    View root = inflater.inflate(ResourceIdsFirst.detailScroll, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // headerText is looked up first, so if several views are missing, the error names
      // headerText.
      id = ResourceIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // image1 and image2 come from detailImageOne and detailImageTwo; textOne to textFive come
      // from detailTextOne to detailTextFive, in the same order.
      id = ResourceIds.detailImageOne;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ResourceIds.detailImageTwo;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ResourceIds.detailTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.detailTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Uses the id detailContent, not the contentLayout id that CardGridBinding2 and others look
      // up.
      id = ResourceIds.detailContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.detailTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds.detailTextFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DetailScrollBinding((ConstraintLayout) rootView, primaryButton, progressBar,
          scrollView, secondaryButton, textFive, textFour, textOne, textThree, textTwo, toolbar,
          dividerView, image1, image2, textSix, headerText, contentLayout);
    }
    // id still holds the id whose lookup failed. For example, a missing divider leaves id equal to
    // ResourceIds.divider, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
