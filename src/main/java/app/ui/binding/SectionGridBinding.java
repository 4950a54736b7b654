/*
 * Binds a grid section layout: a root ConstraintLayout, a content ConstraintLayout, two
 * LinearLayout panels and four divider views. inflateWithParent inflates the layout, optionally
 * adds it to the parent, and passes the view to bind. bind looks up seven IDs in order and throws
 * a NullPointerException naming the first missing one. There is no parentless inflate overload in
 * this class, so callers pass the parent argument, which may be null when attachToParent is false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class SectionGridBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Filled from the view with ID gridContent.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    /**
     * Typed as plain View, so any widget class at the divider IDs satisfies bind; no cast is made.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    /**
     * Arguments are matched by position. The four dividers share one type, so their order in the
     * constructor call alone keeps divider1 to divider4 tied to gridDivider1 to gridDivider4.
     */
    private SectionGridBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            LinearLayout topPanel,
            LinearLayout bottomPanel,
            View divider1,
            View divider2,
            View divider3,
            View divider4
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    @NonNull
    public static SectionGridBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned and bound. A non-null parent
        // still supplies layout params.
        View v = inflater.inflate(ResourceIdsFirst.sectionGrid, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(v);
        }
        // Binding the inflated view keeps getRoot on the grid's own ConstraintLayout.
        return bind(v);
    }

    @NonNull
    public static SectionGridBinding bind(@NonNull View root) {
        // The layout ID comes from ResourceIdsFirst and these child IDs from ResourceIds.
        int idContent = ResourceIds.gridContent;
        int idTop = ResourceIds.topPanel;
        int idBottom = ResourceIds.bottomPanel;
        int idDivider1 = ResourceIds.gridDivider1;
        int idDivider2 = ResourceIds.gridDivider2;
        int idDivider3 = ResourceIds.gridDivider3;
        int idDivider4 = ResourceIds.gridDivider4;

        // Lookups search root's descendants and stop at the first null, whose resource name is put
        // in the message.
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, idContent);
        if (content == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idContent));

        // topPanel and bottomPanel must both be LinearLayout, or the casts throw
        // ClassCastException.
        LinearLayout top = (LinearLayout) ViewBindings.findChildViewById(root, idTop);
        if (top == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTop));

        LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(root, idBottom);
        if (bottom == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idBottom));

        // findChildViewById already returns View, so these four lookups check presence only.
        View d1 = ViewBindings.findChildViewById(root, idDivider1);
        if (d1 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider1));

        View d2 = ViewBindings.findChildViewById(root, idDivider2);
        if (d2 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider2));

        View d3 = ViewBindings.findChildViewById(root, idDivider3);
        if (d3 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider3));

        View d4 = ViewBindings.findChildViewById(root, idDivider4);
        if (d4 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider4));

        // The root cast throws ClassCastException if the root is not a ConstraintLayout, and only
        // runs after all seven lookups passed.
        return new SectionGridBinding(
                (ConstraintLayout) root,
                content,
                top,
                bottom,
                d1,
                d2,
                d3,
                d4
        );
    }

    /**
     * Returns the bound root typed as ConstraintLayout.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootLayout; }
}
