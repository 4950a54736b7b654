/*
 * Binds the detail_form layout to twenty-five typed child views: text input layouts with their
 * edit texts, panels, rows, frames, dividers, a toolbar, an icon and several texts, plus the
 * LinearLayout root. A one-argument inflate creates a detached tree. The three-argument inflate
 * can also attach the tree to a parent. Both end in bind, which resolves each child by ID in a
 * fixed order. bind constructs the binding only when every lookup succeeds; the first absent ID
 * ends the search with an exception that names it. All fields are final and public except root,
 * which is read through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import resources.R;

/**
 * Instances exist only through bind, since the constructor is private; each one keeps its
 * references to a single view tree.
 */
public final class DetailFormBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts rootView to LinearLayout, so a tree with a different top
   * view type fails that cast after all the lookups have passed.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View, so bind accepts any view class under header_divider.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Typed as FixedTextInputEditText, so the view under name_input has to be an instance of that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final FixedTextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ConstraintLayout summaryPanel;

  @NonNull
  public final ConstraintLayout detailPanel;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final FixedTextInputEditText noteInput;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final FixedTextInputEditText phoneEditText;

  /**
   * Declared as TextInputEditText, so bind accepts any TextInputEditText instance under
   * email_field.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final FrameLayout backButton;

  /**
   * This is the androidx.appcompat Toolbar; a view under the toolbar ID that is not an instance of
   * it makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  /**
   * Stores twenty-six references with no checks. Non-null values are guaranteed by bind, the only
   * caller.
   */
  private DetailFormBinding(@NonNull LinearLayout root, @NonNull View headerDivider,
      @NonNull FixedTextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull ConstraintLayout summaryPanel, @NonNull ConstraintLayout detailPanel,
      @NonNull View sectionDivider, @NonNull FixedTextInputEditText noteInput,
      @NonNull TextInputLayout noteLayout, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame, @NonNull ImageView statusIcon, @NonNull LinearLayout topRow,
      @NonNull LinearLayout bottomRow, @NonNull TextInputLayout phoneLayout,
      @NonNull FixedTextInputEditText phoneEditText, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextView subtitleText,
      @NonNull FrameLayout startFrame, @NonNull FrameLayout backButton, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView valueText,
      @NonNull TextView footerText) {
    this.root = root;
    this.headerDivider = headerDivider;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.summaryPanel = summaryPanel;
    this.detailPanel = detailPanel;
    this.sectionDivider = sectionDivider;
    this.noteInput = noteInput;
    this.noteLayout = noteLayout;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.statusIcon = statusIcon;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.subtitleText = subtitleText;
    this.startFrame = startFrame;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has nothing to
   * build layout params from, so the root's layout_ attributes take effect only once a container
   * adds it with its own params.
   */
  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root rather than parent. That
    // keeps root the right view to bind, whether or not it is attached below.
    View root = inflater.inflate(R.layout.detail_form, parent, false);
    // Attaching after inflation gives the same placement as letting the inflater do it, while root
    // still refers to the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // The labelled block turns every failed lookup into a jump to the exception after it. The
    // return inside the block is reached only when all twenty-five lookups pass.
    missingId: {
      id = R.id.header_divider;
      // findChildViewById gives null when no view under rootView carries the ID. Its generic
      // result is cast to the declared local type, so a view of the wrong class throws
      // ClassCastException here instead of breaking.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.name_input;
      // A plain TextInputEditText that is not a FixedTextInputEditText would fail this cast, even
      // though emailInput below accepts that type.
      FixedTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.summary_panel;
      ConstraintLayout summaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPanel == null) {
        break missingId;
      }

      id = R.id.detail_panel;
      ConstraintLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = R.id.section_divider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.note_input;
      FixedTextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.note_layout;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.left_frame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      FixedTextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.start_frame;
      FrameLayout startFrame = ViewBindings.findChildViewById(rootView, id);
      if (startFrame == null) {
        break missingId;
      }

      id = R.id.end_frame;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Every argument here has passed its null check, and the LinearLayout cast of rootView is
      // the last step that can fail.
      return new DetailFormBinding((LinearLayout) rootView, headerDivider, nameInput, nameLayout,
          summaryPanel, detailPanel, sectionDivider, noteInput, noteLayout, leftFrame, rightFrame,
          statusIcon, topRow, bottomRow, phoneLayout, phoneEditText, emailInput, emailLayout,
          subtitleText, startFrame, backButton, toolbar, titleText, dateText, valueText, footerText);
    }
    // id keeps the value of the failed lookup. For example, if every view up to phone_layout
    // resolves but phone_input does not, id equals R.id.phone_input, and getResourceName yields
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
