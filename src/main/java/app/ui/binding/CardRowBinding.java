/*
 * Holds typed references to the views of the card_row layout, whose root is a MaterialCardView.
 * inflate creates the view tree and hands it to bind. bind looks up four children by ID in a fixed
 * order and stops at the first one that is absent, throwing with its name; otherwise it builds the
 * binding with every child field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.card.MaterialCardView;

public final class CardRowBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView label;

    public final LinearLayout itemLayout;

    public final ImageView itemImage;

    public final TextView caption;

    public final MaterialCardView innerCard;

    private CardRowBinding(MaterialCardView rootView, TextView label, LinearLayout itemLayout, ImageView itemImage, TextView caption, MaterialCardView innerCard) {
        this.rootView = rootView;
        this.label = label;
        this.itemLayout = itemLayout;
        this.itemImage = itemImage;
        this.caption = caption;
        this.innerCard = innerCard;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CardRowBinding bind(View rootView) {
        // id always holds the last ID tried, so the throw below reports that one. For example,
        // with no itemImage child the checks stop at that step and the message names
        // ResourceIds.itemImage.
        int id = ResourceIds.badgeText;
        // label is read from the badgeText ID and caption from itemTitle. Each cast throws
        // ClassCastException if the layout uses another view class under that ID.
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = ResourceIds.itemLayout;
            LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemLayout != null) {
                id = ResourceIds.itemImage;
                ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (itemImage != null) {
                    id = ResourceIds.itemTitle;
                    TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (caption != null) {
                        // The root card is also exposed as a field of its own.
                        MaterialCardView innerCard = (MaterialCardView) rootView;
                        // getRoot and innerCard return the same object. innerCard has no check of
                        // its own, so it can never be the reported missing view.
                        return new CardRowBinding(innerCard, label, itemLayout, itemImage, caption, innerCard);
                    }
                }
            }
        }
        // Reached only when one lookup returned null. getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params for the root; attaching is done by hand below. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(ResourceIdsFirst.card_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
