/*
 * Holds typed references to the views of the pin-entry layout: three text inputs with three input
 * layouts, three RecyclerViews, five TextViews, a toolbar, a number pad, an action button and
 * several container panels. Either inflate overload builds the tree from ResourceIdsFirst.pinEntry
 * and passes the root to bind. bind finds every required child by id in a fixed order, wraps the
 * keypad child in a GalleryCardBinding and hands the results to the private constructor. All
 * fields are final, so one instance stays bound to the one view tree it was created over.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;
import com.garvenor.dornet.uicomonents.NumberPad;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class PinEntryBinding implements ViewBinding {
    /**
     * Returned by getRoot. Every public field comes from a lookup beneath the root, so getRoot is
     * the only way to reach the root view itself.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Read from the panelTop id, not from an id matching this field's name.
     */
    @NonNull
    public final ConstraintLayout containerNumberPlate;

    /**
     * Read from the panelMiddle id.
     */
    @NonNull
    public final ConstraintLayout constraintColonna;

    /**
     * Read from the panelBottom id.
     */
    @NonNull
    public final ConstraintLayout constraintType;

    @NonNull
    public final FrameLayout frameFirst;

    /**
     * A FrameLayout read from the frameSecond id, despite its constraint-style name.
     */
    @NonNull
    public final FrameLayout constraintTyreFormula;

    @NonNull
    public final FixedTextInputEditText inputFirst;

    @NonNull
    public final FixedTextInputEditText inputSecond;

    @NonNull
    public final FixedTextInputEditText inputThird;

    /**
     * Read from the labelFirst id.
     */
    @NonNull
    public final TextView txtError;

    @NonNull
    public final ImageView iconImage;

    /**
     * Nested binding over the keypad child, built during bind before numberPad is looked up.
     */
    @NonNull
    public final GalleryCardBinding keypadBinding;

    @NonNull
    public final NumberPad numberPad;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputLayout inputLayoutFirst;

    /**
     * Read from the listFirst id.
     */
    @NonNull
    public final RecyclerView vehGroupList;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Read from the toolbarTitle id.
     */
    @NonNull
    public final TextView labelThird;

    /**
     * Read from the labelThird id, while the field named labelThird takes toolbarTitle, so the
     * names and ids are shifted by one here.
     */
    @NonNull
    public final TextView labelFourth;

    @NonNull
    public final TextInputLayout inputLayoutSecond;

    /**
     * Read from the listSecond id.
     */
    @NonNull
    public final RecyclerView tireList;

    /**
     * Read from the listThird id.
     */
    @NonNull
    public final RecyclerView typeList;

    @NonNull
    public final TextInputLayout inputLayoutThird;

    @NonNull
    public final ConstraintLayout panelFooter;

    /**
     * Read from the labelFourth id.
     */
    @NonNull
    public final TextView labelFifth;

    /**
     * Private and called only from bind, so every instance holds 25 non-null views plus a non-null
     * root.
     */
    private PinEntryBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout containerNumberPlate, @NonNull ConstraintLayout constraintColonna,
            @NonNull ConstraintLayout constraintType, @NonNull FrameLayout frameFirst,
            @NonNull FrameLayout constraintTyreFormula, @NonNull FixedTextInputEditText inputFirst,
            @NonNull FixedTextInputEditText inputSecond, @NonNull FixedTextInputEditText inputThird,
            @NonNull TextView txtError, @NonNull ImageView iconImage,
            @NonNull GalleryCardBinding keypadBinding, @NonNull NumberPad numberPad,
            @NonNull MaterialButton actionButton, @NonNull TextInputLayout inputLayoutFirst,
            @NonNull RecyclerView vehGroupList, @NonNull TextView labelSecond, @NonNull Toolbar toolbar,
            @NonNull TextView labelThird, @NonNull TextView labelFourth,
            @NonNull TextInputLayout inputLayoutSecond, @NonNull RecyclerView tireList,
            @NonNull RecyclerView typeList, @NonNull TextInputLayout inputLayoutThird,
            @NonNull ConstraintLayout panelFooter, @NonNull TextView labelFifth) {
        this.root = root;
        this.containerNumberPlate = containerNumberPlate;
        this.constraintColonna = constraintColonna;
        this.constraintType = constraintType;
        this.frameFirst = frameFirst;
        this.constraintTyreFormula = constraintTyreFormula;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.txtError = txtError;
        this.iconImage = iconImage;
        this.keypadBinding = keypadBinding;
        this.numberPad = numberPad;
        this.actionButton = actionButton;
        this.inputLayoutFirst = inputLayoutFirst;
        this.vehGroupList = vehGroupList;
        this.labelSecond = labelSecond;
        this.toolbar = toolbar;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.inputLayoutSecond = inputLayoutSecond;
        this.tireList = tireList;
        this.typeList = typeList;
        this.inputLayoutThird = inputLayoutThird;
        this.panelFooter = panelFooter;
        this.labelFifth = labelFifth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent and no attaching. The root is therefore created detached, and its layout_
     * attributes are not turned into LayoutParams until some later parent supplies them.
     */
    @NonNull
    public static PinEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly.
     * The inflater still receives parent with attachToRoot false, so the root's layout params are
     * generated from it before the explicit attach.
     */
    @NonNull
    public static PinEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.pinEntry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinEntryBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // id is assigned before each lookup, so on break it holds the first id whose view was
        // absent. For example, if the three panels are found but frameFirst is not, id still holds
        // ResourceIds.frameFirst when control leaves the block.
        missingId: {
            id = ResourceIds.panelTop;
            ConstraintLayout containerNumberPlate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerNumberPlate == null) {
                break missingId;
            }

            id = ResourceIds.panelMiddle;
            ConstraintLayout constraintColonna = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintColonna == null) {
                break missingId;
            }

            id = ResourceIds.panelBottom;
            ConstraintLayout constraintType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintType == null) {
                break missingId;
            }

            id = ResourceIds.frameFirst;
            FrameLayout frameFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameFirst == null) {
                break missingId;
            }

            id = ResourceIds.frameSecond;
            FrameLayout constraintTyreFormula = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintTyreFormula == null) {
                break missingId;
            }

            id = ResourceIds.inputFirst;
            FixedTextInputEditText inputFirst = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = ResourceIds.inputSecond;
            FixedTextInputEditText inputSecond = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = ResourceIds.inputThird;
            FixedTextInputEditText inputThird = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputThird == null) {
                break missingId;
            }

            id = ResourceIds.labelFirst;
            TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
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
            // Built immediately after its root is found, so the nested binding's own lookups run
            // in the middle of this sequence.
            GalleryCardBinding keypadBinding = GalleryCardBinding.bind(keypadView);

            id = ResourceIds.numberPad;
            NumberPad numberPad = (NumberPad) ViewBindings.findChildViewById(rootView, id);
            if (numberPad == null) {
                break missingId;
            }

            id = ResourceIds.actionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.inputLayoutFirst;
            TextInputLayout inputLayoutFirst = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFirst == null) {
                break missingId;
            }

            id = ResourceIds.listFirst;
            RecyclerView vehGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (vehGroupList == null) {
                break missingId;
            }

            id = ResourceIds.labelSecond;
            TextView labelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The toolbarTitle id feeds labelThird here. Two steps later, the labelThird id feeds
            // labelFourth.
            id = ResourceIds.toolbarTitle;
            TextView labelThird = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = ResourceIds.labelThird;
            TextView labelFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = ResourceIds.inputLayoutSecond;
            TextInputLayout inputLayoutSecond = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutSecond == null) {
                break missingId;
            }

            id = ResourceIds.listSecond;
            RecyclerView tireList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tireList == null) {
                break missingId;
            }

            id = ResourceIds.listThird;
            RecyclerView typeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (typeList == null) {
                break missingId;
            }

            id = ResourceIds.inputLayoutThird;
            TextInputLayout inputLayoutThird = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutThird == null) {
                break missingId;
            }

            // panelFooter is found by id beneath the root, unlike a root cast, so it is a child
            // view distinct from getRoot.
            id = ResourceIds.panelFooter;
            ConstraintLayout panelFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelFooter == null) {
                break missingId;
            }

            id = ResourceIds.labelFourth;
            TextView labelFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFifth == null) {
                break missingId;
            }

            // Argument order must mirror the constructor's parameter list. Many neighbours share a
            // type, such as the five TextViews or the three RecyclerViews, so a misordered
            // argument would still compile and bind the wrong view.
            return new PinEntryBinding((ConstraintLayout) rootView, containerNumberPlate, constraintColonna,
                    constraintType, frameFirst, constraintTyreFormula, inputFirst, inputSecond, inputThird,
                    txtError, iconImage, keypadBinding, numberPad, actionButton, inputLayoutFirst,
                    vehGroupList, labelSecond, toolbar, labelThird, labelFourth, inputLayoutSecond,
                    tireList, typeList, inputLayoutThird, panelFooter, labelFifth);
        }
        // getResourceName gives the package-qualified form package:id/entry, so the message names
        // the exact layout entry that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
