/*
 * Binds a card layout whose root is a MaterialCardView holding a title, an image and a second text
 * view. inflate creates the card and hands it to bind. bind checks the three required children in
 * order, then reuses the root itself as cardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class IconCardBinding implements ViewBinding {
    private final MaterialCardView root;

    /**
     * The same object as root, so cardView and getRoot() always refer to one view.
     */
    public final @NonNull MaterialCardView cardView;

    public final @NonNull ImageView iconImage;

    public final @NonNull TextView descriptionText;

    public final @NonNull TextView titleText;

    private IconCardBinding(@NonNull MaterialCardView root, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull TextView descriptionText,
            @NonNull MaterialCardView cardView) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
    }

    @Override
    public @NonNull MaterialCardView getRoot() {
        return root;
    }

    public static @NonNull IconCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.iconCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull IconCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ResourceIds.iconCardTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.iconCardImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Stored as descriptionText but looked up by the statusText id, the same id the
            // summary row uses for its statusText field.
            id = ResourceIds.statusText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The root is used directly instead of being searched for among its children. The cast
            // throws ClassCastException if the layout root is not a MaterialCardView, and only
            // after the three child ids have been found.
            MaterialCardView cardView = (MaterialCardView) rootView;

            // cardView is passed as both root and cardView.
            return new IconCardBinding(cardView, titleText, iconImage,
                    descriptionText, cardView);
        }
        // A missing child's id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
