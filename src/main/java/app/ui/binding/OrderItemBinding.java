/*
 * Binds the order item layout, which has a ConstraintLayout root, to image, text, card and layout
 * fields. inflate inflates the layout unattached, optionally adds the root to parent, then calls
 * bind. bind looks up eleven children by id and takes wrapper straight from the root. It returns a
 * binding only when every lookup finds a view, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView actionsImageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout orderContent;

  @NonNull
  public final TextView label;

  private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView date, @NonNull ImageView actionsImageView, @NonNull TextView subtitle,
      @NonNull TextView caption, @NonNull TextView price, @NonNull ConstraintLayout wrapper,
      @NonNull TextView status, @NonNull TextView address, @NonNull CardView container,
      @NonNull LinearLayout orderContent, @NonNull TextView label) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.date = date;
    this.actionsImageView = actionsImageView;
    this.subtitle = subtitle;
    this.caption = caption;
    this.price = price;
    this.wrapper = wrapper;
    this.status = status;
    this.address = address;
    this.container = container;
    this.orderContent = orderContent;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdsFirst.orderItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // thumbnail comes from the icon id and date from the title id. Field names and ids differ
      // throughout, so map by id when editing the layout.
      id = ResourceIds.icon;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView actionsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionsImageView == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // caption is read from the amount id and price from the note id. The priceTitle id, looked
      // up last, fills label.
      id = ResourceIds.amount;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.note;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // wrapper is the root view itself, the same object getRoot returns. findChildViewById
      // searches only below the root, so the root has to be taken directly, and it cannot be
      // missing.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      id = ResourceIds.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ResourceIds.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // container must be an androidx CardView. The cast comes before the null check, so a view of
      // another class here throws ClassCastException.
      id = ResourceIds.container;
      CardView container = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.orderContent;
      LinearLayout orderContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderContent == null) {
        break missingId;
      }

      id = ResourceIds.priceTitle;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as wrapper, in constructor order.
      return new OrderItemBinding((ConstraintLayout) rootView, thumbnail, date, actionsImageView, subtitle, caption,
          price, wrapper, status, address, container, orderContent, label);
    }
    // For example, if the icon, title and image lookups succeed but subtitle finds nothing, id is
    // ResourceIds.subtitle and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
