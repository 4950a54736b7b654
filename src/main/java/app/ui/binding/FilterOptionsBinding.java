/*
 * Binds the filter options layout, rooted in a CardView, to typed views: an apply button, three
 * AppCompatCheckBox views, an icon, three MaterialRadioButton views and three LinearLayout groups.
 * inflate inflates the layout unattached, adds it to parent if asked, and passes the root to bind.
 * bind looks up eleven ids in a fixed order and returns only a fully populated binding. The first
 * missing id aborts binding with a NullPointerException that names that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Holds the applyButton button, checkboxes, radio buttons and rows of the filter options layout. Only
 * bind builds it, with every field non-null.
 */
public final class FilterOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final AppCompatCheckBox radioParksTrals;

  @NonNull
  public final AppCompatCheckBox radioParksRefs;

  @NonNull
  public final AppCompatCheckBox checkBoxOne;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialRadioButton checkBoxThree;

  @NonNull
  public final MaterialRadioButton checkBoxTwo;

  @NonNull
  public final MaterialRadioButton radioParksAll;

  @NonNull
  public final LinearLayout groupOne;

  @NonNull
  public final LinearLayout groupThree;

  @NonNull
  public final LinearLayout groupTwo;

  private FilterOptionsBinding(@NonNull CardView rootView, @NonNull MaterialButton applyButton,
      @NonNull AppCompatCheckBox radioParksTrals, @NonNull AppCompatCheckBox radioParksRefs,
      @NonNull AppCompatCheckBox checkBoxOne, @NonNull ImageView icon,
      @NonNull MaterialRadioButton checkBoxThree, @NonNull MaterialRadioButton checkBoxTwo,
      @NonNull MaterialRadioButton radioParksAll, @NonNull LinearLayout groupOne,
      @NonNull LinearLayout groupThree, @NonNull LinearLayout groupTwo) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.radioParksTrals = radioParksTrals;
    this.radioParksRefs = radioParksRefs;
    this.checkBoxOne = checkBoxOne;
    this.icon = icon;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxTwo = checkBoxTwo;
    this.radioParksAll = radioParksAll;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The addView below does that and requires a
    // non-null parent.
    View root = inflater.inflate(ResourceIdsFirst.filterOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.apply;
      MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The radioParksTrals and radioParksRefs fields are AppCompatCheckBox views found by the
      // running and maintenance ids. checkBoxOne, next, comes from the suspended id.
      id = ResourceIds.running;
      AppCompatCheckBox radioParksTrals = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioParksTrals == null) {
        break missingId;
      }

      id = ResourceIds.maintenance;
      AppCompatCheckBox radioParksRefs = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioParksRefs == null) {
        break missingId;
      }

      id = ResourceIds.suspended;
      AppCompatCheckBox checkBoxOne = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      // icon is an ImageView read from the statusTitle id.
      id = ResourceIds.statusTitle;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // checkBoxThree, checkBoxTwo and radioParksAll are MaterialRadioButton views from the
      // statusRunning, statusWaiting and statusFinished ids. Their declared type, not their names,
      // decides which casts and listeners apply.
      id = ResourceIds.statusRunning;
      MaterialRadioButton checkBoxThree = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThree == null) {
        break missingId;
      }

      id = ResourceIds.statusWaiting;
      MaterialRadioButton checkBoxTwo = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = ResourceIds.statusFinished;
      MaterialRadioButton radioParksAll = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioParksAll == null) {
        break missingId;
      }

      // The three LinearLayout groups come from statusMaintenance, statusSuspended and
      // statusRunningLabel, in that order. They fill groupOne, groupThree and groupTwo, so
      // groupThree is found before groupTwo.
      id = ResourceIds.statusMaintenance;
      LinearLayout groupOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = ResourceIds.statusSuspended;
      LinearLayout groupThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = ResourceIds.statusRunningLabel;
      LinearLayout groupTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      // The CardView cast on the root happens last, after all eleven children are found. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new FilterOptionsBinding((CardView) rootView, applyButton, radioParksTrals, radioParksRefs, checkBoxOne,
          icon, checkBoxThree, checkBoxTwo, radioParksAll, groupOne,
          groupThree, groupTwo);
    }
    // For example, if every lookup up to statusFinished succeeds but statusMaintenance finds
    // nothing, id holds ResourceIds.statusMaintenance and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
