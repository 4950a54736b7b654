/*
 * Gives typed, non-null references to fifteen child views of the detail_card layout plus its root:
 * two buttons, two cards, text views, two FixedTextInputEditText fields, two input layouts, an
 * icon, a toolbar and a content layout. inflate builds the tree and hands its root to bind. bind
 * looks up every child by id in a fixed order, stops at the first one absent and throws with that
 * id's resource name. Several fields take ids whose names differ from the field names, so the id
 * constant in bind, not the field name, says which view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FixedTextInputEditText firstEditText;

    @NonNull
    public final FixedTextInputEditText phoneEditText;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout contentLayout;

    private DetailCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton primaryButton,
            @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
            @NonNull TextView titleText, @NonNull TextInputLayout inputLayout,
            @NonNull ImageView iconImage, @NonNull TextView subtitleText,
            @NonNull FixedTextInputEditText firstEditText,
            @NonNull FixedTextInputEditText phoneEditText,
            @NonNull TextInputLayout secondInputLayout, @NonNull MaterialButton secondaryButton,
            @NonNull Toolbar toolbar, @NonNull TextView footerText, @NonNull TextView hintText,
            @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.firstEditText = firstEditText;
        this.phoneEditText = phoneEditText;
        this.secondInputLayout = secondInputLayout;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root for bind, while the
        // parent still provides layout params. Attaching happens afterwards, and only when asked.
        View root = inflater.inflate(ResourceIdsFirst.detail_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so when a lookup fails and breaks out, the error names
        // exactly that view.
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first in the
            // sequence is reported; if primary_button is absent, that is the id named. Reordering
            // the lookups changes which id the error names.
            id = ResourceIds.primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.first_card_view;
            // The two MaterialCardView lookups use first_card_view and second_card_view, not the
            // first_card and second_card ids that CardPairBinding reads.
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ResourceIds.second_card_view;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ResourceIds.card_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // firstEditText is bound to detail_edit_text, and phoneEditText below is bound to
            // value_edit_text.
            id = ResourceIds.detail_edit_text;
            FixedTextInputEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = ResourceIds.value_edit_text;
            FixedTextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = ResourceIds.value_input_layout;
            // secondInputLayout takes value_input_layout, the same id constant that
            // FormScreenBinding2 binds to eleventhInputLayout.
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbar_title;
            // footerText holds the view with id toolbar_title, the same id constant that
            // FourFieldBinding, FormScreenBinding2 and RecyclerScreenBinding look up for their
            // title text.
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.content_layout;
            // Unlike CardPairBinding's innerLayout, contentLayout is a real child looked up by
            // content_layout. It is therefore a view distinct from the root, and its absence is an
            // error.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The constructor is positional and many parameters share a type, such as the two
            // buttons, the two cards and the two edit texts. The argument order must match the
            // parameter order exactly, because a swap still compiles but wires the wrong view. The
            // root cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DetailCardBinding((ConstraintLayout) rootView, primaryButton, firstCard,
                    secondCard, titleText, inputLayout, iconImage, subtitleText, firstEditText,
                    phoneEditText, secondInputLayout, secondaryButton, toolbar, footerText,
                    hintText, contentLayout);
        }
        // Reached only through a break. The message carries the full resource name, for example
        // ending in :id/toolbar when the toolbar is absent; an id missing from the resources
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
