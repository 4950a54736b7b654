/*
 * Holds typed references to the LinearLayout at the root of a layout and to fourteen views inside
 * it, so callers use fields instead of repeated lookups. inflate creates the tree and passes the
 * root to bind. bind resolves each child by id in a fixed order and either builds the holder
 * through the private constructor or throws naming the first unresolved id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the tree it was
 * made from.
 */
public final class TextInputPairBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the received view to it.
     */
    private final @NonNull LinearLayout rootView;

    /**
     * Public fields are read directly; none is null once bind returns, since a failed lookup
     * throws before construction.
     */
    public final @NonNull FixedTextInputEditText firstInput;

    public final @NonNull FixedTextInputEditText secondInput;

    public final @NonNull FrameLayout firstFrame;

    public final @NonNull TextInputLayout firstInputLayout;

    public final @NonNull ImageView firstIcon;

    public final @NonNull ImageView secondIcon;

    public final @NonNull FixedTextInputEditText thirdInput;

    public final @NonNull TextInputLayout thirdInputLayout;

    public final @NonNull FrameLayout secondFrame;

    public final @NonNull TextInputLayout fourthInputLayout;

    public final @NonNull Toolbar toolbar;

    public final @NonNull TextView titleText;

    public final @NonNull TextView subtitleText;

    public final @NonNull ConstraintLayout contentLayout;

    /**
     * Private, so bind is the only caller; it stores each argument without checks and relies on
     * bind having rejected nulls.
     */
    private TextInputPairBinding(@NonNull LinearLayout rootView,
        @NonNull FixedTextInputEditText firstInput, @NonNull FixedTextInputEditText secondInput,
        @NonNull FrameLayout firstFrame, @NonNull TextInputLayout firstInputLayout,
        @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
        @NonNull FixedTextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
        @NonNull FrameLayout secondFrame, @NonNull TextInputLayout fourthInputLayout,
        @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText,
        @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstFrame = firstFrame;
        this.firstInputLayout = firstInputLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.secondFrame = secondFrame;
        this.fourthInputLayout = fourthInputLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        // Returns the view bind received, so changes through it act on the live hierarchy.
        return rootView;
    }

    /**
     * Uses a null parent and false, so the root is neither attached nor given layout params from a
     * parent; the caller adds getRoot to a container.
     */
    public static @NonNull TextInputPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull TextInputPairBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the inflated root rather than parent, which is
        // what bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(ResourceIdsFirst.m, parent, false);
        // With attachToParent true, parent must be non-null since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root with all fourteen ids beneath it; the root's type is checked only
     * at the final cast, after every lookup has succeeded.
     */
    public static @NonNull TextInputPairBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        // For example, if the lookups for firstInput and secondInput succeed and firstFrame's
        // fails, id keeps that third id, the other eleven lookups are skipped, and the exception
        // names it.
        missingId: {
            id = ResourceIds.X2;
            // The local's type drives the generic lookup's unchecked cast, so a view of another
            // class under this id throws ClassCastException here instead of the missing-view
            // error.
            FixedTextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ResourceIds.Y2;
            FixedTextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ResourceIds.b6;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = ResourceIds.l6;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.q7;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ResourceIds.u7;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ResourceIds.Rb;
            FixedTextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ResourceIds.Tb;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.zd;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = ResourceIds.Id;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }

            // This id constant also serves the toolbar in the other two bindings; the search stays
            // under this rootView, so each binding finds its own.
            id = ResourceIds.Kf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.Mf;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.dh;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.hh;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new TextInputPairBinding((LinearLayout) rootView, firstInput, secondInput,
                firstFrame, firstInputLayout, firstIcon, secondIcon, thirdInput, thirdInputLayout,
                secondFrame, fourthInputLayout, toolbar, titleText, subtitleText, contentLayout);
        }
        // getResourceName renders the failed id as package:type/entry, or throws
        // Resources.NotFoundException if these resources do not know it.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reaches the caller of bind or inflate, and no partly filled binding
        // escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
