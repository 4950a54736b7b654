/*
 * Inflates the single-image layout straight into a caller-supplied parent and then binds the
 * parent itself. As a result, getRoot returns that parent rather than a view made by inflation.
 * bind accepts any View as root, needs only the one ImageView ID, and throws a
 * NullPointerException naming that ID when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class SingleImageBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever view bind received, which for inflateInto is the
     * caller's parent.
     */
    private final View rootView;

    public final ImageView imageView;

    private SingleImageBinding(
            View rootView,
            ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleImageBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at run time, so this check fails early with
        // the message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Its return value is
        // unused because parent is bound next.
        inflater.inflate(ResourceIdsFirst.singleImage, parent);
        // bind searches parent's descendants, which now include the inflated image.
        return bind(parent);
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View root) {
        int idThumbnail = ResourceIds.singleImage;

        ImageView thumb = (ImageView) ViewBindings.findChildViewById(root, idThumbnail);
        if (thumb == null) {
            // Builds the message from the ID's resource name, like the other bindings here.
            String resName = root.getResources().getResourceName(idThumbnail);
            throw new NullPointerException("Missing required view with ID: " + resName);
        }

        return new SingleImageBinding(
                root,
                thumb
        );
    }
}
