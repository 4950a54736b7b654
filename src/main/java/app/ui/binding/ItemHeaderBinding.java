/*
 * Binds the five child views of the layout ResourceIdsFirst.itemHeader, whose root must be a
 * FrameLayout: title, subtitle, value and label text views and an icon image. inflate builds the
 * tree, adds it to the parent on request, and calls bind, which looks each child up in order and
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ItemHeaderBinding implements ViewBinding {
  private final FrameLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final TextView valueText;

  public final TextView labelText;

  private ItemHeaderBinding(FrameLayout root, TextView titleText,
      TextView subtitleText, ImageView iconImage, TextView valueText,
      TextView labelText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Always inflates with attach set to false and attaches by addView, so attachToParent true with
   * a null parent throws, and a layout with a missing child is already in the parent when bind
   * throws.
   */
  public static ItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.itemHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // titleText reads ResourceIds.headerTitleText. iconImage below reads ResourceIds.iconView,
      // which DetailFormBinding2 casts to MaterialButton; here the view under that id must be an
      // ImageView or the cast throws ClassCastException.
      id = ResourceIds.headerTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemHeaderBinding((FrameLayout) rootView, titleText, subtitleText, iconImage,
          valueText, labelText);
    }
    // Example: if only labelText is missing, the four earlier lookups succeed and the message
    // names ResourceIds.labelText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
