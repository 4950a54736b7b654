/*
 * Binds a header bar layout whose root is a LinearLayout holding a title TextView, a Toolbar and a
 * second TextView. The inflate overloads inflate the layout, optionally attach it, and pass it to
 * bind. bind looks up the three children by ID in order and throws a NullPointerException naming
 * the first missing one before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class HeaderBarBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView titleText;
    public final Toolbar toolbar;
    /**
     * Filled from the view with ID toolbarTitle, not from a subtitle ID.
     */
    public final TextView subtitleText;

    private HeaderBarBinding2(
            LinearLayout rootLayout,
            TextView titleText,
            Toolbar toolbar,
            TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static HeaderBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HeaderBarBinding2 inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned and bound. addView below attaches
        // it when asked, which requires a non-null parent.
        View v = inflater.inflate(ResourceIdsFirst.headerBar2, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static HeaderBarBinding2 bind(@NonNull View root) {
        int idTitle = ResourceIds.headerTitle;
        int idToolbar = ResourceIds.toolbar;
        int idSubtitle = ResourceIds.toolbarTitle;

        // The three lookups stop at the first missing view, whose resource name goes into the
        // message.
        TextView title = (TextView) ViewBindings.findChildViewById(root, idTitle);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTitle));

        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, idToolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idToolbar));

        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, idSubtitle);
        if (subtitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idSubtitle));

        // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
        // children were found.
        return new HeaderBarBinding2(
                (LinearLayout) root,
                title,
                toolbar,
                subtitle
        );
    }

    /**
     * getRoot returns the bound root typed as LinearLayout.
     */
    @NonNull @Override public LinearLayout getRoot() { return rootLayout; }
}
