/*
 * Binds the image card layout: a MaterialCardView root holding two icons and a title. Both inflate
 * overloads create the views and hand them to bind. bind checks the three children in order and
 * throws for the first one that is absent.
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

public final class ImageCardBinding implements ViewBinding {
    private final MaterialCardView root;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final TextView titleText;

    private ImageCardBinding(MaterialCardView root, ImageView iconFirst, ImageView iconSecond, TextView titleText) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.titleText = titleText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Overload with no parent: the root gets no layout parameters from a parent and is left
     * unattached.
     */
    public static ImageCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added through
     * parent.addView after inflation.
     */
    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.imageCard, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ImageCardBinding bind(View rootView) {
        int id;
        // If image_icon_first is missing, the break fires with id still holding that ID, so the
        // second icon and the title are never searched.
        missingId: {
            id = ResourceIds.image_icon_first;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) break missingId;

            id = ResourceIds.image_icon_second;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) break missingId;

            id = ResourceIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // A root that is not a MaterialCardView throws ClassCastException here, after all
            // three children have been found.
            return new ImageCardBinding((MaterialCardView) rootView, iconFirst, iconSecond, titleText);
        }
        // A required child view was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
