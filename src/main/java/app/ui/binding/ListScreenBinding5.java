/*
 * Binds a list screen layout rooted in a ConstraintLayout, with eight required children: two
 * icons, a title, a progress bar, a toolbar, an empty-state text, a RecyclerView and a footer.
 * inflate and inflateWithParent both inflate the layout without attaching, optionally add it to
 * the parent, and call bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Only after every lookup passes does it cast
 * the root and construct the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ListScreenBinding5 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView titleText;
    public final ProgressBar progressBar;
    /**
     * A Toolbar despite its name, filled from the view with ID toolbar.
     */
    public final Toolbar backButton;
    /**
     * Filled from the emptyText ID. It is only located here; nothing in this file switches it
     * against recyclerView.
     */
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout footer;

    /**
     * Arguments are matched by position. The two ImageView parameters come first, so swapping
     * leading and trailing in the call would compile and cross the fields.
     */
    private ListScreenBinding5(
            ConstraintLayout rootLayout,
            ImageView leadingIcon,
            ImageView trailingIcon,
            TextView titleText,
            ProgressBar progressBar,
            Toolbar backButton,
            TextView emptyText,
            RecyclerView recyclerView,
            ConstraintLayout footer
    ) {
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @NonNull
    public static ListScreenBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent-derived layout params and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding5 inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back for bind. A non-null parent still
        // provides layout params.
        View v = inflater.inflate(ResourceIdsFirst.listScreen5, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(v);
        }
        // The inflated view is bound, so getRoot never returns parent.
        return bind(v);
    }

    @NonNull
    public static ListScreenBinding5 bind(@NonNull View root) {
        // Every ID comes from ResourceIds, while the layout ID above comes from ResourceIdsFirst.
        int idLeading = ResourceIds.leadingIcon;
        int idTrailing = ResourceIds.trailingIcon;
        int idTitle = ResourceIds.titleText;
        int idProgressBar = ResourceIds.progressBar;
        int idToolbar = ResourceIds.toolbar;
        int idEmpty = ResourceIds.emptyText;
        int idRecycler = ResourceIds.recyclerView;
        int idFooter = ResourceIds.footer;

        // Lookups search root's descendants and stop at the first null, so with several views
        // absent only the earliest in this order is reported.
        ImageView leading = (ImageView) ViewBindings.findChildViewById(root, idLeading);
        if (leading == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLeading));

        ImageView trailing = (ImageView) ViewBindings.findChildViewById(root, idTrailing);
        if (trailing == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTrailing));

        TextView title = (TextView) ViewBindings.findChildViewById(root, idTitle);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTitle));

        // The view at progressBar must be a ProgressBar or a subclass, or the cast throws
        // ClassCastException.
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, idProgressBar);
        if (progress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idProgressBar));

        // The toolbar view is stored as backButton.
        Toolbar backButton = (Toolbar) ViewBindings.findChildViewById(root, idToolbar);
        if (backButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idToolbar));

        TextView empty = (TextView) ViewBindings.findChildViewById(root, idEmpty);
        if (empty == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idEmpty));

        // Stored as recyclerView; only presence and type are checked.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, idRecycler);
        if (recycler == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idRecycler));

        ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(root, idFooter);
        if (footer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFooter));

        // The root cast here fails with ClassCastException if the layout's root is not a
        // ConstraintLayout, even though all children were found.
        return new ListScreenBinding5(
                (ConstraintLayout) root,
                leading,
                trailing,
                title,
                progress,
                backButton,
                empty,
                recycler,
                footer
        );
    }

    /**
     * Returns the bound root typed as ConstraintLayout.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootLayout; }
}
