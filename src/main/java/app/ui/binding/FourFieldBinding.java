/*
 * Gives typed, non-null references to the four_field layout: four FixedTextInputEditText fields, a
 * FrameLayout container, a toolbar and its title text. inflate is a shortcut for inflateWithParent
 * with no parent and no attaching. Both build the view tree and pass its root to bind, which looks
 * up each child by id in a fixed order and throws, naming the first id missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class FourFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FixedTextInputEditText firstEditText;

    @NonNull
    public final FixedTextInputEditText secondEditText;

    @NonNull
    public final FixedTextInputEditText thirdEditText;

    @NonNull
    public final FixedTextInputEditText fourthEditText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    private FourFieldBinding(@NonNull ConstraintLayout root,
            @NonNull FixedTextInputEditText firstEditText,
            @NonNull FixedTextInputEditText secondEditText,
            @NonNull FixedTextInputEditText thirdEditText,
            @NonNull FixedTextInputEditText fourthEditText, @NonNull FrameLayout container,
            @NonNull Toolbar toolbar, @NonNull TextView titleText) {
        this.root = root;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FourFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container. Passing false keeps
        // the null parent away from addView below, so this overload cannot throw there.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FourFieldBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the inflated root rather than the parent, which
        // is the view bind expects.
        View root = inflater.inflate(ResourceIdsFirst.four_field, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourFieldBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it holds the failing id for the message below.
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            // first_field through fourth_field fill the four edit-text fields in matching order.
            // This order also decides which id is reported when several are missing.
            id = ResourceIds.first_field;
            FixedTextInputEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = ResourceIds.second_field;
            FixedTextInputEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = ResourceIds.third_field;
            FixedTextInputEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = ResourceIds.fourth_field;
            FixedTextInputEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            id = ResourceIds.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbar_title;
            // titleText takes the toolbar_title id, the same constant the title text views of the
            // other bindings here read.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the four_field root is not a
            // ConstraintLayout. The four edit-text arguments share a type, so their order must
            // match the parameters exactly.
            return new FourFieldBinding((ConstraintLayout) rootView, firstEditText, secondEditText,
                    thirdEditText, fourthEditText, container, toolbar, titleText);
        }
        // Reached only after a break. The message ends with the resource name, for example
        // :id/container when the frame is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
