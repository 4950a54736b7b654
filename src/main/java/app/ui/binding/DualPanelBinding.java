/*
 * Binds a two-panel layout. inflate creates a ConstraintLayout-rooted tree and passes it to bind.
 * bind requires a left and a right LinearLayout child and stores them in public fields next to the
 * root returned by getRoot.
 */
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

public final class DualPanelBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    private DualPanelBinding(ConstraintLayout rootLayout, LinearLayout leftPanel,
            LinearLayout rightPanel) {
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * The left panel is looked up first. If it is null, the right panel is never searched, and the
     * exception names ResourceIds.leftPanel because viewId still holds it.
     */
    public static DualPanelBinding bind(View view) {
        int viewId = ResourceIds.leftPanel;
        LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if(leftPanel != null) {
            viewId = ResourceIds.rightPanel;
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if(rightPanel != null) {
                return new DualPanelBinding((ConstraintLayout) view, leftPanel, rightPanel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * A true attachToParent needs a non-null parent. Inflation itself never attaches, so addView
     * is the only place the root joins parent.
     */
    public static DualPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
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
