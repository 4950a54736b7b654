/*
 * Binds the form layout: a ConstraintLayout root holding a title, a submit button, a toolbar, a
 * progress bar, footer text, an inner form container, and input groups for email, password, phone
 * and name. inflate creates the view tree detached, adds it to the parent only if asked, and
 * passes the root to bind. bind resolves each child by resource ID in a fixed order. It either
 * returns a fully populated binding or throws, naming the first ID it could not find. UI code then
 * reads the public final fields, and because the constructor is private, bind is the only way to
 * create an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Binding for the form layout: title, submit button, toolbar, progressLayout bar and footer, plus four
 * input groups. Each group is an input, a card and a TextInputLayout, and every group except
 * password also has a label. All twenty children are required.
 */
public final class FormBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FixedTextInputEditText emailInput;

  @NonNull
  public final MaterialCardView emailCard;

  /**
   * Holds the view with ID email_label; the field name and the ID differ, so look up by ID when
   * changing the layout.
   */
  @NonNull
  public final TextView firstNameInputError;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final FixedTextInputEditText passwordInput;

  @NonNull
  public final MaterialCardView passwordCard;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Holds the view with ID phone_input, the edit text of the phone group.
   */
  @NonNull
  public final FixedTextInputEditText phoneEditText;

  @NonNull
  public final MaterialCardView phoneCard;

  /**
   * Holds the view with ID phone_label.
   */
  @NonNull
  public final TextView phoneInputError;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * A ProgressBar found through the generic ID progress, despite the field name.
   */
  @NonNull
  public final ProgressBar progressLayout;

  /**
   * A nested ConstraintLayout found as a child by form_container; it is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final FixedTextInputEditText nameInput;

  @NonNull
  public final MaterialCardView nameCard;

  /**
   * Holds the view with ID name_label.
   */
  @NonNull
  public final TextView secondNameInputError;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * The argument order must match the call at the end of bind exactly. Several parameters share a
   * type (four FixedTextInputEditText, four MaterialCardView, four TextInputLayout, and several
   * TextView), so swapping two of them still compiles but binds the wrong views.
   */
  private FormBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull MaterialButton submitButton, @NonNull FixedTextInputEditText emailInput,
      @NonNull MaterialCardView emailCard, @NonNull TextView firstNameInputError,
      @NonNull TextInputLayout emailLayout, @NonNull FixedTextInputEditText passwordInput,
      @NonNull MaterialCardView passwordCard, @NonNull TextInputLayout passwordLayout,
      @NonNull FixedTextInputEditText phoneEditText, @NonNull MaterialCardView phoneCard,
      @NonNull TextView phoneInputError, @NonNull TextInputLayout phoneLayout,
      @NonNull ProgressBar progressLayout, @NonNull ConstraintLayout formContainer,
      @NonNull FixedTextInputEditText nameInput, @NonNull MaterialCardView nameCard,
      @NonNull TextView secondNameInputError, @NonNull TextInputLayout nameLayout, @NonNull Toolbar toolbar,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.title = title;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.emailCard = emailCard;
    this.firstNameInputError = firstNameInputError;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordCard = passwordCard;
    this.passwordLayout = passwordLayout;
    this.phoneEditText = phoneEditText;
    this.phoneCard = phoneCard;
    this.phoneInputError = phoneInputError;
    this.phoneLayout = phoneLayout;
    this.progressLayout = progressLayout;
    this.formContainer = formContainer;
    this.nameInput = nameInput;
    this.nameCard = nameCard;
    this.secondNameInputError = secondNameInputError;
    this.nameLayout = nameLayout;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that inflate returns the form root rather than the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(ResourceIdsFirst.form3, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = ResourceIds.form_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.email_input;
      FixedTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.email_card;
      MaterialCardView emailCard = ViewBindings.findChildViewById(rootView, id);
      if (emailCard == null) {
        break missingId;
      }

      id = ResourceIds.email_label;
      TextView firstNameInputError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputError == null) {
        break missingId;
      }

      id = ResourceIds.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.password_input;
      FixedTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.password_card;
      MaterialCardView passwordCard = ViewBindings.findChildViewById(rootView, id);
      if (passwordCard == null) {
        break missingId;
      }

      id = ResourceIds.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ResourceIds.phone_input;
      FixedTextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = ResourceIds.phone_card;
      MaterialCardView phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      id = ResourceIds.phone_label;
      TextView phoneInputError = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputError == null) {
        break missingId;
      }

      id = ResourceIds.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // progressLayout and toolbar use generic IDs that other layouts reuse; RecyclerListBinding also
      // looks up progressLayout. The search is limited to this root, so a view with the same ID in
      // another layout is never bound here. Within this tree, the first match in child order wins.
      id = ResourceIds.progress;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ResourceIds.form_container;
      // Found the same way as every other child, by ID beneath the root; only the root itself is
      // reached by cast rather than by lookup.
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ResourceIds.name_input;
      FixedTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.name_card;
      MaterialCardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = ResourceIds.name_label;
      TextView secondNameInputError = ViewBindings.findChildViewById(rootView, id);
      if (secondNameInputError == null) {
        break missingId;
      }

      id = ResourceIds.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // footer_text is the last check, so a layout missing several views reports whichever one
      // comes first in this order, not footer_text.
      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast of rootView requires a ConstraintLayout root; any other root type throws
      // ClassCastException even though every child was found.
      return new FormBinding3((ConstraintLayout) rootView, title, submitButton, emailInput, emailCard, firstNameInputError, emailLayout, passwordInput, passwordCard, passwordLayout, phoneEditText, phoneCard, phoneInputError, phoneLayout, progressLayout, formContainer, nameInput, nameCard, secondNameInputError, nameLayout, toolbar, footerText);
    }
    // Example: if form_title and submit_button are present but email_input is absent, the block
    // exits with id set to email_input, and that resource's full name appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
