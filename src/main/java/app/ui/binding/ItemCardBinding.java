/*
 * Binds an item card layout with a FrameLayout root to a title, a subtitle, an icon and an action
 * text. inflate creates the tree from its layout resource and delegates to bind. bind resolves the
 * four children in order and throws, naming the first absent one. The result holds the views in
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ItemCardBinding implements ViewBinding {
    private final FrameLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView icon;

    public final TextView actionText;

    private ItemCardBinding(FrameLayout rootLayout, TextView titleText, TextView subtitleText,
            ImageView icon, TextView actionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.actionText = actionText;
    }

    /**
     * The lookup order is title, subtitle, icon, action text, and each lookup runs only if the
     * previous one found a view. For example, a layout lacking the subtitle makes viewId stop at
     * ResourceIds.itemSubtitle, and the icon and action text are never searched.
     */
    public static ItemCardBinding bind(View view) {
        int viewId = ResourceIds.itemTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
        if(titleText != null) {
            viewId = ResourceIds.itemSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if(subtitleText != null) {
                viewId = ResourceIds.itemIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if(icon != null) {
                    viewId = ResourceIds.actionText;
                    TextView actionText = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if(actionText != null) {
                        return new ItemCardBinding((FrameLayout) view, titleText, subtitleText, icon, actionText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * parent only lends layout params to the inflated root unless attachToParent asks for addView,
     * which then needs parent to be non-null.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.itemCard, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
