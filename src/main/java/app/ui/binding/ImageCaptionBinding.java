/*
 * Binds the image_caption layout, a ConstraintLayout root with an image child and a text child.
 * bind finds both children by ID, throwing with the name of the first one absent, and exposes the
 * root through both getRoot and captionLayout.
 */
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

public final class ImageCaptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView captionImage;

    public final TextView captionText;

    public final ConstraintLayout captionLayout;

    private ImageCaptionBinding(ConstraintLayout rootView, ImageView captionImage,
            TextView captionText, ConstraintLayout captionLayout) {
        this.rootView = rootView;
        this.captionImage = captionImage;
        this.captionText = captionText;
        this.captionLayout = captionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageCaptionBinding bind(View rootView) {
        // Checked first, so when both children are absent the error names captionImage.
        int id = ResourceIds.captionImage;
        ImageView captionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (captionImage != null) {
            id = ResourceIds.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText != null) {
                // The root layout is also exposed as a field of its own.
                ConstraintLayout captionLayout = (ConstraintLayout) rootView;
                // Passing the same cast object twice makes getRoot() return captionLayout. The
                // cast throws ClassCastException before construction if the root is not a
                // ConstraintLayout.
                return new ImageCaptionBinding(captionLayout, captionImage, captionText, captionLayout);
            }
        }
        // Reached when either lookup returned null; id is the ID of that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageCaptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. Attaching happens below and then
        // requires a non-null parent.
        View root = inflater.inflate(ResourceIdsFirst.image_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
