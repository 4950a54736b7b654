/*
 * Binds a list screen with a ConstraintLayout root and eight children, among them a RecyclerView,
 * a MaterialButton, a toolbar and two text views. inflate builds the tree from
 * ResourceIdsFirst.listScreen2 and hands its root to bind, which can also be called directly on an
 * existing tree. bind resolves each child by id, in the order the fields are declared. It either
 * returns a binding with every view set or throws NullPointerException naming the first id it
 * could not find.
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

import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Argument order in bind must match this list; title and subtitle are both TextViews, so
   * swapping them would compile without complaint.
   */
  private ListScreenBinding2(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
      @NonNull ImageView image, @NonNull TextView title, @NonNull ProgressBar progress,
      @NonNull MaterialButton button, @NonNull Toolbar toolbar, @NonNull TextView subtitle,
      @NonNull ConstraintLayout content) {
    this.root = root;
    this.list = list;
    this.image = image;
    this.title = title;
    this.progress = progress;
    this.button = button;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; with true the inflater
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(ResourceIdsFirst.listScreen2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Absent views break out of this block in lookup order; if button and content are both absent,
    // only button is named in the error.
    missingId: {
      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.button;
      // The lookup result is cast to MaterialButton, so a view with this id of another class
      // throws ClassCastException here rather than reaching the break.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ListScreenBinding2((ConstraintLayout) rootView, list, image, title, progress,
          button, toolbar, subtitle, content);
    }
    // The resource name comes from the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
