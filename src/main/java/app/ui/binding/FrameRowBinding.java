/*
 * Gives typed references to a row whose root is a LinearLayout: a message text, a frame, and the
 * root again as container. Only bind is offered, so the caller inflates the layout and passes its
 * root; bind throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class FrameRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout container;

    private FrameRowBinding(@NonNull LinearLayout root, @NonNull TextView messageText,
            @NonNull FrameLayout frame, @NonNull LinearLayout container) {
        this.root = root;
        this.messageText = messageText;
        this.frame = frame;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameRowBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ResourceIds.row_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.row_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so container is the root itself. A
            // root other than a LinearLayout throws ClassCastException here, before the
            // constructor runs.
            LinearLayout container = (LinearLayout) rootView;

            return new FrameRowBinding((LinearLayout) rootView, messageText, frame, container);
        }
        // The message ends with the full resource name, for example :id/row_frame when the frame
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
