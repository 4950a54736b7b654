/*
 * Gives typed access to the item_review_card layout. inflate builds it and passes the root to
 * bind, which finds the five child views by id and wraps them with the root. The lookups run in
 * field order and stop at the first id that is missing, which is then named in the thrown
 * NullPointerException. A holder only exists once every view was found and the root was cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.garvenor.dornet.ui.widget.RatingView;

/**
 * Holds one review of a point: the reviewer, the date, the text and the rating.
 */
public final class ReviewItemBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull LinearLayout reviewContainer;

    public final @NonNull TextView reviewerName;

    public final @NonNull TextView reviewDate;

    public final @NonNull RatingView ratingBar;

    public final @NonNull TextView reviewText;

    private ReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout reviewContainer, @NonNull TextView reviewerName, @NonNull TextView reviewDate, @NonNull RatingView ratingBar, @NonNull TextView reviewText) {
        this.rootView = rootView;
        this.reviewContainer = reviewContainer;
        this.reviewerName = reviewerName;
        this.reviewDate = reviewDate;
        this.ratingBar = ratingBar;
        this.reviewText = reviewText;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to get layout params, then attaches afterwards when asked, so
     * the view is added at most once. attachToParent true requires a non-null parent, because
     * addView is called on it.
     */
    public static @NonNull ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_review_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ReviewItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id pointing at the absent
        // view, e.g. R.id.reviewDate when only the date view is missing while the container and
        // name were found.
        missingId: {
            id = R.id.reviewContainer;
            LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewContainer == null) {
                break missingId;
            }

            id = R.id.reviewerName;
            TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
            if (reviewerName == null) {
                break missingId;
            }

            id = R.id.reviewDate;
            TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
            if (reviewDate == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.reviewText;
            TextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five children were found.
            return new ReviewItemBinding((ConstraintLayout) rootView, reviewContainer, reviewerName, reviewDate, ratingBar, reviewText);
        }
        // The numeric id becomes its resource name here, so the message reads like
        // "<package>:id/reviewText" rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
