/*
 * Gives typed access to the views of the item_point_road layout. inflate builds the layout and
 * hands its root to bind, which looks up all eight child views by id and stores them with the root
 * in one instance with final fields. bind can also be called on its own, on a root that was
 * inflated elsewhere. If any id is absent, the lookups stop at the first missing one and bind
 * throws, so a holder never exists with only some of its views. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one point of a road's point list: name, road, road part, kilometre, address, direction and its two buttons.
 */
public final class PointItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull TextView nameText;

    public final @NonNull TextView roadText;

    public final @NonNull TextView roadPartText;

    public final @NonNull TextView kmText;

    public final @NonNull TextView addressText;

    public final @NonNull TextView directionText;

    public final @NonNull MaterialButton navigateButton;

    public final @NonNull MaterialButton detailButton;

    /**
     * Private, so instances only come from bind, after all eight views were found.
     */
    private PointItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText, @NonNull TextView roadText, @NonNull TextView roadPartText, @NonNull TextView kmText, @NonNull TextView addressText, @NonNull TextView directionText, @NonNull MaterialButton navigateButton, @NonNull MaterialButton detailButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.roadText = roadText;
        this.roadPartText = roadPartText;
        this.kmText = kmText;
        this.addressText = addressText;
        this.directionText = directionText;
        this.navigateButton = navigateButton;
        this.detailButton = detailButton;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull PointItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies the root's layout
     * params. The root is then added by hand when attachToParent is true. That path needs a
     * non-null parent, since addView is called on it.
     */
    public static @NonNull PointItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_point_road, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull PointItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one error path. id is set before
        // each lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.roadText;
            TextView roadText = ViewBindings.findChildViewById(rootView, id);
            if (roadText == null) {
                break missingId;
            }

            id = R.id.roadPartText;
            TextView roadPartText = ViewBindings.findChildViewById(rootView, id);
            if (roadPartText == null) {
                break missingId;
            }

            id = R.id.kmText;
            TextView kmText = ViewBindings.findChildViewById(rootView, id);
            if (kmText == null) {
                break missingId;
            }

            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.directionText;
            TextView directionText = ViewBindings.findChildViewById(rootView, id);
            if (directionText == null) {
                break missingId;
            }

            id = R.id.navigateButton;
            MaterialButton navigateButton = ViewBindings.findChildViewById(rootView, id);
            if (navigateButton == null) {
                break missingId;
            }

            id = R.id.detailButton;
            MaterialButton detailButton = ViewBindings.findChildViewById(rootView, id);
            if (detailButton == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view. The cast throws
            // ClassCastException if the root is any other view type.
            return new PointItemBinding((ConstraintLayout) rootView, nameText, roadText, roadPartText, kmText, addressText, directionText, navigateButton, detailButton);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view, e.g. "Missing required view with ID: <package>:id/kmText" when
        // the km lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
