/*
 * Gives typed access to the descendant views of an inflated card layout whose root is a
 * MaterialCardView. inflate builds the view tree and hands it to bind. bind looks up eleven
 * required descendants by ID, one after another, and fails on the first one that is absent. The
 * private constructor then stores the root and each view in final fields. Callers read the public
 * fields and getRoot, and nothing here changes after construction.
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
 * View binding for {@code card_detail.xml}. Provides
 * titleText, headerLayout, detailsLayout, actionsLayout, priceText, ratingText,
 * dateText and statusText.
 */
public final class CardDetailBinding2 implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the passed view to MaterialCardView, so a root of any
     * other type makes bind throw ClassCastException before this is set.
     */
    private final MaterialCardView root;

    /**
     * Filled from the descendant with ID detailTitleText. The field name differs from the ID, so
     * search the layout for detailTitleText when editing.
     */
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final TextView subtitleText;
    public final LinearLayout detailsLayout;
    /**
     * Looked up by the ID iconImage. iconEnd below comes from endIconImage.
     */
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final LinearLayout actionsLayout;
    public final TextView priceText;
    public final TextView ratingText;
    /**
     * Comes from the view with ID bottomLabelText, not from an ID named after the field.
     */
    public final TextView dateText;
    public final TextView statusText;

    private CardDetailBinding2(MaterialCardView root, TextView titleText, LinearLayout headerLayout, TextView subtitleText,
            LinearLayout detailsLayout, ImageView iconStart, ImageView iconEnd, LinearLayout actionsLayout,
            TextView priceText, TextView ratingText, TextView dateText, TextView statusText) {
        this.root = root;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.actionsLayout = actionsLayout;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches only the descendants
     * of view and never view itself. The lookups run in the order written, so if both ratingText
     * and statusText are absent, the exception names the ID of ratingText and the remaining IDs
     * are never checked. A descendant that has the right ID but a different class fails its cast
     * with ClassCastException instead.
     */
    public static CardDetailBinding2 bind(View view) {
        int id = R.id.detailTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            // getResourceName turns the numeric ID into its full resource name in
            // package:type/entry form, which is easier to trace than the integer.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.headerLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.detailSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.detailsLayout;
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (detailsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.iconImage;
        ImageView iconStart = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconStart == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.endIconImage;
        ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconEnd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.actionsLayout;
        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.priceText;
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ratingText;
        TextView ratingText = (TextView) ViewBindings.findChildViewById(view, id);
        if (ratingText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.bottomLabelText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.detailStatusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast happens only after every descendant was found, so a missing child is
        // reported ahead of a wrong root type.
        return new CardDetailBinding2((MaterialCardView) view, titleText, headerLayout, subtitleText, detailsLayout, iconStart,
                iconEnd, actionsLayout, priceText, ratingText, dateText, statusText);
    }

    /**
     * Inflates with attachToRoot false even when attaching. A non-null parent still supplies
     * layout params for the root, and the view is added by hand afterwards, so the returned view
     * is always the card itself and can go straight to bind. With attachToRoot true the inflater
     * would return the parent instead. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static CardDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_detail2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
