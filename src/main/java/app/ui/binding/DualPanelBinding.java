package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Binding for two required side-by-side LinearLayouts under a ConstraintLayout root.
 */
public final class DualPanelBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final LinearLayout containerAxles;

    public final LinearLayout containerSpare;

    private DualPanelBinding(ConstraintLayout rootLayout, LinearLayout containerAxles,
            LinearLayout containerSpare) {
        this.rootLayout = rootLayout;
        this.containerAxles = containerAxles;
        this.containerSpare = containerSpare;
    }

    /**
     * The left panel is checked first, so when both are missing the exception names containerAxles. The
     * root is cast only after both are found.
     */
    public static DualPanelBinding bind(View view) {
        int viewId = ResourceIds.leftPanel;
        LinearLayout containerAxles = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if(containerAxles != null) {
            viewId = ResourceIds.rightPanel;
            LinearLayout containerSpare = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if(containerSpare != null) {
                return new DualPanelBinding((ConstraintLayout) view, containerAxles, containerSpare);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static DualPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches manually if requested. A null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(ResourceIdsFirst.dualPanel, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
