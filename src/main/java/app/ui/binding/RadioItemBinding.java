/*
 * Gives typed access to a radio item row: a material radio button, a LinearLayout and a label.
 * inflate builds the row from ResourceIdsFirst.radioItem and hands the root to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find; otherwise it casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioItemBinding implements ViewBinding {
  /**
   * This is the row's root as given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textLabel;

  private RadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull LinearLayout layoutItem,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.layoutItem = layoutItem;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here. Attaching happens through addView
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(ResourceIdsFirst.radioItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the missing view.
    int id;
    missingId: {
      id = ResourceIds.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ResourceIds.itemLayout;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RadioItemBinding((LinearLayout) rootView, radioButton, layoutItem, textLabel);
    }
    // If the radio button and item layout exist but the label does not, id holds
    // ResourceIds.labelText, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
