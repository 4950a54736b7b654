/*
 * Collects typed references to every view of an edit-form layout, including toolbars, cards,
 * buttons, two text-input layouts with their fields, and many text labels. inflate creates the
 * form from its layout resource and passes the new root to bind. bind searches the tree once per
 * id in a fixed order and leaves its labelled block at the first miss. If every view is found, it
 * casts the root and calls the private constructor. A missing view leads to a NullPointerException
 * naming the resource id; a view of the wrong class leads to a ClassCastException at its lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class EditFormBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it already typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final @NonNull MaterialCardView actionCard;

    public final @NonNull CardView cardHeader;

    public final @NonNull ConstraintLayout contentLayout;

    public final @NonNull ConstraintLayout footerLayout;

    public final @NonNull ImageView iconImage;

    public final @NonNull ImageView leadingIcon;

    public final @NonNull ProgressBar progressBar;

    public final @NonNull ImageView trailingIcon;

    public final @NonNull MaterialButton primaryButton;

    public final @NonNull MaterialButton secondaryButton;

    public final @NonNull TextInputLayout secondInputLayout;

    public final @NonNull TextInputLayout inputLayout;

    public final @NonNull FixedTextInputEditText secondInputField;

    /**
     * Typed as FixedTextInputEditText, so the view under formInputField must be that class or a
     * subclass, or bind fails with ClassCastException. The same holds for secondInputField.
     */
    public final @NonNull FixedTextInputEditText inputField;

    public final @NonNull MaterialCardView firstCard;

    public final @NonNull MaterialCardView inputCard;

    public final @NonNull MaterialCardView secondCard;

    public final @NonNull MaterialCardView thirdCard;

    public final @NonNull Toolbar secondaryToolbar;

    public final @NonNull Toolbar toolbar;

    public final @NonNull TextView badgeText;

    public final @NonNull TextView captionText;

    /**
     * Filled from the shared toolbarTitle id rather than a form-specific one. It resolves to the
     * first view with that id that the child-by-child search reaches.
     */
    public final @NonNull TextView descriptionText;

    public final @NonNull TextView errorText;

    public final @NonNull TextView footnoteText;

    public final @NonNull TextView helperText;

    public final @NonNull TextView hintText;

    public final @NonNull TextView labelText;

    public final @NonNull TextView subtitleText;

    public final @NonNull TextView titleText;

    /**
     * A descendant found by formRootContent, distinct from the root that getRoot returns.
     */
    public final @NonNull ConstraintLayout rootContent;

    /**
     * Arguments follow bind's lookup order, not the order in which the fields are declared. Many
     * arguments share a type, so swapping two TextView or MaterialCardView arguments still
     * compiles and silently binds the wrong view.
     */
    private EditFormBinding(@NonNull ConstraintLayout root, @NonNull CardView cardHeader,
            @NonNull TextView titleText, @NonNull MaterialButton primaryButton,
            @NonNull ImageView iconImage, @NonNull MaterialButton secondaryButton,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
            @NonNull TextView captionText, @NonNull TextView labelText,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout footerLayout,
            @NonNull Toolbar toolbar, @NonNull Toolbar secondaryToolbar,
            @NonNull TextView descriptionText, @NonNull FixedTextInputEditText inputField,
            @NonNull MaterialCardView inputCard, @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon, @NonNull MaterialCardView actionCard,
            @NonNull TextView hintText, @NonNull TextInputLayout inputLayout,
            @NonNull TextView errorText, @NonNull TextView helperText,
            @NonNull FixedTextInputEditText secondInputField, @NonNull MaterialCardView firstCard,
            @NonNull MaterialCardView secondCard, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextView footnoteText, @NonNull TextView badgeText,
            @NonNull MaterialCardView thirdCard, @NonNull ConstraintLayout rootContent) {
        this.root = root;
        this.cardHeader = cardHeader;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.secondaryToolbar = secondaryToolbar;
        this.descriptionText = descriptionText;
        this.inputField = inputField;
        this.inputCard = inputCard;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.actionCard = actionCard;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.helperText = helperText;
        this.secondInputField = secondInputField;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.secondInputLayout = secondInputLayout;
        this.footnoteText = footnoteText;
        this.badgeText = badgeText;
        this.thirdCard = thirdCard;
        this.rootContent = rootContent;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    public static @NonNull EditFormBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attachToRoot false, so it returns the form's own root
        // while still taking layout params from parent. That root is what bind needs.
        View root = inflater.inflate(ResourceIdsFirst.editForm, parent, false);
        // Adding by hand after inflation appends the form after any views parent already holds.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view listed below is required, and none is optional. bind returns only after all
     * lookups succeed. Each lookup walks the subtree under rootView again, so the cost grows with
     * both the number of ids and the size of the tree.
     */
    public static @NonNull EditFormBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ResourceIds.formHeaderCard;
            CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = ResourceIds.formTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.formPrimaryButton;
            // findChildViewById returns its result through an unchecked generic cast. A view that
            // exists under this id but is not a MaterialButton therefore throws ClassCastException
            // on this line instead of taking the missing-view break.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.formIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.formSecondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.formContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.formSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.formCaption;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.formLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.formProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.formFooterLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // toolbar and secondaryToolbar are looked up under separate ids. Both must be present,
            // and a missing secondaryToolbar is reported even when toolbar was found.
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.secondaryToolbar;
            Toolbar secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
            if (secondaryToolbar == null) {
                break missingId;
            }

            // The value is stored in descriptionText. The same toolbarTitle id fills titleText in
            // the header-card and toolbar-frame bindings.
            id = ResourceIds.toolbarTitle;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResourceIds.formInputField;
            FixedTextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = ResourceIds.formInputCard;
            MaterialCardView inputCard = ViewBindings.findChildViewById(rootView, id);
            if (inputCard == null) {
                break missingId;
            }

            id = ResourceIds.formLeadingIcon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = ResourceIds.formTrailingIcon;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = ResourceIds.formActionCard;
            MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, id);
            if (actionCard == null) {
                break missingId;
            }

            id = ResourceIds.formHint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.formInputLayout;
            // inputLayout and secondInputLayout are checked independently, so the error names
            // whichever is reached first in this order.
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.formError;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = ResourceIds.formHelper;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = ResourceIds.formSecondInputField;
            FixedTextInputEditText secondInputField = ViewBindings.findChildViewById(rootView, id);
            if (secondInputField == null) {
                break missingId;
            }

            id = ResourceIds.formFirstCard;
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ResourceIds.formSecondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ResourceIds.formSecondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.formFootnote;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = ResourceIds.formBadge;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = ResourceIds.formThirdCard;
            MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            // Looked up like any other child, which means rootContent must be a descendant and
            // cannot be the root view itself.
            id = ResourceIds.formRootContent;
            ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, id);
            if (rootContent == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded. A missing child is therefore
            // reported before a root of the wrong type could raise ClassCastException.
            return new EditFormBinding((ConstraintLayout) rootView, cardHeader, titleText,
                    primaryButton, iconImage, secondaryButton, contentLayout, subtitleText,
                    captionText, labelText, progressBar, footerLayout, toolbar, secondaryToolbar,
                    descriptionText, inputField, inputCard, leadingIcon, trailingIcon, actionCard,
                    hintText, inputLayout, errorText, helperText, secondInputField, firstCard,
                    secondCard, secondInputLayout, footnoteText, badgeText, thirdCard, rootContent);
        }
        // id still holds the value of the last assignment before the break. For example, if
        // formHint is the first missing view, the message ends with that id's package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
