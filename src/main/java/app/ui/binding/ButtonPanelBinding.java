/*
 * Gives typed access to the views of the button_panel layout, so callers can reach its buttons,
 * frames, progress bar, texts and icons without repeated lookups. Instances come only from
 * inflate, which builds the view tree and passes it on, or from bind called on an existing tree.
 * bind looks up fourteen child views in a fixed order. It either passes all of them to the private
 * constructor or throws at the first one it cannot find. Every field is final and set once, so a
 * binding refers to a single view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resources.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it. The class is final and its only
 * constructor is private, so bind is the one place instances are created.
 */
public final class ButtonPanelBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot. bind casts rootView to FrameLayout, so a
   * tree whose top view is another type fails with a ClassCastException there, after all the
   * lookups have succeeded.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final FrameLayout primaryFrame;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * Only stores what bind found. It does no lookups or null checks itself and relies on bind to
   * pass only non-null views.
   */
  private ButtonPanelBinding(@NonNull FrameLayout root, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton,
      @NonNull FrameLayout primaryFrame, @NonNull FrameLayout secondaryFrame,
      @NonNull FrameLayout infoLayout, @NonNull ProgressBar progressLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView leadingIcon, @NonNull TextView captionText, @NonNull TextView counterText,
      @NonNull TextView hintText, @NonNull ImageView trailingIcon) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.primaryFrame = primaryFrame;
    this.secondaryFrame = secondaryFrame;
    this.infoLayout = infoLayout;
    this.progressLayout = progressLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.captionText = captionText;
    this.counterText = counterText;
    this.hintText = hintText;
    this.trailingIcon = trailingIcon;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves the view detached. The returned value is therefore the layout's own root, not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    // Attaching is done by hand after inflation so that, in both cases, root stays the new view
    // handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // A labelled block: any break skips the return at the end of the block and lands on the
    // exception below. The first missing view therefore stops all later lookups, and the order of
    // lookups decides which ID a failure reports.
    missingId: {
      id = R.id.primary_button;
      // findChildViewById searches the views under rootView and gives null when none carries the
      // ID. Its generic result is cast to the local's declared type, so a view of the wrong class
      // under this ID throws ClassCastException rather than yielding null.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.primary_frame;
      FrameLayout primaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (primaryFrame == null) {
        break missingId;
      }

      id = R.id.secondary_frame;
      FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFrame == null) {
        break missingId;
      }

      id = R.id.tertiary_frame;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.panel_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views, which satisfies the
      // constructor's @NonNull parameters.
      return new ButtonPanelBinding((FrameLayout) rootView, primaryButton, secondaryButton,
          tertiaryButton, primaryFrame, secondaryFrame, infoLayout, progressLayout, contentLayout,
          titleText, leadingIcon, captionText, counterText, hintText, trailingIcon);
    }
    // id still holds the ID whose lookup failed. For example, if the three buttons resolve but
    // primary_frame does not, id equals R.id.primary_frame here. getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
