/*
 * Holds typed references to the views of one summary-card layout, so callers can reach each child
 * without looking it up again. inflate builds the layout from its resource and hands the new root
 * to bind. bind finds each required child by id, stops at the first one that is missing, and
 * passes every found view to the private constructor. The root ConstraintLayout is stored twice:
 * once as the binding root and once as detailsLayout. All fields are final and are set once, and
 * every one of them points into the tree returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class CardSummaryItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
     * so callers need no cast.
     */
    private final ConstraintLayout root;

    public final @NonNull LinearLayout actionLayout;

    public final @NonNull LinearLayout infoLayout;

    public final @NonNull TextView countText;

    public final @NonNull ImageView avatarImage;

    public final @NonNull MaterialDivider divider;

    /**
     * This is the same object as the root, because bind casts rootView into this field instead of
     * searching for it among the children.
     */
    public final @NonNull ConstraintLayout detailsLayout;

    public final @NonNull ConstraintLayout headerLayout;

    public final @NonNull TextView nameText;

    public final @NonNull TextView statusText;

    public final @NonNull TextView subtitleText;

    public final @NonNull TextView titleText;

    public final @NonNull TextView valueText;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no argument
     * reaching it is null.
     */
    private CardSummaryItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull MaterialDivider divider,
            @NonNull LinearLayout infoLayout, @NonNull TextView countText,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageView avatarImage,
            @NonNull TextView nameText, @NonNull TextView statusText,
            @NonNull ConstraintLayout detailsLayout, @NonNull LinearLayout actionLayout,
            @NonNull TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.detailsLayout = detailsLayout;
        this.actionLayout = actionLayout;
        this.valueText = valueText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    public static @NonNull CardSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent,
                                                       boolean attachToParent) {
        // With attachToRoot false the inflater returns the new row itself and still uses parent to
        // build its layout params. Attaching is done by hand afterwards, so bind receives the row
        // rather than the parent.
        View root = inflater.inflate(ResourceIdsFirst.cardSummaryItem, parent, false);
        // When true, the row is appended after any children parent already has.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and the first null ends the block, so the error names only the
     * earliest missing id. For example, if both summarySubtitle and summaryValue are absent, the
     * message names summarySubtitle.
     */
    public static @NonNull CardSummaryItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ResourceIds.summaryTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.summarySubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.summaryDivider;
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.summaryInfoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ResourceIds.summaryCount;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.summaryHeaderLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.summaryAvatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.summaryName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // This cast runs before the actionLayout and valueText lookups. A root that is not a
            // ConstraintLayout therefore throws ClassCastException before those two ids are ever
            // checked.
            ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

            id = ResourceIds.summaryActionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ResourceIds.summaryValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new CardSummaryItemBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    divider, infoLayout, countText, headerLayout, avatarImage, nameText, statusText,
                    detailsLayout, actionLayout, valueText);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null makes a layout that lacks a required view fail
        // at bind time, not at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
