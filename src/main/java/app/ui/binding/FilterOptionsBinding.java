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
 * Holds the apply button, checkboxes, radio buttons and rows of the filter options layout. Only
 * bind builds it, with every field non-null.
 */
public final class FilterOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final AppCompatCheckBox running;

  @NonNull
  public final AppCompatCheckBox maintenance;

  @NonNull
  public final AppCompatCheckBox suspended;

  @NonNull
  public final ImageView statusTitle;

  @NonNull
  public final MaterialRadioButton statusRunning;

  @NonNull
  public final MaterialRadioButton statusWaiting;

  @NonNull
  public final MaterialRadioButton statusFinished;

  @NonNull
  public final LinearLayout statusMaintenance;

  @NonNull
  public final LinearLayout statusSuspended;

  @NonNull
  public final LinearLayout statusRunningLabel;

  private FilterOptionsBinding(@NonNull CardView rootView, @NonNull MaterialButton apply,
      @NonNull AppCompatCheckBox running, @NonNull AppCompatCheckBox maintenance,
      @NonNull AppCompatCheckBox suspended, @NonNull ImageView statusTitle,
      @NonNull MaterialRadioButton statusRunning, @NonNull MaterialRadioButton statusWaiting,
      @NonNull MaterialRadioButton statusFinished, @NonNull LinearLayout statusMaintenance,
      @NonNull LinearLayout statusSuspended, @NonNull LinearLayout statusRunningLabel) {
    this.rootView = rootView;
    this.apply = apply;
    this.running = running;
    this.maintenance = maintenance;
    this.suspended = suspended;
    this.statusTitle = statusTitle;
    this.statusRunning = statusRunning;
    this.statusWaiting = statusWaiting;
    this.statusFinished = statusFinished;
    this.statusMaintenance = statusMaintenance;
    this.statusSuspended = statusSuspended;
    this.statusRunningLabel = statusRunningLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes aren't applied as layout params, and the view
    // isn't attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the result for bind; attaching is done below only
    // on request.
    View root = inflater.inflate(ResourceIdsFirst.filterOptions, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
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
      // Eleven views are required. The first absent one, in this order, is named in the error.
      id = ResourceIds.apply;
      MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = ResourceIds.running;
      // A view under this id that isn't an AppCompatCheckBox throws ClassCastException rather than
      // the missing-view error. The same holds for each typed lookup below.
      AppCompatCheckBox running = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = ResourceIds.maintenance;
      AppCompatCheckBox maintenance = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (maintenance == null) {
        break missingId;
      }

      id = ResourceIds.suspended;
      AppCompatCheckBox suspended = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (suspended == null) {
        break missingId;
      }

      id = ResourceIds.statusTitle;
      ImageView statusTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = ResourceIds.statusRunning;
      MaterialRadioButton statusRunning = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (statusRunning == null) {
        break missingId;
      }

      id = ResourceIds.statusWaiting;
      MaterialRadioButton statusWaiting = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (statusWaiting == null) {
        break missingId;
      }

      id = ResourceIds.statusFinished;
      MaterialRadioButton statusFinished = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (statusFinished == null) {
        break missingId;
      }

      id = ResourceIds.statusMaintenance;
      LinearLayout statusMaintenance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusMaintenance == null) {
        break missingId;
      }

      id = ResourceIds.statusSuspended;
      LinearLayout statusSuspended = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusSuspended == null) {
        break missingId;
      }

      id = ResourceIds.statusRunningLabel;
      LinearLayout statusRunningLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusRunningLabel == null) {
        break missingId;
      }

      // The root must be a CardView. Another type throws ClassCastException after every lookup
      // passes.
      return new FilterOptionsBinding((CardView) rootView, apply, running, maintenance, suspended,
          statusTitle, statusRunning, statusWaiting, statusFinished, statusMaintenance,
          statusSuspended, statusRunningLabel);
    }
    // getResourceName gives a "package:type/entry" name. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
