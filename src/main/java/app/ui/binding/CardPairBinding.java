/*
 * Gives typed, non-null references to the views of the card_pair layout, so callers avoid repeated
 * lookups. inflate creates the view tree and passes its root to bind. bind fetches each required
 * child by id in a fixed order and either returns a fully filled binding or throws, naming the
 * first id it could not find. The private root and the public innerLayout end up holding the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class CardPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView secondImage;

    private CardPairBinding(@NonNull ConstraintLayout root, @NonNull CardView firstCard,
            @NonNull CardView secondCard, @NonNull ImageView firstImage,
            @NonNull ConstraintLayout innerLayout, @NonNull TextView label,
            @NonNull ImageView secondImage) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstImage = firstImage;
        this.innerLayout = innerLayout;
        this.label = label;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params, while
        // the call still returns the inflated root rather than the parent. bind needs that root,
        // so attaching is done separately below.
        View root = inflater.inflate(ResourceIdsFirst.card_pair, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPairBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed and the
        // message below can name it.
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ResourceIds.first_card;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ResourceIds.second_card;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ResourceIds.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so this field is the root itself
            // rather than a looked-up child. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout innerLayout = (ConstraintLayout) rootView;

            id = ResourceIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ResourceIds.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            return new CardPairBinding((ConstraintLayout) rootView, firstCard, secondCard,
                    firstImage, innerLayout, label, secondImage);
        }
        // getResourceName returns the package:type/entry form, so a missing label view gives a
        // message ending in :id/label. An id unknown to the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
