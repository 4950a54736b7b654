/*
 * Holds typed references to the views of the profile-form layout: three text inputs with three
 * input layouts, two rows, two RecyclerViews, submit and cancel buttons, labels, a toolbar, an
 * icon and container panels. The two inflate overloads build the tree from
 * ResourceIdsFirst.profileForm and pass the root to bind. bind looks up each required child by id
 * in a fixed order and passes them to the private constructor. No nested binding is built; every
 * field is a direct lookup beneath the root, and the root reaches callers only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ProfileFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. No public field refers to this root view, since all of them are found
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleLabel;

    /**
     * Read from the panelTop id.
     */
    @NonNull
    public final ConstraintLayout constraintColonna;

    @NonNull
    public final ConstraintLayout lytButtons;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final FixedTextInputEditText inputFirst;

    @NonNull
    public final TextInputLayout inputLayoutFirst;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout rowFirst;

    @NonNull
    public final LinearLayout rowSecond;

    /**
     * Read from the inputFourth id.
     */
    @NonNull
    public final FixedTextInputEditText inputSecond;

    /**
     * Read from the inputFifth id.
     */
    @NonNull
    public final FixedTextInputEditText phoneEditText;

    /**
     * Read from the inputLayoutFifth id.
     */
    @NonNull
    public final TextInputLayout inputLayoutSecond;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView labelFirst;

    /**
     * Read from the labelFifth id.
     */
    @NonNull
    public final TextView labelSecond;

    /**
     * Read from the inputLayoutSecond id, while the field named inputLayoutSecond takes
     * inputLayoutFifth.
     */
    @NonNull
    public final TextInputLayout inputLayoutThird;

    @NonNull
    public final RecyclerView typeList;

    /**
     * Read from the listFourth id. The listSecond id itself feeds typeList.
     */
    @NonNull
    public final RecyclerView listSecond;

    @NonNull
    public final ConstraintLayout panelFooter;

    /**
     * Private and called only from bind, so every instance holds 20 non-null child views plus the
     * root.
     */
    private ProfileFormBinding(@NonNull ConstraintLayout root, @NonNull TextView titleLabel,
            @NonNull ConstraintLayout constraintColonna, @NonNull ConstraintLayout lytButtons,
            @NonNull MaterialButton submitButton, @NonNull FixedTextInputEditText inputFirst,
            @NonNull TextInputLayout inputLayoutFirst, @NonNull ImageView iconImage,
            @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond,
            @NonNull FixedTextInputEditText inputSecond, @NonNull FixedTextInputEditText phoneEditText,
            @NonNull TextInputLayout inputLayoutSecond, @NonNull MaterialButton cancelButton,
            @NonNull Toolbar toolbar, @NonNull TextView labelFirst, @NonNull TextView labelSecond,
            @NonNull TextInputLayout inputLayoutThird, @NonNull RecyclerView typeList,
            @NonNull RecyclerView listSecond, @NonNull ConstraintLayout panelFooter) {
        this.root = root;
        this.titleLabel = titleLabel;
        this.constraintColonna = constraintColonna;
        this.lytButtons = lytButtons;
        this.submitButton = submitButton;
        this.inputFirst = inputFirst;
        this.inputLayoutFirst = inputLayoutFirst;
        this.iconImage = iconImage;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.inputSecond = inputSecond;
        this.phoneEditText = phoneEditText;
        this.inputLayoutSecond = inputLayoutSecond;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.inputLayoutThird = inputLayoutThird;
        this.typeList = typeList;
        this.listSecond = listSecond;
        this.panelFooter = panelFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached with no parent, so the root's layout_ attributes are not turned into
     * LayoutParams until a later parent supplies them.
     */
    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it directly.
     * parent still reaches the inflater with attachToRoot false, so layout params are generated
     * from it before the explicit attach.
     */
    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.profileForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // id is set before each lookup, so a break leaves it holding the first absent id. For
        // example, if titleLabel and panelTop are found but panelMiddle is not, the message is
        // built from ResourceIds.panelMiddle.
        missingId: {
            id = ResourceIds.titleLabel;
            TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = ResourceIds.panelTop;
            ConstraintLayout constraintColonna = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintColonna == null) {
                break missingId;
            }

            // Field names and ids diverge in this layout. lytButtons is read from the panelMiddle
            // id. Likewise inputFirst comes from inputSecond, inputLayoutFirst from
            // inputLayoutFourth, iconImage from iconImageSecond, labelFirst from toolbarTitle and
            // typeList from listSecond. Change an id here only together with the field it feeds.
            id = ResourceIds.panelMiddle;
            ConstraintLayout lytButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytButtons == null) {
                break missingId;
            }

            id = ResourceIds.submitButton;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.inputSecond;
            FixedTextInputEditText inputFirst = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = ResourceIds.inputLayoutFourth;
            TextInputLayout inputLayoutFirst = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFirst == null) {
                break missingId;
            }

            id = ResourceIds.iconImageSecond;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.rowFirst;
            LinearLayout rowFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowFirst == null) {
                break missingId;
            }

            id = ResourceIds.rowSecond;
            LinearLayout rowSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowSecond == null) {
                break missingId;
            }

            // The inputFourth and inputFifth ids feed inputSecond and phoneEditText. The
            // inputLayoutFifth id on the next lookup feeds inputLayoutSecond.
            id = ResourceIds.inputFourth;
            FixedTextInputEditText inputSecond = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = ResourceIds.inputFifth;
            FixedTextInputEditText phoneEditText = (FixedTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = ResourceIds.inputLayoutFifth;
            TextInputLayout inputLayoutSecond = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutSecond == null) {
                break missingId;
            }

            id = ResourceIds.cancelButton;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbarTitle;
            TextView labelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = ResourceIds.labelFifth;
            TextView labelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            // The inputLayoutSecond id feeds inputLayoutThird here. Changing either this lookup or
            // the inputLayoutFifth one needs the other checked too.
            id = ResourceIds.inputLayoutSecond;
            TextInputLayout inputLayoutThird = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutThird == null) {
                break missingId;
            }

            // The listSecond id goes to typeList, and the next lookup gives the field named
            // listSecond the listFourth id, so these two lookups cross and should be edited
            // together.
            id = ResourceIds.listSecond;
            RecyclerView typeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (typeList == null) {
                break missingId;
            }

            id = ResourceIds.listFourth;
            RecyclerView listSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listSecond == null) {
                break missingId;
            }

            id = ResourceIds.panelFooter;
            ConstraintLayout panelFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelFooter == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. Several neighbours share a
            // type, such as submitButton and cancelButton or the three FixedTextInputEditText
            // fields, so a swap would still compile.
            return new ProfileFormBinding((ConstraintLayout) rootView, titleLabel, constraintColonna,
                    lytButtons, submitButton, inputFirst, inputLayoutFirst, iconImage, rowFirst,
                    rowSecond, inputSecond, phoneEditText, inputLayoutSecond, cancelButton, toolbar,
                    labelFirst, labelSecond, inputLayoutThird, typeList, listSecond, panelFooter);
        }
        // getResourceName yields the package:id/entry form, so the message points at the exact
        // layout entry that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
