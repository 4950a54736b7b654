/*
 * Binds the stats card layout: a MaterialCardView root holding an icon and four texts for value,
 * label, change and caption. inflate creates the tree from its layout resource, and bind resolves
 * each child by ID, throwing for the first one absent. A returned binding therefore always has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class StatsCardBinding2 implements ViewBinding {
    private final MaterialCardView root;
    public final ImageView iconView;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView changeText;
    public final TextView captionText;

    private StatsCardBinding2(MaterialCardView root, ImageView iconView, TextView valueText,
            TextView labelText, TextView changeText, TextView captionText) {
        this.root = root;
        this.iconView = iconView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.changeText = changeText;
        this.captionText = captionText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * parent gives layout parameters to the inflated root, but the view is attached only when
     * attachToParent is true. That case requires parent to be non-null.
     */
    public static StatsCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.stats_card, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static StatsCardBinding2 bind(View rootView) {
        int id;
        // Lookups run in the order icon, value, label, change, caption. A break leaves id on the
        // first missing one, so a missing change_text is reported even if stats_caption_text is
        // also absent.
        missingId: {
            id = ResourceIds.stats_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = ResourceIds.stats_value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            id = ResourceIds.stats_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            id = ResourceIds.change_text;
            TextView changeText = ViewBindings.findChildViewById(rootView, id);
            if (changeText == null) break missingId;

            id = ResourceIds.stats_caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) break missingId;

            // The root must be a MaterialCardView. Any other root type throws ClassCastException
            // after all five children have been found.
            return new StatsCardBinding2((MaterialCardView) rootView, iconView, valueText, labelText, changeText, captionText);
        }
        // A required child view was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
