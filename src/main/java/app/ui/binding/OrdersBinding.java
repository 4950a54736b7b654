/*
 * Finds ten views of one screen and keeps each as a final field beside the ConstraintLayout root:
 * two ImageViews, two TextViews, two MaterialButtons, two ProgressBars, a SwipeRefreshLayout and a
 * RecyclerView. Callers inflate it with or without a parent, or call bind on an existing root.
 * Every path ends in bind, which stops at the first id it cannot resolve and throws a
 * NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the client's unconfirmed orders: the toolbar buttons, the refreshable list and its progress and empty states.
 */
public final class OrdersBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView backButton;

    public final @NonNull TextView toolbarTitle;

    public final @NonNull ImageView imgFilter;

    public final @NonNull MaterialButton mailBoxesButton;

    public final @NonNull MaterialButton mailAddressButton;

    public final @NonNull TextView nodata;

    /**
     * progressBar and loadMoreProgress share the ProgressBar type, as backButton and imgFilter
     * share ImageView. Their order in the constructor and in bind must match, or two views swap
     * fields without any compile error.
     */
    public final @NonNull ProgressBar progressBar;

    public final @NonNull ProgressBar loadMoreProgress;

    /**
     * swipeRefresh and orderConfirmList are each looked up from the root by id, and the binding
     * does not link one to the other. Any refresh listener or adapter is attached by the caller.
     */
    public final @NonNull SwipeRefreshLayout swipeRefresh;

    public final @NonNull RecyclerView orderConfirmList;

    private OrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView toolbarTitle, @NonNull ImageView imgFilter, @NonNull MaterialButton mailBoxesButton, @NonNull MaterialButton mailAddressButton, @NonNull TextView nodata, @NonNull ProgressBar progressBar, @NonNull ProgressBar loadMoreProgress, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView orderConfirmList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        this.imgFilter = imgFilter;
        this.mailBoxesButton = mailBoxesButton;
        this.mailAddressButton = mailAddressButton;
        this.nodata = nodata;
        this.progressBar = progressBar;
        this.loadMoreProgress = loadMoreProgress;
        this.swipeRefresh = swipeRefresh;
        this.orderConfirmList = orderConfirmList;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflated root has no layout params from a container until the caller
     * adds it somewhere.
     */
    public static @NonNull OrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull OrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only takes layout params from parent.
        // attachToParent true then adds the root explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ten ids in declaration order, backButton first and orderConfirmList last. For
     * example, if nodata were missing, the lookups from progressBar onward never run and the
     * message names nodata.
     */
    public static @NonNull OrdersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.imgFilter;
            ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.mailBoxesButton;
            MaterialButton mailBoxesButton = ViewBindings.findChildViewById(rootView, id);
            if (mailBoxesButton == null) {
                break missingId;
            }

            id = R.id.mailAddressButton;
            MaterialButton mailAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (mailAddressButton == null) {
                break missingId;
            }

            id = R.id.nodata;
            TextView nodata = ViewBindings.findChildViewById(rootView, id);
            if (nodata == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.loadMoreProgress;
            ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreProgress == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.orderConfirmList;
            RecyclerView orderConfirmList = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmList == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here rather than the missing-view error.
            return new OrdersBinding((ConstraintLayout) rootView, backButton, toolbarTitle, imgFilter, mailBoxesButton, mailAddressButton, nodata, progressBar, loadMoreProgress, swipeRefresh, orderConfirmList);
        }
        // id still holds the lookup that broke out of the block, so the message names the first
        // missing view in declaration order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
