/*
 * Binds a screen layout made of a ConstraintLayout root, a custom bottom navigation view and a
 * fragment container. Either inflate overload creates the tree and passes it to bind. bind
 * requires both children and throws a NullPointerException naming the first id it cannot find. The
 * binding then holds final references to the root and the two children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garvenor.dornet.uicomonents.customView.CustomBottomNavigation;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class MainNavBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final @NonNull FragmentContainerView fragmentContainer;

    public final @NonNull CustomBottomNavigation navigation;

    private MainNavBinding(@NonNull ConstraintLayout root,
            @NonNull CustomBottomNavigation navigation,
            @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.navigation = navigation;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses a null parent and no attachment, so addView is never called and the root gets no layout
     * params from a parent.
     */
    public static @NonNull MainNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull MainNavBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; any attaching is done just
        // below.
        View root = inflater.inflate(ResourceIdsFirst.mainNav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull MainNavBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // navigation must be a CustomBottomNavigation. A different view class under
            // bottomNavigation throws ClassCastException here instead of producing the missing-id
            // error.
            id = ResourceIds.bottomNavigation;
            CustomBottomNavigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = ResourceIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Constructed only when both lookups succeeded. The cast requires the root to be a
            // ConstraintLayout.
            return new MainNavBinding((ConstraintLayout) rootView, navigation, fragmentContainer);
        }
        // id holds whichever of the two lookups failed, since each lookup sets id before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
