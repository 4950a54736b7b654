/*
 * Binds the list_screen_3 layout to a RecyclerView, two texts, a progress bar and a toolbar under
 * a ConstraintLayout root. inflate builds the tree detached, attaches it only on request, and
 * calls bind. bind looks up the five IDs in order and returns a binding only when all resolve,
 * throwing with the first missing ID otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * The private constructor leaves bind as the only factory, so every instance holds five non-null
 * child views.
 */
public final class ListScreenBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  private ListScreenBinding3(@NonNull ConstraintLayout root, @NonNull RecyclerView itemList,
      @NonNull TextView emptyText, @NonNull ProgressBar loadingBar, @NonNull Toolbar toolbar,
      @NonNull TextView footerText) {
    this.root = root;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is then attached
    // by hand if needed and passed to bind.
    View root = inflater.inflate(R.layout.list_screen_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // A break anywhere in this block skips the return and falls through to the exception, so the
    // lookup order decides which ID is reported.
    missingId: {
      id = R.id.item_list;
      // Must be the androidx RecyclerView class; a view of another class under item_list throws
      // ClassCastException, while an absent one yields null.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all five lookups found views.
      return new ListScreenBinding3((ConstraintLayout) rootView, itemList, emptyText, loadingBar,
          toolbar, footerText);
    }
    // id holds the failed ID. For example, if item_list and empty_text resolve but loading_bar
    // does not, the message names loading_bar in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
