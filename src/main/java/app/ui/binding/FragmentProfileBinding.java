/*
 * Inflates or wraps the profile layout and resolves ten required child views into public final
 * fields. Both inflate overloads hand the new root to bind, the single place where instances are
 * built. bind looks up each ID in order and either returns a complete binding or throws, naming
 * the first ID it could not find. The section rows are plain TextViews, so what each one does
 * depends on listeners set on these fields by their holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the driver's profile tab: the user, the section rows, the version and the exit button.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind; getRoot returns this same object every time.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView imageButtonUser;

    public final @NonNull TextView userName;

    public final @NonNull TextView toProfile;

    public final @NonNull TextView toCarInfo;

    public final @NonNull TextView toFavorites;

    public final @NonNull TextView toOrders;

    public final @NonNull TextView toReviews;

    public final @NonNull TextView toModeSettings;

    public final @NonNull TextView versionText;

    /**
     * The only MaterialButton here; every other interactive row is a TextView or, for the user
     * image, an ImageView.
     */
    public final @NonNull MaterialButton exitButton;

    /**
     * Private, so construction goes through bind, which has already rejected any null view.
     */
    private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageButtonUser, @NonNull TextView userName, @NonNull TextView toProfile, @NonNull TextView toCarInfo, @NonNull TextView toFavorites, @NonNull TextView toOrders, @NonNull TextView toReviews, @NonNull TextView toModeSettings, @NonNull TextView versionText, @NonNull MaterialButton exitButton) {
        this.rootView = rootView;
        this.imageButtonUser = imageButtonUser;
        this.userName = userName;
        this.toProfile = toProfile;
        this.toCarInfo = toCarInfo;
        this.toFavorites = toFavorites;
        this.toOrders = toOrders;
        this.toReviews = toReviews;
        this.toModeSettings = toModeSettings;
        this.versionText = versionText;
        this.exitButton = exitButton;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attach false, leaving the caller to place the root.
     */
    public static @NonNull FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards, so bind receives the profile root; a parent
        // is required when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Setting id before every search keeps the failing ID available after a break. Lookups run
     * from imageButtonUser to exitButton, so with toOrders and versionText both missing the
     * message names toOrders.
     */
    public static @NonNull FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block whose break jumps over the return to the error lines.
        missingId: {
            id = R.id.imageButtonUser;
            ImageView imageButtonUser = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonUser == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.toProfile;
            TextView toProfile = ViewBindings.findChildViewById(rootView, id);
            if (toProfile == null) {
                break missingId;
            }

            id = R.id.toCarInfo;
            TextView toCarInfo = ViewBindings.findChildViewById(rootView, id);
            if (toCarInfo == null) {
                break missingId;
            }

            id = R.id.toFavorites;
            TextView toFavorites = ViewBindings.findChildViewById(rootView, id);
            if (toFavorites == null) {
                break missingId;
            }

            id = R.id.toOrders;
            TextView toOrders = ViewBindings.findChildViewById(rootView, id);
            if (toOrders == null) {
                break missingId;
            }

            id = R.id.toReviews;
            TextView toReviews = ViewBindings.findChildViewById(rootView, id);
            if (toReviews == null) {
                break missingId;
            }

            id = R.id.toModeSettings;
            TextView toModeSettings = ViewBindings.findChildViewById(rootView, id);
            if (toModeSettings == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.exitButton;
            MaterialButton exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, throwing ClassCastException for any other root
            // type. The eight TextView arguments are positional, so their order must match the
            // constructor or fields will point at the wrong rows.
            return new FragmentProfileBinding((ConstraintLayout) rootView, imageButtonUser, userName, toProfile, toCarInfo, toFavorites, toOrders, toReviews, toModeSettings, versionText, exitButton);
        }
        // The label name is reused as this variable's name, which Java permits; the resource name,
        // in package:type/entry form, tells the message exactly which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; it ends either in the return above or in this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
