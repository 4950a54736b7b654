/*
 * Binds a rating form rooted at a FrameLayout to seven required descendants, among them a
 * RatingBar and a FixedTextInputEditText. inflate produces the tree and calls bind, which resolves
 * each ID in turn and throws on the first one absent. The constructor just stores the results. The
 * binding only reads views; it sets no listeners or values on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

/**
 * View binding for {@code frame_rating_form.xml}.
 */
public final class FrameRatingFormBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * Filled from ratingTitleText. subtitleText, imageView and inputEdit likewise come from
     * secondaryText, ratingImage and ratingInput.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView imageView;
    /**
     * The ID container is also used by InfoRowBinding. Each binding searches only below its own
     * root, so the same ID in two layouts does not clash.
     */
    public final LinearLayout container;
    public final TextView captionText;
    public final RatingBar ratingBar;
    public final FixedTextInputEditText inputEdit;

    private FrameRatingFormBinding(FrameLayout root, TextView titleText, TextView subtitleText, ImageView imageView,
            LinearLayout container, TextView captionText, RatingBar ratingBar, FixedTextInputEditText inputEdit) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.container = container;
        this.captionText = captionText;
        this.ratingBar = ratingBar;
        this.inputEdit = inputEdit;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The seven lookups run in field order, so with captionText and ratingBar both missing, the
     * message names captionText. A view whose class does not fit the field type, such as a SeekBar
     * under the ratingBar ID, throws ClassCastException instead of NullPointerException.
     */
    public static FrameRatingFormBinding bind(View view) {
        int id = R.id.ratingTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.secondaryText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ratingImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.captionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ratingBar;
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
        if (ratingBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.ratingInput;
        FixedTextInputEditText inputEdit = (FixedTextInputEditText) ViewBindings.findChildViewById(view, id);
        if (inputEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new FrameRatingFormBinding((FrameLayout) view, titleText, subtitleText, imageView, container, captionText, ratingBar, inputEdit);
    }

    /**
     * Inflation is unattached so bind receives the FrameLayout rather than the parent. A non-null
     * parent still shapes the root's layout params, and addView attaches the view only on request.
     */
    public static FrameRatingFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frame_rating_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
