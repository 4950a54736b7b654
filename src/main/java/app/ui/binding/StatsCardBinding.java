/*
 * Binds a card layout whose MaterialCardView root holds three label TextViews, two LinearLayout
 * rows, a value TextView and a MaterialButton. There is no inflate, so callers inflate the tree
 * and pass its root to bind. bind resolves the seven children by id in order and returns a full
 * binding, or throws NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class StatsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Four of these parameters are TextViews and two are LinearLayouts, so the order in bind is the
   * only thing keeping each view in its own field.
   */
  private StatsCardBinding(@NonNull MaterialCardView root, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull LinearLayout firstRow, @NonNull TextView valueView,
      @NonNull LinearLayout secondRow, @NonNull MaterialButton actionButton) {
    this.root = root;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstRow = firstRow;
    this.valueView = valueView;
    this.secondRow = secondRow;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static StatsCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // The block is left at the first absent view; if thirdLabel and actionButton are both absent,
    // the message names thirdLabel.
    missingId: {
      id = ResourceIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ResourceIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      // The found view is cast to MaterialButton, so a plain view with this id throws
      // ClassCastException instead of breaking out.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here.
      return new StatsCardBinding((MaterialCardView) rootView, firstLabel, secondLabel, thirdLabel,
          firstRow, valueView, secondRow, actionButton);
    }
    // Builds the error from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
