/*
 * Gives typed, non-null references to the views of the recyclerScreen layout: a RecyclerView, an
 * image, two text views, a progress bar, a toolbar and a content layout. inflate builds the tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and either returns
 * the filled binding or throws, naming the first id missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    private RecyclerScreenBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView, @NonNull ImageView imageView,
            @NonNull TextView titleView, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar, @NonNull TextView subtitleView,
            @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root rather than the parent,
        // so bind receives the layout's own root. The parent still supplies layout params.
        View root = inflater.inflate(ResourceIdsFirst.recyclerScreen, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; null here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it names exactly the view that was not
        // found.
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ResourceIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // imageView is filled from icon_image, a constant also read by DetailCardBinding and
            // FormScreenBinding2.
            id = ResourceIds.icon_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbar_title;
            // subtitleView takes the toolbar_title id, the same constant FourFieldBinding reads
            // for its titleText.
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.content_layout;
            // content_layout is searched among the root's descendants, so contentLayout is a view
            // distinct from the root.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the recyclerScreen root is not a
            // ConstraintLayout. The two TextView arguments must stay in parameter order.
            return new RecyclerScreenBinding((ConstraintLayout) rootView, recyclerView, imageView,
                    titleView, progressBar, toolbar, subtitleView, contentLayout);
        }
        // Reached only through a break. The message ends with the resource name, for example
        // :id/progress_bar when the progress bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
