/*
 * Looks up the two buttons of the sign-in choice layout once and keeps them as final fields, so
 * callers reach them without searching the view tree again. Both inflate methods inflate the
 * layout and then hand its root to bind, and bind can also be called on a root that already
 * exists. bind throws a NullPointerException naming the first button it cannot find, and getRoot
 * returns the layout root for use as the screen's content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the two buttons that choose between driver and client sign-in.
 */
public final class FragmentSignInChoiceBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull MaterialButton driverButton;

    public final @NonNull MaterialButton clientButton;

    private FragmentSignInChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton driverButton, @NonNull MaterialButton clientButton) {
        this.rootView = rootView;
        this.driverButton = driverButton;
        this.clientButton = clientButton;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull FragmentSignInChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentSignInChoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself, and parent only
        // supplies layout params. Attachment happens below, only when asked, and with
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_sign_in_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentSignInChoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that failed;
        // for example, if driverButton is found but clientButton is absent, the message carries
        // clientButton's name.
        missingId: {
            id = R.id.driverButton;
            MaterialButton driverButton = ViewBindings.findChildViewById(rootView, id);
            if (driverButton == null) {
                break missingId;
            }

            id = R.id.clientButton;
            MaterialButton clientButton = ViewBindings.findChildViewById(rootView, id);
            if (clientButton == null) {
                break missingId;
            }

            // Reached only when both buttons were found. The cast requires the root to be a
            // ConstraintLayout, and any other root type throws ClassCastException here.
            return new FragmentSignInChoiceBinding((ConstraintLayout) rootView, driverButton, clientButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
