package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so every public field is non-null once bind returns.
 */
public final class DashboardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton confirmButton;

    public final ImageView closeImage;

    public final LinearLayout cardsLayout;

    /**
     * firstCard, secondCard and thirdCard are each looked up from the root separately. bind does
     * not check that they sit inside cardsLayout.
     */
    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final MaterialCardView thirdCard;

    public final TextView cardsTitle;

    public final TextView headerText;

    public final ProgressBar progressBar;

    public final ConstraintLayout progressLayout;

    /**
     * primaryList and secondaryList are two distinct lookups. Neither is given an adapter or
     * layout manager here.
     */
    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final TextView summaryText;

    public final TextView footerText;

    public final TextView footerSecondaryText;

    private DashboardBinding(ConstraintLayout rootView, MaterialButton confirmButton,
            ImageView closeImage, LinearLayout cardsLayout,
            MaterialCardView firstCard, MaterialCardView secondCard,
            MaterialCardView thirdCard, TextView cardsTitle,
            TextView headerText, ProgressBar progressBar, ConstraintLayout progressLayout,
            RecyclerView primaryList, RecyclerView secondaryList,
            TextView summaryText, TextView footerText, TextView footerSecondaryText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.cardsLayout = cardsLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.cardsTitle = cardsTitle;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.summaryText = summaryText;
        this.footerText = footerText;
        this.footerSecondaryText = footerSecondaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves fifteen child views in field order and stops at the first absent one. The root must
     * be a ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    public static DashboardBinding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it still holds the ID of the
        // view that was not found. Only that first missing view is reported.
        int id = ResourceIds.confirmButton;
        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = ResourceIds.closeImage;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                id = ResourceIds.cardsLayout;
                LinearLayout cardsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (cardsLayout != null) {
                    id = ResourceIds.firstCard;
                    MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (firstCard != null) {
                        id = ResourceIds.secondCard;
                        MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (secondCard != null) {
                            id = ResourceIds.thirdCard;
                            MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (thirdCard != null) {
                                id = ResourceIds.cardsTitle;
                                TextView cardsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (cardsTitle != null) {
                                    id = ResourceIds.headerText;
                                    TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (headerText != null) {
                                        id = ResourceIds.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = ResourceIds.progressLayout;
                                            ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (progressLayout != null) {
                                                id = ResourceIds.primaryList;
                                                RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (primaryList != null) {
                                                    id = ResourceIds.secondaryList;
                                                    RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondaryList != null) {
                                                        id = ResourceIds.summaryText;
                                                        TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (summaryText != null) {
                                                            id = ResourceIds.footerText;
                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (footerText != null) {
                                                                id = ResourceIds.footerSecondaryText;
                                                                TextView footerSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerSecondaryText != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null.
                                                                    return new DashboardBinding((ConstraintLayout) rootView, confirmButton, closeImage, cardsLayout, firstCard, secondCard, thirdCard, cardsTitle, headerText, progressBar, progressLayout, primaryList, secondaryList, summaryText, footerText, footerSecondaryText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed. getResourceName turns the ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DashboardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than parent. parent
        // only supplies layout params.
        View root = inflater.inflate(ResourceIdsFirst.dashboard, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout that fails binding stays attached to parent.
        return bind(root);
    }
}
