/*
 * Gives typed access to a form screen's two EditTexts, its image, a nested ConstraintLayout, two
 * TextViews and a divider. inflate builds the tree and hands its root to bind. bind resolves the
 * children one at a time, stopping at the first one missing, and calls the private constructor
 * only when every lookup has returned a view.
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

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Holds the views of the ResourceIdsFirst.form4 layout, with seven required children under a
 * ConstraintLayout root.
 */
public final class FormBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * textOne comes from the id formText, and textTwo from labelText, the same id
   * EditTextPairBinding uses for its label.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Typed as View, so any widget class with the id formDivider is accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * editTextOne and editTextTwo share a type, as do textOne and textTwo, so arguments swapped in
   * bind would compile and bind the wrong views.
   */
  private FormBinding4(@NonNull ConstraintLayout rootView, @NonNull EditText editTextOne,
      @NonNull EditText editTextTwo, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.image = image;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false even when a parent is given, so inflate returns the layout root, which bind
    // needs, while still giving it layout params from the parent.
    View root = inflater.inflate(ResourceIdsFirst.form4, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding4 bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // editTextOne uses the id editText, shared with EditTextPairBinding; editTextTwo uses
      // secondEditText. The first lookup to fail decides the id named in the error.
      id = ResourceIds.editText;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = ResourceIds.secondEditText;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = ResourceIds.formImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.formContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.formText;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.formDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of the wrong type throws
      // ClassCastException here.
      return new FormBinding4((ConstraintLayout) rootView, editTextOne, editTextTwo, image,
          contentLayout, textOne, textTwo, dividerView);
    }
    // id holds the last id tried. For example, if formImage is absent, the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
