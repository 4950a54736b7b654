/*
 * Binds a profile card layout whose root is a MaterialCardView, holding text views, nested cards,
 * a layout pair and a circular image. inflate creates the card and passes it to bind. bind finds
 * each required child by id in order and breaks out at the first one missing to throw a
 * NullPointerException with its resource name. When every child is found, bind casts the root and
 * builds the binding with final references to all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alexvasilkov.gestures.commons.circle.CircleImageView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class ProfileCardBinding implements ViewBinding {
    /**
     * Returned by getRoot already typed as MaterialCardView.
     */
    private final MaterialCardView root;

    public final @NonNull MaterialCardView cardCode;

    /**
     * Bound from the profileAvatar id. It must be a CircleImageView from the gestures library, so
     * a plain ImageView under that id fails the cast in bind.
     */
    public final @NonNull CircleImageView imgBonus;

    public final @NonNull MaterialCardView badgeCard;

    public final @NonNull ConstraintLayout contentLayout;

    public final @NonNull LinearLayout infoLayout;

    public final @NonNull TextView nameText;

    public final @NonNull TextView subtitleText;

    public final @NonNull TextView titleText;

    /**
     * Parameters follow the lookup order in bind. Several share the type TextView or
     * MaterialCardView, so swapping them compiles but binds the wrong view.
     */
    private ProfileCardBinding(@NonNull MaterialCardView root, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull MaterialCardView cardCode,
            @NonNull TextView nameText, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout infoLayout, @NonNull MaterialCardView badgeCard,
            @NonNull CircleImageView imgBonus) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardCode = cardCode;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.badgeCard = badgeCard;
        this.imgBonus = imgBonus;
    }

    @Override
    public @NonNull MaterialCardView getRoot() {
        return root;
    }

    public static @NonNull ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot false makes the inflater return the card root itself, which bind casts to
        // MaterialCardView.
        View root = inflater.inflate(ResourceIdsFirst.profileCard, parent, false);
        // Attaching by hand appends the card as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ProfileCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ResourceIds.profileTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.profileSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This id is read from app.resources.R directly instead of from ResourceIds like the
            // other lookups. It must still resolve to a MaterialCardView below the root.
            id = app.resources.R.id.profileCodeCard;
            MaterialCardView cardCode = ViewBindings.findChildViewById(rootView, id);
            if (cardCode == null) {
                break missingId;
            }

            id = ResourceIds.profileName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.profileContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.profileInfoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ResourceIds.profileBadgeCard;
            MaterialCardView badgeCard = ViewBindings.findChildViewById(rootView, id);
            if (badgeCard == null) {
                break missingId;
            }

            id = ResourceIds.profileAvatar;
            CircleImageView imgBonus = ViewBindings.findChildViewById(rootView, id);
            if (imgBonus == null) {
                break missingId;
            }

            // The root cast happens only after all child lookups have passed. A root of another
            // type then throws ClassCastException rather than the missing-view exception.
            return new ProfileCardBinding((MaterialCardView) rootView, titleText, subtitleText,
                    cardCode, nameText, contentLayout, infoLayout, badgeCard, imgBonus);
        }
        // id is the last one assigned before the break, which is the first view found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
