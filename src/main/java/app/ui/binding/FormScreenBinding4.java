/*
 * Maps the layout ResourceIdsFirst.formScreen4, whose root must be a ConstraintLayout, onto typed
 * final fields: save and cancel buttons, two section containers, name, email, phone and address
 * inputs, several text-input layouts, text views, an image, a button bar, a toolbar, two lists and
 * a footer. Either inflate overload creates the tree and hands its root to bind, which looks up 21
 * children in a fixed order and either builds the binding or throws naming the first one missing.
 * Each call yields a new instance that holds only the views it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class FormScreenBinding4 implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  /**
   * Filled from ResourceIds.firstSection; constraintType below is filled from
   * ResourceIds.secondSection.
   */
  public final ConstraintLayout constraintColonna;

  public final ConstraintLayout constraintType;

  public final FixedTextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final FixedTextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  /**
   * phoneInput and addressInput are bound without a TextInputLayout of their own, while
   * passwordLayout and notesLayout are bound without an input field; every field, paired or not,
   * comes from its own lookup from the root.
   */
  public final FixedTextInputEditText phoneInput;

  public final FixedTextInputEditText addressInput;

  public final TextView errorText;

  public final ImageView avatarImage;

  public final LinearLayout buttonBar;

  public final TextView helpText;

  /**
   * The toolbar and headerText are both searched from the root; headerText reads
   * ResourceIds.toolbarText, the id ListScreenBinding8 stores as subtitleText.
   */
  public final Toolbar toolbar;

  public final TextView headerText;

  public final TextInputLayout passwordLayout;

  public final RecyclerView typeList;

  public final RecyclerView vehGroupList;

  public final TextInputLayout notesLayout;

  public final ConstraintLayout footer;

  /**
   * Argument order must match the call at the end of bind; many arguments share a type, so a swap
   * there compiles and binds the wrong view.
   */
  private FormScreenBinding4(ConstraintLayout root, MaterialButton saveButton,
      MaterialButton cancelButton, ConstraintLayout constraintColonna,
      ConstraintLayout constraintType, FixedTextInputEditText nameInput,
      TextInputLayout nameLayout, FixedTextInputEditText emailInput,
      TextInputLayout emailLayout, FixedTextInputEditText phoneInput,
      FixedTextInputEditText addressInput, TextView errorText,
      ImageView avatarImage, LinearLayout buttonBar, TextView helpText,
      Toolbar toolbar, TextView headerText,
      TextInputLayout passwordLayout, RecyclerView typeList,
      RecyclerView vehGroupList, TextInputLayout notesLayout,
      ConstraintLayout footer) {
    this.root = root;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.constraintColonna = constraintColonna;
    this.constraintType = constraintType;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.errorText = errorText;
    this.avatarImage = avatarImage;
    this.buttonBar = buttonBar;
    this.helpText = helpText;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.passwordLayout = passwordLayout;
    this.typeList = typeList;
    this.vehGroupList = vehGroupList;
    this.notesLayout = notesLayout;
    this.footer = footer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes get no parent to build params
   * from and the view is never attached; the caller must place getRoot() itself.
   */
  public static FormScreenBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches by addView; attachToParent true with a null parent
   * makes addView throw NullPointerException, and a layout missing a view is already added when
   * bind throws.
   */
  public static FormScreenBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.formScreen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The reported id is the first absent view in the order below, starting with saveButton; a root
   * that is not a ViewGroup makes every lookup return null, so saveButton is reported.
   */
  public static FormScreenBinding4 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.firstSection;
      ConstraintLayout constraintColonna = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintColonna == null) {
        break missingId;
      }

      id = ResourceIds.secondSection;
      ConstraintLayout constraintType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintType == null) {
        break missingId;
      }

      id = ResourceIds.nameInput;
      FixedTextInputEditText nameInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.nameLayout;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      FixedTextInputEditText emailInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.emailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.phoneInput;
      FixedTextInputEditText phoneInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ResourceIds.addressInput;
      FixedTextInputEditText addressInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.avatarImage;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.buttonBar;
      LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // helpText is filled from ResourceIds.labelText, not from an id named helpText.
      id = ResourceIds.labelText;
      TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.passwordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // This typeList field reads the typeList id. The field of the same name in
      // DetailFormBinding2 reads detailItemList instead.
      id = ResourceIds.itemList;
      // The lookup here uses ResourceIds.itemList and stores the result in typeList; vehGroupList
      // below is read from ResourceIds.optionList.
      RecyclerView typeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = ResourceIds.optionList;
      RecyclerView vehGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vehGroupList == null) {
        break missingId;
      }

      id = ResourceIds.notesLayout;
      TextInputLayout notesLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded; the ConstraintLayout cast of the root comes
      // last, so a wrong root type throws ClassCastException rather than the missing-view error.
      return new FormScreenBinding4((ConstraintLayout) rootView, saveButton, cancelButton,
          constraintColonna, constraintType, nameInput, nameLayout, emailInput, emailLayout, phoneInput,
          addressInput, errorText, avatarImage, buttonBar, helpText, toolbar, headerText,
          passwordLayout, typeList, vehGroupList, notesLayout, footer);
    }
    // Example: if every view up to toolbar is found but toolbarText is not, id equals
    // ResourceIds.toolbarText and the message names that resource; passwordLayout and later ids
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
