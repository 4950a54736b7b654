package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * The constructor is private, so every public field is non-null once bind returns.
 */
public final class ImageCaptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView icChosen;

    public final TextView caption;

    public final ConstraintLayout container;

    private ImageCaptionBinding(ConstraintLayout rootView, ImageView icChosen,
            TextView caption, ConstraintLayout container) {
        this.rootView = rootView;
        this.icChosen = icChosen;
        this.caption = caption;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the image and text are looked up. The root is cast, so it must be a ConstraintLayout or
     * ClassCastException is thrown instead of the missing-view error.
     */
    public static ImageCaptionBinding bind(View rootView) {
        int id = ResourceIds.captionImage;
        ImageView icChosen = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icChosen != null) {
            id = ResourceIds.captionText;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption != null) {
                // The root layout is also exposed as a field of its own.
                ConstraintLayout container = (ConstraintLayout) rootView;
                // getRoot and container return the same object.
                return new ImageCaptionBinding(container, icChosen, caption, container);
            }
        }
        // id holds the ID of whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageCaptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root. Attaching is done below only
        // when requested.
        View root = inflater.inflate(ResourceIdsFirst.image_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
