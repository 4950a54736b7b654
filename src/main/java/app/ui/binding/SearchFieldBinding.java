/*
 * Binds a search layout rooted in a ConstraintLayout to five required children: an EditText, an
 * icon, an inner ConstraintLayout container and two text views. inflate builds the view and hands
 * it to bind, which can also take a view inflated elsewhere. bind resolves each child once and
 * returns a binding holding all five. If any is absent it throws a NullPointerException naming the
 * first missing ID.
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

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from ResourceIds.searchInput.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView searchIcon;

  /**
   * A ConstraintLayout found under the root, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  /**
   * Filled from ResourceIds.searchLabel.
   */
  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView searchHint;

  private SearchFieldBinding(@NonNull ConstraintLayout root, @NonNull EditText editText,
      @NonNull ImageView searchIcon, @NonNull ConstraintLayout searchContainer, @NonNull TextView text2,
      @NonNull TextView searchHint) {
    this.root = root;
    this.editText = editText;
    this.searchIcon = searchIcon;
    this.searchContainer = searchContainer;
    this.text2 = text2;
    this.searchHint = searchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(ResourceIdsFirst.searchField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and fails.
    int id;
    // editText is checked first and searchHint last; this order decides which ID is reported
    // when several are missing.
    missingId: {
      // id is assigned before each lookup, so after a break it holds the ID that came back null.
      id = ResourceIds.searchInput;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ResourceIds.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ResourceIds.searchLabel;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.searchHint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new SearchFieldBinding((ConstraintLayout) rootView, editText, searchIcon, searchContainer,
          text2, searchHint);
    }
    // Resolves the failed integer id to its full resource name, which follows "Missing required
    // view with ID: " in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
