/*
 * Gives typed access to the activity_theme_configurator layout. inflate builds it and hands the
 * root to bind, which finds the toolbar and the three option views, each followed by an image, and
 * stores them with the root. A missing id makes bind throw a NullPointerException that names it.
 * When several ids are absent, the first one in field order is the one reported.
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

import com.garvenor.dornet.R;

/**
 * Holds the theme screen: its toolbar and the automatic, day and night options with their marks.
 */
public final class ThemeConfiguratorBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull Toolbar toolbar;

    /**
     * The three options are declared as TextView. A view of another type under one of these ids
     * fails with ClassCastException inside bind, not with the missing-id error, because the
     * generic lookup casts on assignment.
     */
    public final @NonNull TextView autoButton;

    /**
     * The images follow the options in constructor order: imageAuto after autoButton,
     * imageDisabled after dayButton, and imageAlwaysOn after nightButton.
     */
    public final @NonNull ImageView imageAuto;

    public final @NonNull TextView dayButton;

    public final @NonNull ImageView imageDisabled;

    public final @NonNull TextView nightButton;

    public final @NonNull ImageView imageAlwaysOn;

    private ThemeConfiguratorBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView autoButton, @NonNull ImageView imageAuto, @NonNull TextView dayButton, @NonNull ImageView imageDisabled, @NonNull TextView nightButton, @NonNull ImageView imageAlwaysOn) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.autoButton = autoButton;
        this.imageAuto = imageAuto;
        this.dayButton = dayButton;
        this.imageDisabled = imageDisabled;
        this.nightButton = nightButton;
        this.imageAlwaysOn = imageAlwaysOn;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ThemeConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the same inflate scheme as the item bindings. Parent is used for layout params, and the
     * root is attached by addView only if attachToParent is true, which then needs a non-null
     * parent.
     */
    public static @NonNull ThemeConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_theme_configurator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ThemeConfiguratorBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in field order. id is updated before each one, so the error path after
        // the block can name the one that failed.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.autoButton;
            TextView autoButton = ViewBindings.findChildViewById(rootView, id);
            if (autoButton == null) {
                break missingId;
            }

            id = R.id.imageAuto;
            ImageView imageAuto = ViewBindings.findChildViewById(rootView, id);
            if (imageAuto == null) {
                break missingId;
            }

            id = R.id.dayButton;
            TextView dayButton = ViewBindings.findChildViewById(rootView, id);
            if (dayButton == null) {
                break missingId;
            }

            id = R.id.imageDisabled;
            ImageView imageDisabled = ViewBindings.findChildViewById(rootView, id);
            if (imageDisabled == null) {
                break missingId;
            }

            id = R.id.nightButton;
            TextView nightButton = ViewBindings.findChildViewById(rootView, id);
            if (nightButton == null) {
                break missingId;
            }

            id = R.id.imageAlwaysOn;
            ImageView imageAlwaysOn = ViewBindings.findChildViewById(rootView, id);
            if (imageAlwaysOn == null) {
                break missingId;
            }

            // Runs only when all seven views were found, then casts the root, which must be a
            // ConstraintLayout.
            return new ThemeConfiguratorBinding((ConstraintLayout) rootView, toolbar, autoButton, imageAuto, dayButton, imageDisabled, nightButton, imageAlwaysOn);
        }
        // Turns the numeric id into its resource name, e.g. "<package>:id/imageAuto", so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
