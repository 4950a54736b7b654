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
  public final TextView summary;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ConstraintLayout ratingRow;

  @NonNull
  public final RatingView ratingBar;

  @NonNull
  public final TextView votes;

  @NonNull
  public final TextView name;

  private RatedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView summary, @NonNull TextView author, @NonNull TextView date,
      @NonNull TextView comment, @NonNull ConstraintLayout ratingRow, @NonNull RatingView ratingBar,
      @NonNull TextView votes, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.summary = summary;
    this.author = author;
    this.date = date;
    this.comment = comment;
    this.ratingRow = ratingRow;
    this.ratingBar = ratingBar;
    this.votes = votes;
    this.name = name;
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
      // image, date and comment, so field names don't match ids.
      id = ResourceIds.icon;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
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
      TextView comment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // ratingRow is the root itself, the same object getRoot returns. It needs no lookup and can't be
      // missing, but a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout ratingRow = (ConstraintLayout) rootView;

      id = ResourceIds.rating;
      // ratingBar must be a RatingView. A view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      RatingView ratingBar = (RatingView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.secondary;
      TextView votes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      id = ResourceIds.tertiary;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as ratingRow.
      return new RatedItemBinding((ConstraintLayout) rootView, image, summary, author, date, comment,
          ratingRow, ratingBar, votes, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
