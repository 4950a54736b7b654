/*
 * Inflates or wraps the road list layout and resolves eighteen required child views, from the
 * header and selector through the cards, chips and progress bar to the list, into public final
 * fields. Both inflate overloads create the tree and pass its root to bind, the only path to an
 * instance. bind searches for each ID in a fixed order and returns a complete binding only when
 * all are found; otherwise it throws, naming the first missing one. Each view is found separately
 * from the root, so how the views are nested in the layout does not affect the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds a road's point list: the category selector with its feature chips, the QR status card, the list, its progress and the filter button.
 */
public final class FragmentRoadListBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull LinearLayout layoutHeader;

    public final @NonNull ConstraintLayout selectorLayout;

    /**
     * cardPrimary, cardSecondary and qrCodeStatus are all MaterialCardViews, so mixing them up in
     * the constructor call would still compile.
     */
    public final @NonNull MaterialCardView cardPrimary;

    public final @NonNull TextView selectorText;

    public final @NonNull ImageView closeSelectorButton;

    /**
     * Plain View, like opacityThumb; only View methods apply without a cast.
     */
    public final @NonNull View dividerView;

    /**
     * Only the group is bound; its chips are not fields here, so code that reads them must go
     * through the group.
     */
    public final @NonNull ChipGroup chipGroup;

    public final @NonNull MaterialCardView cardSecondary;

    public final @NonNull TextView captionText;

    public final @NonNull TextView subtitleText;

    public final @NonNull MaterialCardView qrCodeStatus;

    public final @NonNull LinearLayout linearSelect;

    public final @NonNull View opacityThumb;

    /**
     * Found like any other view; this class never sets its visibility or progress.
     */
    public final @NonNull ProgressBar progressBar;

    public final @NonNull ImageView buttonFilter;

    public final @NonNull LinearLayout layoutBottom;

    public final @NonNull FrameLayout recyclerViewLayout;

    /**
     * Looked up last in bind, so when it is the only missing view every other lookup has already
     * succeeded before the throw.
     */
    public final @NonNull RecyclerView recyclerView;

    /**
     * Private; bind has checked every argument for null before calling it.
     */
    private FragmentRoadListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutHeader, @NonNull ConstraintLayout selectorLayout, @NonNull MaterialCardView cardPrimary, @NonNull TextView selectorText, @NonNull ImageView closeSelectorButton, @NonNull View dividerView, @NonNull ChipGroup chipGroup, @NonNull MaterialCardView cardSecondary, @NonNull TextView captionText, @NonNull TextView subtitleText, @NonNull MaterialCardView qrCodeStatus, @NonNull LinearLayout linearSelect, @NonNull View opacityThumb, @NonNull ProgressBar progressBar, @NonNull ImageView buttonFilter, @NonNull LinearLayout layoutBottom, @NonNull FrameLayout recyclerViewLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.selectorLayout = selectorLayout;
        this.cardPrimary = cardPrimary;
        this.selectorText = selectorText;
        this.closeSelectorButton = closeSelectorButton;
        this.dividerView = dividerView;
        this.chipGroup = chipGroup;
        this.cardSecondary = cardSecondary;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.qrCodeStatus = qrCodeStatus;
        this.linearSelect = linearSelect;
        this.opacityThumb = opacityThumb;
        this.progressBar = progressBar;
        this.buttonFilter = buttonFilter;
        this.layoutBottom = layoutBottom;
        this.recyclerViewLayout = recyclerViewLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same root object on each call.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing no parent and false, so the root is created without parent layout params.
     */
    public static @NonNull FragmentRoadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentRoadListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and addView attaches afterwards, so bind always receives this
        // layout's root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_road_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every step assigns id before searching, so a break leaves id on the failing view. The order
     * runs from layoutHeader to recyclerView, so with dividerView and progressBar both absent the
     * error names dividerView.
     */
    public static @NonNull FragmentRoadListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out jumps past the return to the error lines; reaching the return means all
        // eighteen views were found.
        missingId: {
            id = R.id.layoutHeader;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.selectorLayout;
            ConstraintLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectorLayout == null) {
                break missingId;
            }

            id = R.id.cardPrimary;
            MaterialCardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
            if (cardPrimary == null) {
                break missingId;
            }

            id = R.id.selectorText;
            TextView selectorText = ViewBindings.findChildViewById(rootView, id);
            if (selectorText == null) {
                break missingId;
            }

            id = R.id.closeSelectorButton;
            ImageView closeSelectorButton = ViewBindings.findChildViewById(rootView, id);
            if (closeSelectorButton == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.cardSecondary;
            MaterialCardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
            if (cardSecondary == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.qrCodeStatus;
            MaterialCardView qrCodeStatus = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeStatus == null) {
                break missingId;
            }

            id = R.id.linearSelect;
            LinearLayout linearSelect = ViewBindings.findChildViewById(rootView, id);
            if (linearSelect == null) {
                break missingId;
            }

            id = R.id.opacityThumb;
            View opacityThumb = ViewBindings.findChildViewById(rootView, id);
            if (opacityThumb == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.buttonFilter;
            ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonFilter == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.recyclerViewLayout;
            FrameLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments
            // are positional with runs of the same type, such as the three card views, so their
            // order must match the constructor exactly.
            return new FragmentRoadListBinding((ConstraintLayout) rootView, layoutHeader, selectorLayout, cardPrimary, selectorText, closeSelectorButton, dividerView, chipGroup, cardSecondary, captionText, subtitleText, qrCodeStatus, linearSelect, opacityThumb, progressBar, buttonFilter, layoutBottom, recyclerViewLayout, recyclerView);
        }
        // The label name is reused as a String, which Java allows; getResourceName gives the
        // package-qualified name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind ends here or in the return above, never with null, so callers need no null check on
        // its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
