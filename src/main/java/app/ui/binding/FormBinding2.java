/*
 * Binds a form layout rooted in a ConstraintLayout to 20 required children. These include a frame,
 * a RecyclerView, icons and an image, three nested ConstraintLayout sections, two rows, a divider,
 * two EditText fields, a FixedTextInputEditText inside a TextInputLayout, a Toolbar and several
 * labels. inflate delegates to inflateAttached, which inflates the layout and passes it to bind,
 * and bind can also take a view inflated elsewhere. bind resolves the children in a fixed order
 * and returns a binding only when none is null. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout formFrame;

  @NonNull
  public final RecyclerView formList;

  @NonNull
  public final ImageView formStartIcon;

  @NonNull
  public final ImageView formEndIcon;

  /**
   * A nested ConstraintLayout found under the root, distinct from the root returned by getRoot;
   * the same holds for secondSection and thirdSection.
   */
  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  /**
   * The assignment from the generic lookup checks the runtime class, so a view with this ID that
   * is not a FixedTextInputEditText throws ClassCastException.
   */
  @NonNull
  public final FixedTextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final ImageView formImage;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ConstraintLayout thirdSection;

  private FormBinding2(@NonNull ConstraintLayout root, @NonNull FrameLayout formFrame,
      @NonNull RecyclerView formList, @NonNull ImageView formStartIcon, @NonNull ImageView formEndIcon,
      @NonNull ConstraintLayout firstSection, @NonNull ConstraintLayout secondSection, @NonNull View divider,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull FixedTextInputEditText textInput,
      @NonNull TextInputLayout textInputLayout, @NonNull ImageView formImage, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull ConstraintLayout thirdSection) {
    this.root = root;
    this.formFrame = formFrame;
    this.formList = formList;
    this.formStartIcon = formStartIcon;
    this.formEndIcon = formEndIcon;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.divider = divider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.formImage = formImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.thirdSection = thirdSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, inflated without parent
    // layout params.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIdsFirst.form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and fails.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it still names the child that was not
      // found.
      id = ResourceIds.formFrame;
      FrameLayout formFrame = ViewBindings.findChildViewById(rootView, id);
      if (formFrame == null) {
        break missingId;
      }

      id = ResourceIds.formList;
      RecyclerView formList = ViewBindings.findChildViewById(rootView, id);
      if (formList == null) {
        break missingId;
      }

      id = ResourceIds.formStartIcon;
      ImageView formStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (formStartIcon == null) {
        break missingId;
      }

      id = ResourceIds.formEndIcon;
      ImageView formEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (formEndIcon == null) {
        break missingId;
      }

      id = ResourceIds.firstSection;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ResourceIds.secondSection;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      // Any view with this ID is accepted here, whatever its class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.textInput;
      // The edit text is checked before its TextInputLayout, so if both are absent the exception
      // names textInput's ID.
      FixedTextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ResourceIds.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.formImage;
      ImageView formImage = ViewBindings.findChildViewById(rootView, id);
      if (formImage == null) {
        break missingId;
      }

      id = ResourceIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = ResourceIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // thirdSection is checked last, after the labels, even though the other two sections are
      // checked early; this order decides which ID is reported when several are missing.
      id = ResourceIds.thirdSection;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The arguments must stay
      // in the constructor's parameter order, because many of them share a type.
      return new FormBinding2((ConstraintLayout) rootView, formFrame, formList, formStartIcon, formEndIcon,
          firstSection, secondSection, divider, firstInput, secondInput, textInput, textInputLayout, formImage,
          firstRow, secondRow, toolbar, toolbarTitle, firstLabel, secondLabel, thirdLabel, thirdSection);
    }
    // Converts the last assigned integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
