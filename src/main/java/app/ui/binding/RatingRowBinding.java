/*
 * Binds the rating_row layout, a LinearLayout root holding a RatingView and three TextViews.
 * inflate builds the tree and passes its root to bind. bind casts the root first, then looks up
 * the four children by id in field order, and throws with the first missing id's resource name.
 * The root is exposed both through getRoot() and through ratingContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvenor.dornet.ui.widget.RatingView;

import app.resources.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind passes one cast reference for both.
   */
  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Filled from label_text, the id that ImageCardBinding2 and RecyclerScreenBinding2 also look up.
   */
  @NonNull
  public final TextView detailText;

  private RatingRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ratingContainer,
      @NonNull RatingView ratingView, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.ratingContainer = ratingContainer;
    this.ratingView = ratingView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; it receives the root below, and only if attachToParent
    // is true, in which case it must be non-null.
    View root = inflater.inflate(ResourceIdsFirst.rating_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any child is searched for.
      LinearLayout ratingContainer = (LinearLayout) rootView;

      id = ResourceIds.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = ResourceIds.rating_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.rating_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both rating_value_text and label_text reports
      // rating_value_text.
      id = ResourceIds.label_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new RatingRowBinding((LinearLayout) rootView, ratingContainer, ratingView, labelText,
          valueText, detailText);
    }
    // id still holds the lookup that failed; getResourceName expands it to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
