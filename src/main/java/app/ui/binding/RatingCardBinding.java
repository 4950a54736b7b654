/*
 * Binds the rating card layout. It collects a title, a nested card, value, count and date texts, a
 * RatingView and two more texts. inflate creates the tree, and bind resolves the children in a
 * fixed order. The root ConstraintLayout is stored twice, as root and as contentLayout. A binding
 * exists only when every lookup succeeded; otherwise bind throws with the missing view's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.ui.widget.RatingView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class RatingCardBinding implements ViewBinding {
    /**
     * Same object as contentLayout: bind passes the cast root into both constructor slots.
     */
    private final ConstraintLayout root;
    public final TextView titleText;
    public final CardView ratingCard;
    public final TextView valueText;
    public final TextView countText;
    public final TextView dateText;
    public final ConstraintLayout contentLayout;
    public final RatingView ratingView;
    public final TextView noteText;
    public final TextView detailText;

    private RatingCardBinding(ConstraintLayout root, TextView titleText, CardView ratingCard,
            TextView valueText, TextView countText, TextView dateText, ConstraintLayout contentLayout,
            RatingView ratingView, TextView noteText, TextView detailText) {
        this.root = root;
        this.titleText = titleText;
        this.ratingCard = ratingCard;
        this.valueText = valueText;
        this.countText = countText;
        this.dateText = dateText;
        this.contentLayout = contentLayout;
        this.ratingView = ratingView;
        this.noteText = noteText;
        this.detailText = detailText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This is the only inflate form, so callers always pass a parent argument. It may be null only
     * when attachToParent is false, because addView is then skipped.
     */
    public static RatingCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.rating_card, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static RatingCardBinding bind(View rootView) {
        int id;
        // id is updated before each search, so a break leaves it on the failed ID. For example, if
        // date_text is absent, rating_view, note_text and rating_detail_text are never searched,
        // and date_text is the view named.
        missingId: {
            id = ResourceIds.rating_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = ResourceIds.rating_card;
            CardView ratingCard = ViewBindings.findChildViewById(rootView, id);
            if (ratingCard == null) break missingId;

            id = ResourceIds.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            id = ResourceIds.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) break missingId;

            id = ResourceIds.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) break missingId;

            // contentLayout is the root itself, taken by cast instead of a search. A root that is
            // not a ConstraintLayout throws ClassCastException here, after the first five children
            // have been found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.rating_view;
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) break missingId;

            id = ResourceIds.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) break missingId;

            id = ResourceIds.rating_detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) break missingId;

            // contentLayout fills both the root and the contentLayout parameters, so getRoot() and
            // contentLayout return the same view.
            return new RatingCardBinding(contentLayout, titleText, ratingCard, valueText, countText, dateText, contentLayout, ratingView, noteText, detailText);
        }
        // A required child view was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
