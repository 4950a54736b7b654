/*
 * Inflates the action row layout and keeps typed references to its root ConstraintLayout and five
 * required child views. Both inflate methods end in bind. bind looks up each child by resource ID.
 * It throws a NullPointerException naming the first one it cannot find, and only after all five
 * succeed does it build the instance. So a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ActionRowBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    private final ConstraintLayout rootLayout;

    public final MaterialButton actionButton;
    public final TextView labelText;
    public final MaterialDivider divider;
    public final TextView captionText;
    public final ImageView iconView;

    private ActionRowBinding(
            ConstraintLayout rootLayout,
            MaterialButton actionButton,
            TextView labelText,
            MaterialDivider divider,
            TextView captionText,
            ImageView iconView
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.divider = divider;
        this.captionText = captionText;
        this.iconView = iconView;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and the root
        // is returned detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActionRowBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, not parent. When
        // parent is non-null, the inflater still uses it to build the root's layout params, and
        // addView below then applies them.
        View v = inflater.inflate(ResourceIdsFirst.actionRow, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(v);
        }
        // The inflated view is bound whether or not it was attached, so getRoot is that view and
        // never parent.
        return bind(v);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View root) {
        // The layout ID comes from ResourceIdsFirst, while all child IDs come from ResourceIds.
        int idButton = ResourceIds.actionButton;
        int idLabel = ResourceIds.actionLabel;
        int idDivider = ResourceIds.actionDivider;
        int idCaption = ResourceIds.captionText;
        int idIcon = ResourceIds.actionIcon;

        // Lookups run in this order and stop at the first missing view. getResourceName turns the
        // int ID into its package:type/name form for the message. A view found under the ID but of
        // another class fails the cast with ClassCastException instead.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, idButton);
        if (button == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idButton));

        TextView label = (TextView) ViewBindings.findChildViewById(root, idLabel);
        if (label == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLabel));

        MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(root, idDivider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDivider));

        TextView caption = (TextView) ViewBindings.findChildViewById(root, idCaption);
        if (caption == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idCaption));

        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, idIcon);
        if (icon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idIcon));

        // The root cast runs only after all five lookups pass. So bind on a view that is not a
        // ConstraintLayout throws ClassCastException here rather than a missing-view error.
        return new ActionRowBinding(
                (ConstraintLayout) root,
                button,
                label,
                divider,
                caption,
                icon
        );
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootLayout; }
}
