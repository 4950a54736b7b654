/*
 * Inflates or wraps the client map layout and resolves twenty required views below its root into
 * public final fields, so callers reach them by field instead of repeated lookups. Both inflate
 * overloads create the view tree and end in bind, which is the only place an instance is built.
 * bind looks up each ID in a fixed order and either returns a complete binding or throws, naming
 * the first ID it could not find. The header is held as a nested FrameRowBinding built from its
 * own view, and every field is assigned once in the constructor and never changes afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.garvenor.dornet.ui.widget.RatingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the client's map of points: the map, the filter and location buttons, and the card of the chosen point.
 */
public final class ActivityMapBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; unlike the other fields it is not found
     * by ID, and getRoot hands it back unchanged.
     */
    private final @NonNull ConstraintLayout rootView;

    /**
     * A binding wrapped around the included header view, not the view itself, so its children are
     * reached through that object.
     */
    public final @NonNull FrameRowBinding includedHeader;

    public final @NonNull ConstraintLayout contentLayout;

    public final @NonNull ImageView subFilter;

    public final @NonNull FrameLayout imgMyLocationContainer;

    public final @NonNull ImageView icon;

    public final @NonNull LinearLayout footerRow;

    /**
     * Typed as plain View because bind looks it up as View, so only View methods are available
     * without a cast.
     */
    public final @NonNull View thumb;

    public final @NonNull ImageView avatar;

    public final @NonNull TextView titleText;

    public final @NonNull TextView subtitleText;

    public final @NonNull TextView statusText;

    public final @NonNull RatingView ratingView;

    public final @NonNull ImageView badge;

    public final @NonNull TextView labelOne;

    public final @NonNull TextView labelTwo;

    public final @NonNull LinearLayout bottomRowB;

    public final @NonNull TextView labelThree;

    public final @NonNull TextView labelFour;

    public final @NonNull MaterialButton button;

    public final @NonNull MaterialButton actionButton;

    /**
     * Private, so bind is the only way to create an instance, and every argument has been checked
     * for null before it arrives here.
     */
    private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameRowBinding includedHeader, @NonNull ConstraintLayout contentLayout, @NonNull ImageView subFilter, @NonNull FrameLayout imgMyLocationContainer, @NonNull ImageView icon, @NonNull LinearLayout footerRow, @NonNull View thumb, @NonNull ImageView avatar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull RatingView ratingView, @NonNull ImageView badge, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull LinearLayout bottomRowB, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull MaterialButton button, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.contentLayout = contentLayout;
        this.subFilter = subFilter;
        this.imgMyLocationContainer = imgMyLocationContainer;
        this.icon = icon;
        this.footerRow = footerRow;
        this.thumb = thumb;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.ratingView = ratingView;
        this.badge = badge;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.bottomRowB = bottomRowB;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.button = button;
        this.actionButton = actionButton;
    }

    /**
     * Returns the same root object on every call; this is the view a caller shows or adds to a
     * container.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root gets no layout
     * params from a parent and the caller must place it.
     */
    public static @NonNull ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the root itself, so bind always receives the
     * layout's own root and not the parent. A given parent still lets the inflater build matching
     * layout params. When attachToParent is true the parent must not be null, because addView is
     * called on it.
     */
    public static @NonNull ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_client_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the ID in id before searching, so when a lookup returns null the break
     * leaves id holding exactly that ID. Lookups run top to bottom, so with both subFilter and
     * badge absent the error names subFilter. A found view of the wrong type, or a root that is
     * not a ConstraintLayout, fails with ClassCastException instead.
     */
    public static @NonNull ActivityMapBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a break jumps over the return straight to the error lines, while
        // reaching the return means all twenty lookups succeeded.
        missingId: {
            id = R.id.includedHeader;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // The header's nested binding is built as soon as its view is found, before the
            // remaining lookups run.
            FrameRowBinding binding_includedHeader = FrameRowBinding.bind(includedHeader);

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.subFilter;
            ImageView subFilter = ViewBindings.findChildViewById(rootView, id);
            if (subFilter == null) {
                break missingId;
            }

            id = R.id.imgMyLocationContainer;
            FrameLayout imgMyLocationContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgMyLocationContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.footerRow;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = R.id.thumb;
            View thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.ratingView;
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.bottomRowB;
            LinearLayout bottomRowB = ViewBindings.findChildViewById(rootView, id);
            if (bottomRowB == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Only reached when every lookup returned non-null. The arguments are positional and
            // include runs of the same type, such as the TextViews, so a swapped pair would still
            // compile; the order must match the constructor exactly.
            return new ActivityMapBinding((ConstraintLayout) rootView, binding_includedHeader, contentLayout, subFilter, imgMyLocationContainer, icon, footerRow, thumb, avatar, titleText, subtitleText, statusText, ratingView, badge, labelOne, labelTwo, bottomRowB, labelThree, labelFour, button, actionButton);
        }
        // Reuses the name missingId for a local String, which Java allows because labels and
        // variables live in separate namespaces. getResourceName turns the int into a readable
        // name of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; it either returns a full binding above or throws here with the
        // resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
