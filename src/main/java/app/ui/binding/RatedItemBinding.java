package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenor.dornet.ui.widget.RatingView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Holds the views of the rated item layout. Only bind builds it, with every field non-null.
 */
public final class RatedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout star;

  @NonNull
  public final RatingView rating;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView tertiary;

  private RatedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView label, @NonNull TextView author, @NonNull TextView date,
      @NonNull TextView price, @NonNull ConstraintLayout star, @NonNull RatingView rating,
      @NonNull TextView secondary, @NonNull TextView tertiary) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.author = author;
    this.date = date;
    this.price = price;
    this.star = star;
    this.rating = rating;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.ratedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatedItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon, subtitle and amount ids are also used by the order item layout. Here they fill
      // image, date and price, so field names don't match ids.
      id = ResourceIds.icon;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ResourceIds.amount;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // star is the root itself, the same object getRoot returns. It needs no lookup and can't be
      // missing, but a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout star = (ConstraintLayout) rootView;

      id = ResourceIds.rating;
      // rating must be a RatingView. A view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      RatingView rating = (RatingView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ResourceIds.secondary;
      TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = ResourceIds.tertiary;
      TextView tertiary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiary == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as star.
      return new RatedItemBinding((ConstraintLayout) rootView, image, label, author, date, price,
          star, rating, secondary, tertiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
