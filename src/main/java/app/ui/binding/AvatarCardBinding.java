/*
 * Wraps the inflated avatar card layout and gives typed references to its views. inflate builds
 * the view tree and passes it to bind. bind looks up each required child by ID and throws on the
 * first one that is absent. A binding holds only the references found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.commons.circle.CircleImageView;
import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class AvatarCardBinding implements ViewBinding {
    /**
     * Holds the same object as badgeCard, because bind passes the root, cast to MaterialCardView,
     * into both constructor slots.
     */
    private final MaterialCardView root;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final MaterialCardView badgeCard;
    public final TextView roleText;
    public final CircleImageView avatarImage;

    private AvatarCardBinding(MaterialCardView root, LinearLayout infoLayout, TextView nameText,
            MaterialCardView badgeCard, TextView roleText, CircleImageView avatarImage) {
        this.root = root;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.badgeCard = badgeCard;
        this.roleText = roleText;
        this.avatarImage = avatarImage;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent forced to false, so parent only supplies layout parameters, and
     * then adds the view itself when asked. parent must be non-null whenever attachToParent is
     * true, because addView is called on it.
     */
    public static AvatarCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.avatar_card, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AvatarCardBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A null result breaks out of this block
        // with id still naming that view. For example, a missing name_text skips role_text and
        // avatar_image, and name_text is the view reported.
        missingId: {
            id = ResourceIds.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) break missingId;

            id = ResourceIds.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missingId;

            // badgeCard is taken from the root by cast, not searched for. A root that is not a
            // MaterialCardView throws ClassCastException here.
            MaterialCardView badgeCard = (MaterialCardView) rootView;

            id = ResourceIds.role_text;
            TextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) break missingId;

            id = ResourceIds.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break missingId;

            return new AvatarCardBinding(badgeCard, infoLayout, nameText, badgeCard, roleText, avatarImage);
        }
        // A required child view was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
