/*
 * Binds a form layout of two cards, two text input layouts, two custom edit texts, two buttons,
 * two text views and a frame to typed fields. inflate creates the view tree and passes it to bind,
 * which looks up eleven children in a fixed order and throws on the first one absent. Several
 * fields carry names that differ from their resource ids, so the lookup in bind, not the field
 * name, tells which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewInput;

  @NonNull
  public final MaterialCardView cardViewSearch;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final FixedTextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout textInputLayoutInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView smsInputError;

  @NonNull
  public final TextView phoneInputError;

  /**
   * This field and searchLayout differ only by the case of one letter and hold different
   * types. This one is the FixedTextInputEditText from ResourceIds.textinputLayoutSearch, and the
   * other is the TextInputLayout from ResourceIds.textInputLayoutSearch.
   */
  @NonNull
  public final FixedTextInputEditText inputField;

  private SearchFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewInput, @NonNull MaterialCardView cardViewSearch,
      @NonNull FrameLayout frame, @NonNull MaterialButton signUpButton,
      @NonNull MaterialButton primaryButton, @NonNull FixedTextInputEditText phoneEditText,
      @NonNull TextInputLayout textInputLayoutInput, @NonNull TextInputLayout searchLayout,
      @NonNull TextView smsInputError, @NonNull TextView phoneInputError,
      @NonNull FixedTextInputEditText inputField) {
    this.rootView = rootView;
    this.cardViewInput = cardViewInput;
    this.cardViewSearch = cardViewSearch;
    this.frame = frame;
    this.signUpButton = signUpButton;
    this.primaryButton = primaryButton;
    this.phoneEditText = phoneEditText;
    this.textInputLayoutInput = textInputLayoutInput;
    this.searchLayout = searchLayout;
    this.smsInputError = smsInputError;
    this.phoneInputError = phoneInputError;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutId = ResourceIdsFirst.search_form;
    // Inflating with false and then calling addView attaches only when asked, so parent must be
    // non-null in that case. Only this three-argument inflate exists in this class, so callers
    // wanting a detached view pass null and false themselves.
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block reports the id of the first missing view.
    missingId: {
      id = ResourceIds.textInputEdittextInput;
      // phoneEditText holds the view with id textInputEdittextInput.
      FixedTextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = ResourceIds.cardViewInput;
      MaterialCardView cardViewInput = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInput == null) {
        break missingId;
      }

      id = ResourceIds.textViewLabel;
      // smsInputError is the TextView with id textViewLabel.
      TextView smsInputError = ViewBindings.findChildViewById(rootView, id);
      if (smsInputError == null) {
        break missingId;
      }

      id = ResourceIds.textInputLayoutInput;
      TextInputLayout textInputLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInput == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.negativeButton;
      // signUpButton is bound from negativeButton, and primaryButton below from positiveButton.
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = ResourceIds.positiveButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.textinputLayoutSearch;
      // This id differs only by letter case from the one looked up last; the two resolve to
      // different views, and since findChildViewById is generic, binding a view of the wrong type
      // would fail with ClassCastException at this assignment.
      FixedTextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.cardViewSearch;
      MaterialCardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = ResourceIds.textViewWarning;
      // phoneInputError is the TextView with id textViewWarning.
      TextView phoneInputError = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputError == null) {
        break missingId;
      }

      id = ResourceIds.textInputLayoutSearch;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups pass; the arguments follow the
      // constructor order, not the lookup order.
      return new SearchFormBinding((ConstraintLayout) rootView, cardViewInput, cardViewSearch,
          frame, signUpButton, primaryButton, phoneEditText, textInputLayoutInput,
          searchLayout, smsInputError, phoneInputError, inputField);
    }
    // Example: if everything up to cardViewSearch resolves but textViewWarning is absent, id is
    // ResourceIds.textViewWarning here and the exception names it, while textInputLayoutSearch is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
