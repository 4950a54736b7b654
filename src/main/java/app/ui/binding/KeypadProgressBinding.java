/*
 * Holds typed references to the views of the keypad-progress layout, so callers reach them without
 * repeated lookups. inflate builds the view tree from ResourceIdsFirst.keypadProgress, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each required child by id in
 * a fixed order, builds the nested GalleryCardBinding for the keypad child, and passes everything
 * to the private constructor. Every reference is final and set once, so a binding stays tied to
 * the single view tree it was built from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.garvenor.dornet.uicomonents.NumberPad;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class KeypadProgressBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same ConstraintLayout object here and as panelMain, so
     * the two fields name one view.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final FrameLayout frameFirst;

    /**
     * Read from the frameSecond id, not from an id matching this field's name, so keep the two in
     * step when the layout changes.
     */
    @NonNull
    public final FrameLayout containerTractorPlate;

    /**
     * Read from the frameThird id.
     */
    @NonNull
    public final FrameLayout containerNumberPlate;

    @NonNull
    public final ImageView iconImage;

    /**
     * Nested binding built over the keypad child view, giving typed access to the views inside
     * that sub-tree.
     */
    @NonNull
    public final GalleryCardBinding keypadBinding;

    @NonNull
    public final NumberPad numberPad;

    /**
     * Not looked up by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final ConstraintLayout panelMain;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Read from the labelSixth id.
     */
    @NonNull
    public final TextView textViewValidationError;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Read from the toolbarTitle id.
     */
    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final ConstraintLayout panelFooter;

    /**
     * Private and called only from bind, so every instance holds views that all passed the null
     * checks there.
     */
    private KeypadProgressBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull FrameLayout frameFirst, @NonNull FrameLayout containerTractorPlate,
            @NonNull FrameLayout containerNumberPlate, @NonNull ImageView iconImage,
            @NonNull GalleryCardBinding keypadBinding, @NonNull NumberPad numberPad,
            @NonNull ConstraintLayout panelMain, @NonNull ProgressBar progressBar,
            @NonNull TextView textViewValidationError, @NonNull Toolbar toolbar, @NonNull TextView labelSecond,
            @NonNull ConstraintLayout panelFooter) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.frameFirst = frameFirst;
        this.containerTractorPlate = containerTractorPlate;
        this.containerNumberPlate = containerNumberPlate;
        this.iconImage = iconImage;
        this.keypadBinding = keypadBinding;
        this.numberPad = numberPad;
        this.panelMain = panelMain;
        this.progressBar = progressBar;
        this.textViewValidationError = textViewValidationError;
        this.toolbar = toolbar;
        this.labelSecond = labelSecond;
        this.panelFooter = panelFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. parent is still given to the inflater with attachToRoot false, so the root's
     * layout params are generated from it. Attaching stays a separate, explicit step that runs
     * before bind.
     */
    @NonNull
    public static KeypadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.keypadProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeypadProgressBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // Each lookup writes its id into id before testing the result, so breaking out leaves id
        // holding the first id not found. For example, if primaryButton is found but
        // secondaryButton is not, id is ResourceIds.secondaryButton when the message is built.
        missingId: {
            id = ResourceIds.primaryButton;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.frameFirst;
            FrameLayout frameFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameFirst == null) {
                break missingId;
            }

            id = ResourceIds.frameSecond;
            FrameLayout containerTractorPlate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerTractorPlate == null) {
                break missingId;
            }

            id = ResourceIds.frameThird;
            FrameLayout containerNumberPlate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerNumberPlate == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.keypad;
            View keypadView = ViewBindings.findChildViewById(rootView, id);
            if (keypadView == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, so its own lookups run
            // before numberPad and the later views are searched.
            GalleryCardBinding keypadBinding = GalleryCardBinding.bind(keypadView);

            id = ResourceIds.numberPad;
            NumberPad numberPad = (NumberPad) ViewBindings.findChildViewById(rootView, id);
            if (numberPad == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root itself is cast here
            // instead. A root that is not a ConstraintLayout throws ClassCastException at this
            // point, before any later lookup.
            ConstraintLayout panelMain = (ConstraintLayout) rootView;

            id = ResourceIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.labelSixth;
            TextView textViewValidationError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewValidationError == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbarTitle;
            TextView labelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = ResourceIds.panelFooter;
            ConstraintLayout panelFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelFooter == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast repeats the one already made
            // for panelMain.
            return new KeypadProgressBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, frameFirst, containerTractorPlate, containerNumberPlate, iconImage, keypadBinding,
                    numberPad, panelMain, progressBar, textViewValidationError, toolbar, labelSecond,
                    panelFooter);
        }
        // getResourceName returns the package-qualified name of the id, in the form
        // package:id/entry, so the message names the layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
