/*
 * Binds a card layout whose root is itself the MaterialCardView. It exposes that card twice, as
 * root and as cardView, alongside four required text views. inflate passes the inflated tree to
 * bind, which checks each descendant ID in turn and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for {@code card_text.xml}. Provides titleText,
 * subtitleText, valueText and footerText.
 */
public final class CardTextBinding implements ViewBinding {
    private final MaterialCardView root;

    /**
     * Same object as root, because bind passes one cast reference for both constructor parameters.
     */
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;

    private CardTextBinding(MaterialCardView root, MaterialCardView cardView, TextView titleText,
            TextView subtitleText, TextView valueText, TextView footerText) {
        this.root = root;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * The root is cast rather than looked up because ViewBindings.findChildViewById searches only
     * descendants and would not find the card itself. The cast comes after the titleText check, so
     * a missing titleText is reported before a root of the wrong type raises ClassCastException.
     */
    public static CardTextBinding bind(View view) {
        int id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        MaterialCardView cardView = (MaterialCardView) view;
        id = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.valueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Passing cardView twice is what makes root and cardView the same object.
        return new CardTextBinding(cardView, cardView, titleText, subtitleText, valueText, footerText);
    }

    /**
     * Inflates unattached so the call returns the card rather than the parent, then adds it to
     * parent only when asked. A null parent with attachToParent true throws NullPointerException
     * at addView.
     */
    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
