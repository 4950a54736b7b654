/*
 * Binds a LinearLayout-rooted layout that holds a single image. inflate builds it and calls bind,
 * which finds the ImageView by id, throws if it is absent, and exposes it alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ImageLinearBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final ImageView image;

    private ImageLinearBinding(LinearLayout rootLayout, ImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    /**
     * With a single lookup, viewId is ResourceIds.linearImage whenever the exception is thrown.
     * The root is cast to LinearLayout only after the image is found.
     */
    public static ImageLinearBinding bind(View view) {
        int viewId = ResourceIds.linearImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if(image != null) {
            return new ImageLinearBinding((LinearLayout) view, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static ImageLinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.imageLinear, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
