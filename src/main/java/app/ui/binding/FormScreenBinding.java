/*
 * Binds the form screen layout, a ConstraintLayout root with sixteen child views, among them a
 * list, a card, a text input, two progress bars and an overlay, and exposes them as final fields.
 * inflate creates the tree from ResourceIdsFirst.formScreen and passes its root to bind. bind
 * looks up each child by id in declaration order and either returns an instance with all sixteen
 * views present or throws NullPointerException naming the first absent id. Several fields are
 * filled from ids named differently from the field, so the id used in bind, not the field name,
 * decides which view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.card.MaterialCardView;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialCardView card;

  /**
   * Filled from ResourceIds.formImage, not ResourceIds.image.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressSecondary;

  @NonNull
  public final EditText input;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView caption;

  /**
   * Filled from the view with id ResourceIds.footer.
   */
  @NonNull
  public final TextView nodata;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RelativeLayout overlay;

  /**
   * Neighbouring parameters often share a type: two ProgressBars, four TextViews, two ImageViews
   * and two ConstraintLayouts. A swapped argument in bind would still compile and would quietly
   * put the wrong view in a field.
   */
  private FormScreenBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull RecyclerView list, @NonNull MaterialCardView card, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView clearText,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressSecondary,
      @NonNull EditText input, @NonNull Toolbar toolbar, @NonNull TextView caption,
      @NonNull TextView nodata, @NonNull LinearLayout section, @NonNull ConstraintLayout content,
      @NonNull RelativeLayout overlay) {
    this.root = root;
    this.title = title;
    this.list = list;
    this.card = card;
    this.image = image;
    this.container = container;
    this.icon = icon;
    this.clearText = clearText;
    this.progress = progress;
    this.progressSecondary = progressSecondary;
    this.input = input;
    this.toolbar = toolbar;
    this.caption = caption;
    this.nodata = nodata;
    this.section = section;
    this.content = content;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, so bind receives the form layout
    // itself.
    View root = inflater.inflate(ResourceIdsFirst.formScreen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // Each absent view breaks out immediately, so later ids are never checked; if input and
    // caption are both absent, the message names input, because input is looked up first.
    missingId: {
      // The title field comes from ResourceIds.titleText. ResourceIds.title is used below for
      // clearText.
      id = ResourceIds.titleText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The list comes from ResourceIds.formList; other screens use different list ids.
      id = ResourceIds.formList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.formImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // clearText is bound to the view with ResourceIds.title. Renaming that id in the layout breaks
      // clearText, not title.
      id = ResourceIds.title;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.progressSecondary;
      ProgressBar progressSecondary = ViewBindings.findChildViewById(rootView, id);
      if (progressSecondary == null) {
        break missingId;
      }

      id = ResourceIds.input;
      // The result is cast to the declared type, so a view with this id that is not an EditText
      // throws ClassCastException instead of taking the break.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // nodata is resolved through ResourceIds.footer, so the footer id in the layout must stay on
      // a TextView.
      id = ResourceIds.footer;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = ResourceIds.section;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = ResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because findChildViewById searches only
      // below the root. A root that is not a ConstraintLayout throws ClassCastException.
      return new FormScreenBinding((ConstraintLayout) rootView, title, list, card, image, container,
          icon, clearText, progress, progressSecondary, input, toolbar, caption, nodata, section,
          content, overlay);
    }
    // getResourceName throws Resources.NotFoundException for an id it does not know, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
