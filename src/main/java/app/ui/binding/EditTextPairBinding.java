/*
 * Binds a small layout whose ConstraintLayout root holds an EditText and a TextView label. inflate
 * builds the tree and passes its root to bind. bind finds both children and constructs the binding
 * only if neither is missing, and otherwise throws NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class EditTextPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView labelText;

  private EditTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.editText = editText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.editTextPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPairBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The ids editText and labelText are also looked up by FormBinding4. editText is searched
      // first, so when both views are missing, the error names editText.
      id = ResourceIds.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view error.
      return new EditTextPairBinding((ConstraintLayout) rootView, editText, labelText);
    }
    // id still holds whichever lookup failed, which getResourceName turns into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
