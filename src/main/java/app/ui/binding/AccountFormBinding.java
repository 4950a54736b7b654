/*
 * Holds typed references to the root FrameLayout of a layout and to twenty views inside it, so
 * callers reach each one through a field instead of repeated lookups. inflate creates the view
 * tree and passes its root to bind, which can also be called on a tree inflated elsewhere. bind
 * resolves each child by id in a fixed order. It then either builds the holder through the private
 * constructor or throws naming the first id it could not resolve, so no instance ever has an
 * unresolved field. Beyond getRoot the class only stores references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Every reference is final and set once in the constructor, and there are no setters, so a binding
 * stays tied to the one tree it was built from.
 */
public final class AccountFormBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the received view to it; reachable from outside only
     * through getRoot.
     */
    private final @NonNull FrameLayout rootView;

    /**
     * Callers read these public fields directly; each is non-null after bind returns, since bind
     * throws before construction if any lookup came back null.
     */
    public final @NonNull TextView headerLabel;

    public final @NonNull ConstraintLayout constraintColonna;

    public final @NonNull ConstraintLayout secondPanel;

    public final @NonNull MaterialButton lytButtons;

    public final @NonNull FixedTextInputEditText phoneEditText;

    public final @NonNull TextInputLayout emailInputLayout;

    public final @NonNull ImageView logoImage;

    public final @NonNull LinearLayout leftRow;

    public final @NonNull LinearLayout rightRow;

    public final @NonNull FixedTextInputEditText passwordInput;

    public final @NonNull FixedTextInputEditText confirmInput;

    public final @NonNull TextInputLayout confirmInputLayout;

    public final @NonNull MaterialButton cancelButton;

    public final @NonNull Toolbar toolbar;

    public final @NonNull TextView primaryText;

    public final @NonNull TextView secondaryText;

    public final @NonNull TextInputLayout phoneInputLayout;

    public final @NonNull RecyclerView firstList;

    public final @NonNull RecyclerView secondList;

    public final @NonNull ConstraintLayout footerPanel;

    /**
     * Private, so bind is the only way to create an instance; it copies arguments into fields
     * without checks and relies on bind having rejected nulls.
     */
    private AccountFormBinding(@NonNull FrameLayout rootView, @NonNull TextView headerLabel,
        @NonNull ConstraintLayout constraintColonna, @NonNull ConstraintLayout secondPanel,
        @NonNull MaterialButton lytButtons, @NonNull FixedTextInputEditText phoneEditText,
        @NonNull TextInputLayout emailInputLayout, @NonNull ImageView logoImage,
        @NonNull LinearLayout leftRow, @NonNull LinearLayout rightRow,
        @NonNull FixedTextInputEditText passwordInput, @NonNull FixedTextInputEditText confirmInput,
        @NonNull TextInputLayout confirmInputLayout, @NonNull MaterialButton cancelButton,
        @NonNull Toolbar toolbar, @NonNull TextView primaryText, @NonNull TextView secondaryText,
        @NonNull TextInputLayout phoneInputLayout, @NonNull RecyclerView firstList,
        @NonNull RecyclerView secondList, @NonNull ConstraintLayout footerPanel) {
        this.rootView = rootView;
        this.headerLabel = headerLabel;
        this.constraintColonna = constraintColonna;
        this.secondPanel = secondPanel;
        this.lytButtons = lytButtons;
        this.phoneEditText = phoneEditText;
        this.emailInputLayout = emailInputLayout;
        this.logoImage = logoImage;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.confirmInputLayout = confirmInputLayout;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.phoneInputLayout = phoneInputLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.footerPanel = footerPanel;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        // Returns the same view bind received, so changes made through it affect the live
        // hierarchy.
        return rootView;
    }

    /**
     * Builds a fresh tree and binds it; when attachToParent is true the root is added to parent,
     * and parent is then required to be non-null.
     */
    public static @NonNull AccountFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new root rather than parent,
        // which bind needs, while a non-null parent still supplies layout params for it.
        View root = inflater.inflate(ResourceIdsFirst.m0, parent, false);
        // Attaching by hand after inflation keeps the inflated root as the value handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a FrameLayout and that holds every required id beneath it;
     * calling it twice on one tree yields two holders over the same views.
     */
    public static @NonNull AccountFormBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        // For example, if the first four lookups succeed and the one for phoneEditText returns
        // null, id still holds that fifth id. The remaining fifteen lookups are skipped and
        // control jumps past the return to the exception, so only the first missing view is ever
        // reported even if several are absent.
        missingId: {
            id = ResourceIds.u1;
            TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = ResourceIds.v3;
            ConstraintLayout constraintColonna = ViewBindings.findChildViewById(rootView, id);
            if (constraintColonna == null) {
                break missingId;
            }

            id = ResourceIds.H3;
            ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = ResourceIds.C4;
            MaterialButton lytButtons = ViewBindings.findChildViewById(rootView, id);
            if (lytButtons == null) {
                break missingId;
            }

            id = ResourceIds.Q5;
            // findChildViewById is generic, so the declared type of the local decides the cast; if
            // the view with this id is not a FixedTextInputEditText, a ClassCastException is
            // thrown here instead of the missing-view error.
            FixedTextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = ResourceIds.X5;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.O6;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.E9;
            LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
            if (leftRow == null) {
                break missingId;
            }

            id = ResourceIds.F9;
            LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
            if (rightRow == null) {
                break missingId;
            }

            id = ResourceIds.Aa;
            FixedTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ResourceIds.Ub;
            FixedTextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }

            id = ResourceIds.Yb;
            TextInputLayout confirmInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.Cd;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // SwipeListBinding and TextInputPairBinding look up their toolbar with this same id
            // constant; each search runs under its own rootView, so the bindings do not interfere.
            id = ResourceIds.Kf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.Mf;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.Jg;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ResourceIds.Lg;
            TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.Mg;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = ResourceIds.ah;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = ResourceIds.hh;
            ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the cast throws ClassCastException
            // if the root is not a FrameLayout, which is checked only after every child was found.
            return new AccountFormBinding((FrameLayout) rootView, headerLabel, constraintColonna,
                secondPanel, lytButtons, phoneEditText, emailInputLayout, logoImage, leftRow,
                rightRow, passwordInput, confirmInput, confirmInputLayout, cancelButton, toolbar,
                primaryText, secondaryText, phoneInputLayout, firstList, secondList, footerPanel);
        }
        // id is the one whose lookup failed; getResourceName renders it in the package:type/entry
        // form, and throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here; the exception propagates to whoever called bind or inflate, and
        // no partly built binding escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
