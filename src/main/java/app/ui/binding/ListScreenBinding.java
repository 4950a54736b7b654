/*
 * Binds the list_screen layout, a ConstraintLayout root. It holds a toolbar, a list and a card, a
 * progress bar and a group of views read from empty-state IDs. bind looks up ten children in a
 * fixed order and either returns a binding holding all of them or throws naming the first absent
 * ID. inflate builds the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.card.MaterialCardView;

public final class ListScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * userCountLayout, image and footerText are read from emptyStateLayout, emptyStateImage and
     * emptyStateText, so the field names do not match their IDs.
     */
    public final ConstraintLayout userCountLayout;

    public final ImageView image;

    public final TextView footerText;

    /**
     * Read from the progressBar ID that DashboardBinding also uses. Each binding searches only
     * under its own root, so the shared ID does not mix the two layouts.
     */
    public final ProgressBar progress;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final MaterialCardView listCard;

    /**
     * Read from the listRecycler ID. bind sets no adapter or layout manager on it.
     */
    public final RecyclerView list;

    public final TextView listTitle;

    /**
     * A child found by ID, so it is a different view from the root returned by getRoot, even
     * though both are ConstraintLayouts.
     */
    public final ConstraintLayout contentLayout;

    private ListScreenBinding(ConstraintLayout rootView, ConstraintLayout userCountLayout, ImageView image, TextView footerText, ProgressBar progress, Toolbar toolbar, TextView titleText, MaterialCardView listCard, RecyclerView list, TextView listTitle, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.userCountLayout = userCountLayout;
        this.image = image;
        this.footerText = footerText;
        this.progress = progress;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.listCard = listCard;
        this.list = list;
        this.listTitle = listTitle;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding bind(View rootView) {
        // The checks start at the empty-state group, so a layout without those views fails before
        // the toolbar or list are looked up.
        int id = ResourceIds.emptyStateLayout;
        ConstraintLayout userCountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (userCountLayout != null) {
            id = ResourceIds.emptyStateImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ResourceIds.emptyStateText;
                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (footerText != null) {
                    id = ResourceIds.progressBar;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        id = ResourceIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = ResourceIds.titleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ResourceIds.listCard;
                                MaterialCardView listCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                if (listCard != null) {
                                    id = ResourceIds.listRecycler;
                                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (list != null) {
                                        id = ResourceIds.listTitle;
                                        TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (listTitle != null) {
                                            id = ResourceIds.contentLayout;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (contentLayout != null) {
                                                // The root cast runs only after all ten lookups
                                                // succeed. A root that is not a ConstraintLayout
                                                // then throws ClassCastException instead of the
                                                // missing-view message.
                                                return new ListScreenBinding((ConstraintLayout) rootView, userCountLayout, image, footerText, progress, toolbar, titleText, listCard, list, listTitle, contentLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null. For example, it is
        // ResourceIds.listCard when the card is absent but every earlier view exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. If attachToParent is true the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(ResourceIdsFirst.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
