/*
 * Binds the navigation screen: a ConstraintLayout root holding a custom bottom navigation bar and
 * a fragment container. inflate creates the tree from its layout, and bind finds both children by
 * ID. Callers get typed fields, or an exception naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.uicomonents.customView.CustomBottomNavigationClient;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class NavigationBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CustomBottomNavigationClient bottomNavigationBar;
    public final FragmentContainerView fragmentContainer;

    private NavigationBinding(ConstraintLayout root, CustomBottomNavigationClient bottomNavigationBar,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.bottomNavigationBar = bottomNavigationBar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is left unattached and gets no layout parameters from
     * a parent.
     */
    public static NavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation itself never attaches the
     * view; addView does.
     */
    public static NavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.navigation, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static NavigationBinding bind(View rootView) {
        int id;
        // The bottom navigation bar is checked before the fragment container. If both are absent,
        // only bottom_navigation is reported.
        missingId: {
            id = ResourceIds.bottom_navigation;
            CustomBottomNavigationClient bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationBar == null) break missingId;

            id = ResourceIds.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException after both children have been found.
            return new NavigationBinding((ConstraintLayout) rootView, bottomNavigationBar, fragmentContainer);
        }
        // A required child view was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
