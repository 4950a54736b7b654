/*
 * Binds the card item layout, whose root ConstraintLayout fills two fields, plus three required
 * children found by ID. inflateWithParent inflates the layout, optionally attaches it, and hands
 * the view to bind. bind casts the root first, then checks the thumbnail, title and card view in
 * that order. It throws on the first missing one before it constructs the binding.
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

import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * newIndicator and getRoot return the same ConstraintLayout, so changes made through either act
 * on one view.
 */
public final class CardItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout newIndicator;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final MaterialCardView cardView;

    private CardItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout newIndicator,
            @NonNull ImageView thumbnail,
            @NonNull TextView titleText,
            @NonNull MaterialCardView cardView
    ) {
        this.rootLayout = root;
        this.newIndicator = newIndicator;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.cardView = cardView;
    }

    @NonNull @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardItemBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, comes back and is passed to
        // bind. A non-null parent still supplies the root's layout params.
        View v = inflater.inflate(ResourceIdsFirst.cardItem, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * Only three IDs are searched. newIndicator gets no lookup of its own, so no missing-view
     * check applies to it.
     */
    @NonNull
    public static CardItemBinding bind(@NonNull android.view.View root) {
        // The root layout doubles as the content layout.
        ConstraintLayout container = (ConstraintLayout) root;

        int id_thumbnail = ResourceIds.thumbnail;
        // findChildViewById searches root's descendants for the ID. A null result ends bind with
        // an exception whose text carries the resource name of the ID.
        ImageView thumb = (ImageView) ViewBindings.findChildViewById(root, id_thumbnail);
        if (thumb == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            root.getResources().getResourceName(id_thumbnail)
            );
        }

        // Runs only if the thumbnail was found, so a layout missing several views reports only the
        // earliest one in this order.
        int id_title = ResourceIds.cardTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id_title);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            root.getResources().getResourceName(id_title)
            );
        }

        int id_cardView = ResourceIds.itemCard;
        // The cast requires the view at itemCard to be a MaterialCardView or a subclass, or a
        // ClassCastException is thrown.
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(root, id_cardView);
        if (cardView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            root.getResources().getResourceName(id_cardView)
            );
        }

        // container is passed twice, filling both rootLayout and newIndicator. A root that is not
        // a ConstraintLayout would already have failed at the earlier cast.
        return new CardItemBinding(container, container, thumb, title, cardView);
    }
}
