/*
 * Binds an inflated layout with a LinearLayout root to five typed descendants: a card, an image,
 * two side layouts and a label. inflate creates the tree and passes it to bind. bind fetches each
 * view by ID in a fixed order and throws on the first missing one, before the constructor stores
 * them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for {@code card_split.xml}.
 */
public final class CardSplitBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Found by ID among the descendants rather than taken from the root, so this card is nested
     * inside the LinearLayout.
     */
    public final MaterialCardView cardView;
    public final ImageView imageView;
    /**
     * Holds the view with ID leftLayout. The field name does not follow the ID.
     */
    public final LinearLayout lytDocuments;
    public final LinearLayout rightLayout;
    /**
     * Read from the ID bottomLabelText, which CardDetailBinding2 also uses for its dateText.
     */
    public final TextView labelText;

    private CardSplitBinding(LinearLayout root, MaterialCardView cardView, ImageView imageView,
            LinearLayout lytDocuments, LinearLayout rightLayout, TextView labelText) {
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.lytDocuments = lytDocuments;
        this.rightLayout = rightLayout;
        this.labelText = labelText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is cardView, iconImage, leftLayout, rightLayout, then bottomLabelText. With
     * both leftLayout and rightLayout missing, the exception names leftLayout. The final cast of
     * view to LinearLayout throws ClassCastException for any other root type.
     */
    public static CardSplitBinding bind(View view) {
        int id = R.id.cardView;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.iconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.leftLayout;
        LinearLayout lytDocuments = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (lytDocuments == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.rightLayout;
        LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.bottomLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new CardSplitBinding((LinearLayout) view, cardView, imageView, lytDocuments, rightLayout, labelText);
    }

    /**
     * Inflating unattached keeps the returned view the layout root that bind needs, while a
     * non-null parent still supplies its layout params. The view is added to parent only when
     * attachToParent is true, and a null parent then throws at addView.
     */
    public static CardSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_split, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
