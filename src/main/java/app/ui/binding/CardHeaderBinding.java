/*
 * Wraps the card header layout's root LinearLayout without child lookups, offering only the
 * three-argument inflate plus bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIdsFirst;

/**
 * Holds the header included by the header card and the review detail layouts; only its root is
 * read through this binding.
 */
public final class CardHeaderBinding implements ViewBinding {
    private final @NonNull LinearLayout rootView;

    private CardHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource comes from ResourceIdsFirst.cardHeader, so changing that constant
        // changes what this inflates.
        View root = inflater.inflate(ResourceIdsFirst.cardHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CardHeaderBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what stops a null root from becoming a
        // binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the root is not a LinearLayout.
        return new CardHeaderBinding((LinearLayout) rootView);
    }
}
