/*
 * Finds the seven views of the plate sign-in layout and keeps them as final fields: two EditText
 * inputs, a LinearLayout with two TextViews for their errors, and two MaterialButtons. Both
 * inflate methods inflate the layout and end in bind, and bind alone can be used on a root that
 * already exists. The lookups run in declaration order and stop at the first view that is absent,
 * so a layout with several missing views reports only the first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the tractor and trailer plate inputs of the sign-in by plate, their errors and the two buttons.
 */
public final class FragmentSignInLocalUserBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind fixes its type to ConstraintLayout.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull EditText tractorInput;

    public final @NonNull EditText trailerInput;

    public final @NonNull LinearLayout regNumErrors;

    public final @NonNull TextView tractorInputError;

    public final @NonNull TextView trailerInputError;

    public final @NonNull MaterialButton confirmButton;

    public final @NonNull MaterialButton signInButton;

    private FragmentSignInLocalUserBinding(@NonNull ConstraintLayout rootView, @NonNull EditText tractorInput, @NonNull EditText trailerInput, @NonNull LinearLayout regNumErrors, @NonNull TextView tractorInputError, @NonNull TextView trailerInputError, @NonNull MaterialButton confirmButton, @NonNull MaterialButton signInButton) {
        this.rootView = rootView;
        this.tractorInput = tractorInput;
        this.trailerInput = trailerInput;
        this.regNumErrors = regNumErrors;
        this.tractorInputError = tractorInputError;
        this.trailerInputError = trailerInputError;
        this.confirmButton = confirmButton;
        this.signInButton = signInButton;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached until the caller adds it.
     */
    public static @NonNull FragmentSignInLocalUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentSignInLocalUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater does not add the root itself and only borrows
        // parent's layout params. The explicit addView below then attaches it once, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_sign_in_local_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentSignInLocalUserBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the constructor call and falls through to the
        // throw, with id still holding the lookup that failed.
        missingId: {
            id = R.id.tractorInput;
            EditText tractorInput = ViewBindings.findChildViewById(rootView, id);
            if (tractorInput == null) {
                break missingId;
            }

            id = R.id.trailerInput;
            EditText trailerInput = ViewBindings.findChildViewById(rootView, id);
            if (trailerInput == null) {
                break missingId;
            }

            // Each findChildViewById result is assigned to the declared view type. A view found
            // under this id but of another class fails that implicit cast with ClassCastException
            // instead of producing the missing-view message.
            id = R.id.regNumErrors;
            LinearLayout regNumErrors = ViewBindings.findChildViewById(rootView, id);
            if (regNumErrors == null) {
                break missingId;
            }

            id = R.id.tractorInputError;
            TextView tractorInputError = ViewBindings.findChildViewById(rootView, id);
            if (tractorInputError == null) {
                break missingId;
            }

            id = R.id.trailerInputError;
            TextView trailerInputError = ViewBindings.findChildViewById(rootView, id);
            if (trailerInputError == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.signInButton;
            MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            return new FragmentSignInLocalUserBinding((ConstraintLayout) rootView, tractorInput, trailerInput, regNumErrors, tractorInputError, trailerInputError, confirmButton, signInButton);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view in words rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
