/*
 * Turns one inflated layout, whose root must be a FrameLayout, into an object of typed final
 * fields, so callers reach its search field, buttons, checkbox, images, sections, list, text views
 * and text-input pairs without their own lookups. inflate builds the view tree from
 * ResourceIdsFirst.detailForm, adds it to the parent on request, and passes the root to bind. bind
 * looks up 32 child views in a fixed order and either builds the binding from all of them or
 * throws for the first one that is absent. Nothing is cached, so each inflate or bind call yields
 * a new instance over the views it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Only bind calls the private constructor, and only after every lookup returned a view, so each
 * public field is non-null for the life of the binding.
 */
public final class DetailFormBinding2 implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  private final FrameLayout root;

  /**
   * Looked up first in bind, so when several views are missing, a missing searchInput is the one
   * reported.
   */
  public final FixedTextInputEditText searchInput;

  public final TextView headerText;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton deleteButton;

  public final MaterialButton editButton;

  public final MaterialButton shareButton;

  public final MaterialButton closeButton;

  public final MaterialCheckBox agreeCheckBox;

  public final LinearLayout actionBar;

  public final ImageView logoImage;

  public final ImageView photoImage;

  public final ImageView badgeImage;

  public final ConstraintLayout headerSection;

  public final ConstraintLayout bodySection;

  public final RecyclerView itemList;

  public final TextView nameText;

  public final TextView summaryText;

  public final ConstraintLayout detailSection;

  public final ConstraintLayout footerSection;

  public final TextView dateText;

  /**
   * Each TextInputLayout here and the input field after it are found separately from the root;
   * bind does not check that firstInput sits inside firstLayout.
   */
  public final TextInputLayout firstLayout;

  public final FixedTextInputEditText firstInput;

  public final TextInputLayout secondLayout;

  public final FixedTextInputEditText secondInput;

  public final TextInputLayout thirdLayout;

  public final FixedTextInputEditText thirdInput;

  /**
   * Unlike the first three layouts, fourthLayout has no input field bound next to it.
   */
  public final TextInputLayout fourthLayout;

  public final ConstraintLayout panelOne;

  public final ConstraintLayout panelTwo;

  public final ConstraintLayout panelThree;

  public final TextView noteText;

  /**
   * Stores the views exactly as given, with no checks. Its argument order must match the call at
   * the end of bind; with six MaterialButton arguments and several TextView and ConstraintLayout
   * ones, a swap in that call still compiles and binds the wrong view.
   */
  private DetailFormBinding2(FrameLayout root,
      FixedTextInputEditText searchInput, TextView headerText,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton deleteButton, MaterialButton editButton,
      MaterialButton shareButton, MaterialButton closeButton,
      MaterialCheckBox agreeCheckBox, LinearLayout actionBar,
      ImageView logoImage, ImageView photoImage, ImageView badgeImage,
      ConstraintLayout headerSection, ConstraintLayout bodySection,
      RecyclerView itemList, TextView nameText, TextView summaryText,
      ConstraintLayout detailSection, ConstraintLayout footerSection,
      TextView dateText, TextInputLayout firstLayout,
      FixedTextInputEditText firstInput, TextInputLayout secondLayout,
      FixedTextInputEditText secondInput, TextInputLayout thirdLayout,
      FixedTextInputEditText thirdInput, TextInputLayout fourthLayout,
      ConstraintLayout panelOne, ConstraintLayout panelTwo,
      ConstraintLayout panelThree, TextView noteText) {
    this.root = root;
    this.searchInput = searchInput;
    this.headerText = headerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
    this.agreeCheckBox = agreeCheckBox;
    this.actionBar = actionBar;
    this.logoImage = logoImage;
    this.photoImage = photoImage;
    this.badgeImage = badgeImage;
    this.headerSection = headerSection;
    this.bodySection = bodySection;
    this.itemList = itemList;
    this.nameText = nameText;
    this.summaryText = summaryText;
    this.detailSection = detailSection;
    this.footerSection = footerSection;
    this.dateText = dateText;
    this.firstLayout = firstLayout;
    this.firstInput = firstInput;
    this.secondLayout = secondLayout;
    this.secondInput = secondInput;
    this.thirdLayout = thirdLayout;
    this.thirdInput = thirdInput;
    this.fourthLayout = fourthLayout;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.noteText = noteText;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Always passes false to LayoutInflater.inflate, so the tree is not attached there, while a
   * non-null parent still supplies the root's layout params. Attaching happens by addView below,
   * which throws NullPointerException if attachToParent is true and parent is null. There is no
   * one-argument overload here, unlike FormScreenBinding4 and ListScreenBinding8.
   */
  public static DetailFormBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsFirst.detailForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a required view is already in the parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate. ViewBindings.findChildViewById searches below
   * rootView, not rootView itself, and returns null when rootView is not a ViewGroup; in that case
   * the first lookup fails and searchInput is the id reported.
   */
  public static DetailFormBinding2 bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.searchInput;
      // A view that has the right id but another class fails this cast with ClassCastException,
      // not with the missing-view NullPointerException.
      FixedTextInputEditText searchInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // secondaryButton is read from ResourceIds.iconView; ItemHeaderBinding casts the same id to
      // ImageView, so the type of the view under it depends on which layout is bound.
      id = ResourceIds.iconView;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.deleteButton;
      MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ResourceIds.editButton;
      MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ResourceIds.shareButton;
      MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.agreeCheckBox;
      MaterialCheckBox agreeCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.actionBar;
      LinearLayout actionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.logoImage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.photoImage;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ResourceIds.badgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.headerSection;
      ConstraintLayout headerSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = ResourceIds.bodySection;
      ConstraintLayout bodySection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }

      // The itemList field is filled from ResourceIds.detailItemList, not from an id named
      // itemList.
      id = ResourceIds.detailItemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.summaryText;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.detailSection;
      ConstraintLayout detailSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }

      id = ResourceIds.footerSection;
      ConstraintLayout footerSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.firstLayout;
      TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.firstInput;
      FixedTextInputEditText firstInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.secondLayout;
      TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondInput;
      FixedTextInputEditText secondInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.thirdLayout;
      TextInputLayout thirdLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdInput;
      FixedTextInputEditText thirdInput = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.fourthLayout;
      TextInputLayout fourthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.panelOne;
      ConstraintLayout panelOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = ResourceIds.panelTwo;
      ConstraintLayout panelTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = ResourceIds.panelThree;
      ConstraintLayout panelThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      // noteText is filled from ResourceIds.labelText, the id that ItemHeaderBinding stores as
      // labelText and FormScreenBinding4 as helpText.
      id = ResourceIds.labelText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The FrameLayout cast of the root comes last,
      // so a root of another type throws ClassCastException only after every child was found, and
      // that error names no id.
      return new DetailFormBinding2((FrameLayout) rootView, searchInput, headerText, primaryButton,
          secondaryButton, deleteButton, editButton, shareButton, closeButton, agreeCheckBox,
          actionBar, logoImage, photoImage, badgeImage, headerSection, bodySection, itemList,
          nameText, summaryText, detailSection, footerSection, dateText, firstLayout, firstInput,
          secondLayout, secondInput, thirdLayout, thirdInput, fourthLayout, panelOne, panelTwo,
          panelThree, noteText);
    }
    // id still holds the value set just before the failing lookup. Example: if searchInput and
    // headerText are found but primaryButton is not, the block is left with id equal to
    // ResourceIds.primaryButton, and getResourceName turns it into the package:type/entry name
    // used in the message. Later views are not checked, so a second missing view shows up only
    // after the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
