/*
 * Holds direct references to the detail screen's root and its seven child views, so callers reach
 * them without repeated lookups. inflate builds the view tree from the
 * ResourceIdsFirst.detailScreen layout and hands its root to bind. bind can also be called on its
 * own with a tree that already exists. bind resolves each child by id in a fixed order and either
 * returns an instance with every field filled or throws, so a returned binding never holds a null
 * view.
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

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView title, @NonNull RecyclerView list, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar, @NonNull TextView subtitle, @NonNull ConstraintLayout content) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.list = list;
    this.progress = progress;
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
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, which is the view
    // bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(ResourceIdsFirst.detailScreen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Any absent view leaves the block at once, so only the first missing id in this order is
    // reported; with both title and subtitle absent, the message names title.
    missingId: {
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

      id = ResourceIds.detailList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DetailScreenBinding((ConstraintLayout) rootView, image, title, list, progress,
          toolbar, subtitle, content);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
