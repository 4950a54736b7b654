/*
 * Binds a layout made of a ConstraintLayout root, a toolbar with its title text, and a content
 * frame. inflate creates the layout and passes it to bind. bind requires all three children,
 * throws with the first missing id, and otherwise casts the root and stores final references to
 * everything it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ToolbarFrameBinding implements ViewBinding {
    /**
     * Exposed through getRoot already typed as ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final @NonNull FrameLayout contentFrame;

    public final @NonNull Toolbar toolbar;

    public final @NonNull TextView titleText;

    private ToolbarFrameBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout contentFrame,
            @NonNull Toolbar toolbar, @NonNull TextView titleText) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    public static @NonNull ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent,
                                                    boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root, and parent is used only
        // for layout params until the manual addView below.
        View root = inflater.inflate(ResourceIdsFirst.toolbarFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ToolbarFrameBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The order of these checks decides which id the error names: contentFrame first, then
            // toolbar, then toolbarTitle.
            id = ResourceIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbarTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ToolbarFrameBinding((ConstraintLayout) rootView, contentFrame, toolbar,
                    titleText);
        }
        // The failing id is turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
