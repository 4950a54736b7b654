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

    public final TextView badgeText;

    public final LinearLayout itemLayout;

    public final ImageView itemImage;

    public final TextView itemTitle;

    public final MaterialCardView itemCard;

    private CardRowBinding(MaterialCardView rootView, TextView badgeText, LinearLayout itemLayout, ImageView itemImage, TextView itemTitle, MaterialCardView itemCard) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.itemLayout = itemLayout;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.itemCard = itemCard;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Looks up four children. The root is not looked up but cast, so it must be a MaterialCardView
     * or the cast throws ClassCastException rather than the missing-view error.
     */
    public static CardRowBinding bind(View rootView) {
        int id = ResourceIds.badgeText;
        TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (badgeText != null) {
            id = ResourceIds.itemLayout;
            LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemLayout != null) {
                id = ResourceIds.itemImage;
                ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (itemImage != null) {
                    id = ResourceIds.itemTitle;
                    TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (itemTitle != null) {
                        // The root card is also exposed as a field of its own.
                        MaterialCardView itemCard = (MaterialCardView) rootView;
                        // getRoot and itemCard return the same object. itemCard has no check of
                        // its own, so it can never be the reported missing view.
                        return new CardRowBinding(itemCard, badgeText, itemLayout, itemImage, itemTitle, itemCard);
                    }
                }
            }
        }
        // id holds the last looked-up ID, which is the first one found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the card itself rather than parent.
        View root = inflater.inflate(ResourceIdsFirst.card_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
