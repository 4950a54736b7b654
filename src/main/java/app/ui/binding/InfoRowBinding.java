/*
 * Binds a single row layout rooted at a LinearLayout to a nested container and three text views.
 * bind looks up the four by ID and throws on the first missing one, and inflate wraps layout
 * inflation around it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * View binding for {@code info_row.xml}.
 */
public final class InfoRowBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout container;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * Read from the ID secondaryText, which FrameRatingFormBinding also uses for its subtitleText.
     */
    public final TextView unitText;

    private InfoRowBinding(LinearLayout root, LinearLayout container, TextView labelText,
            TextView valueText, TextView unitText) {
        this.root = root;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run label, value, unit, then container, which differs from field order; a row
     * lacking both infoValueText and container reports infoValueText. The container is a
     * descendant found by ID, so it cannot be the root row itself.
     */
    public static InfoRowBinding bind(View view) {
        int id = R.id.infoLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.infoValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.secondaryText;
        TextView unitText = (TextView) ViewBindings.findChildViewById(view, id);
        if (unitText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new InfoRowBinding((LinearLayout) view, container, labelText, valueText, unitText);
    }

    /**
     * Unattached inflation keeps the returned view the row root, as bind needs. attachToParent
     * true requires a non-null parent, or addView throws NullPointerException.
     */
    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.info_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
