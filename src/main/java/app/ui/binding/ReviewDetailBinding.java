/*
 * Binds the list_item layout, a ConstraintLayout root holding cards, buttons, images, text labels,
 * a rating group, a toolbar and an included header. bind looks up twenty-five children in a fixed
 * order, with one nested null check each. The included header is found as a plain View and wrapped
 * in its own CardHeaderBinding. The first absent ID stops the lookups and is named in a
 * NullPointerException; otherwise every field is set. inflate creates the tree and passes it to
 * bind, and the one-argument inflate does the same with no parent.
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.garvenor.dornet.ui.widget.RatingView;

public final class ReviewDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as the AndroidX CardView, unlike the MaterialCardView fields in the other bindings
     * here. The cast in bind must match the view class declared in the layout.
     */
    public final CardView detailCard;

    /**
     * primaryButton and secondaryButton are separate lookups. bind checks neither one's position
     * in buttonRow.
     */
    public final MaterialButton primaryButton;

    public final LinearLayout buttonRow;

    /**
     * headerImage, iconImage, infoImage, infoSecondaryImage and statusImage are five independent
     * ImageView lookups. Each is read from the ID of the same name and null-checked on its own.
     */
    public final ImageView headerImage;

    public final ImageView iconImage;

    public final LinearLayout iconRow;

    public final ImageView infoImage;

    public final ImageView infoSecondaryImage;

    public final LinearLayout infoLayout;

    /**
     * detailsLayout and infoLayout are distinct views, and nothing here checks how they nest.
     */
    public final LinearLayout detailsLayout;

    /**
     * labelText and labelSecondaryText are read in that order, so labelText is reported first when
     * both are absent.
     */
    public final TextView labelText;

    public final TextView labelSecondaryText;

    /**
     * ratingLayout and ratingContainer are two lookups of different classes, LinearLayout and
     * ConstraintLayout. bind does not check that one holds the other.
     */
    public final LinearLayout ratingLayout;

    public final ConstraintLayout ratingContainer;

    /**
     * RatingView is a custom widget class. bind only finds and casts it and sets nothing on it.
     */
    public final RatingView ratingView;

    /**
     * ratingText, ratingCountText, ratingSummaryText and ratingHintText are read in that order, so
     * the first absent one among them is the one reported.
     */
    public final TextView ratingText;

    public final TextView ratingCountText;

    public final TextView ratingSummaryText;

    public final TextView ratingHintText;

    /**
     * Not a view but the binding of the included header. CardHeaderBinding.bind builds it from the
     * view found under headerInclude, and the header's children are reached through this object.
     */
    public final CardHeaderBinding header;

    public final MaterialButton secondaryButton;

    public final ImageView statusImage;

    /**
     * Read from the toolbar ID that ListScreenBinding also uses. Each lookup searches only under
     * its own root.
     */
    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    /**
     * A child of the root found by ID, not the root itself, which getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Called only from bind once all twenty-five lookups succeed. Parameters follow the lookup
     * order, with header placed between ratingHintText and secondaryButton to match it.
     */
    private ReviewDetailBinding(ConstraintLayout rootView, CardView detailCard, MaterialButton primaryButton,
            LinearLayout buttonRow, ImageView headerImage, ImageView iconImage, LinearLayout iconRow,
            ImageView infoImage, ImageView infoSecondaryImage, LinearLayout infoLayout, LinearLayout detailsLayout,
            TextView labelText, TextView labelSecondaryText, LinearLayout ratingLayout,
            ConstraintLayout ratingContainer, RatingView ratingView, TextView ratingText, TextView ratingCountText,
            TextView ratingSummaryText, TextView ratingHintText, CardHeaderBinding header,
            MaterialButton secondaryButton, ImageView statusImage, Toolbar toolbar, TextView toolbarTitle,
            ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.detailCard = detailCard;
        this.primaryButton = primaryButton;
        this.buttonRow = buttonRow;
        this.headerImage = headerImage;
        this.iconImage = iconImage;
        this.iconRow = iconRow;
        this.infoImage = infoImage;
        this.infoSecondaryImage = infoSecondaryImage;
        this.infoLayout = infoLayout;
        this.detailsLayout = detailsLayout;
        this.labelText = labelText;
        this.labelSecondaryText = labelSecondaryText;
        this.ratingLayout = ratingLayout;
        this.ratingContainer = ratingContainer;
        this.ratingView = ratingView;
        this.ratingText = ratingText;
        this.ratingCountText = ratingCountText;
        this.ratingSummaryText = ratingSummaryText;
        this.ratingHintText = ratingHintText;
        this.header = header;
        this.secondaryButton = secondaryButton;
        this.statusImage = statusImage;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root cast in bind. It is the view that inflate created or that the caller
        // passed to bind.
        return rootView;
    }

    /**
     * Each step assigns id before its lookup, so a failure anywhere leaves id at the failing ID.
     * For example, if ratingView is absent but the fourteen views before it exist, the checks stop
     * there and the exception names ratingView. Later views such as toolbar are never looked up.
     */
    public static ReviewDetailBinding bind(View rootView) {
        int id = ResourceIds.detailCard;
        // Casts run as each view is found. A view of the wrong class under an ID throws
        // ClassCastException at that step, before any later ID is checked.
        CardView detailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (detailCard != null) {
            id = ResourceIds.primaryButton;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = ResourceIds.buttonRow;
                LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (buttonRow != null) {
                    id = ResourceIds.headerImage;
                    ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (headerImage != null) {
                        id = ResourceIds.iconImage;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = ResourceIds.iconRow;
                            LinearLayout iconRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (iconRow != null) {
                                id = ResourceIds.infoImage;
                                ImageView infoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (infoImage != null) {
                                    id = ResourceIds.infoSecondaryImage;
                                    ImageView infoSecondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (infoSecondaryImage != null) {
                                        id = ResourceIds.infoLayout;
                                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (infoLayout != null) {
                                            id = ResourceIds.detailsLayout;
                                            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (detailsLayout != null) {
                                                id = ResourceIds.labelText;
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                    id = ResourceIds.labelSecondaryText;
                                                    TextView labelSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelSecondaryText != null) {
                                                        id = ResourceIds.ratingLayout;
                                                        LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (ratingLayout != null) {
                                                            id = ResourceIds.ratingContainer;
                                                            ConstraintLayout ratingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (ratingContainer != null) {
                                                                id = ResourceIds.ratingView;
                                                                // Cast to RatingView, so the layout must declare
                                                                // that class under the ratingView ID for the cast to
                                                                // succeed.
                                                                RatingView ratingView = (RatingView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ratingView != null) {
                                                                    id = ResourceIds.ratingText;
                                                                    TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ratingText != null) {
                                                                        id = ResourceIds.ratingCountText;
                                                                        TextView ratingCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ratingCountText != null) {
                                                                            id = ResourceIds.ratingSummaryText;
                                                                            TextView ratingSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ratingSummaryText != null) {
                                                                                id = ResourceIds.ratingHintText;
                                                                                TextView ratingHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ratingHintText != null) {
                                                                                    id = ResourceIds.headerInclude;
                                                                                    // The include is kept as a plain View so that
                                                                                    // CardHeaderBinding.bind can resolve its children.
                                                                                    // Only its presence is checked here.
                                                                                    View headerView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (headerView != null) {
                                                                                        // Any checks on the include's children are left to
                                                                                        // CardHeaderBinding.bind. id still holds
                                                                                        // headerInclude while that call runs and moves on to
                                                                                        // secondaryButton only afterwards.
                                                                                        CardHeaderBinding header = CardHeaderBinding.bind(headerView);
                                                                                        id = ResourceIds.secondaryButton;
                                                                                        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (secondaryButton != null) {
                                                                                            id = ResourceIds.statusImage;
                                                                                            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (statusImage != null) {
                                                                                                id = ResourceIds.toolbar;
                                                                                                // Cast to the AppCompat Toolbar class imported
                                                                                                // above, not the platform Toolbar.
                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toolbar != null) {
                                                                                                    id = ResourceIds.toolbarTitle;
                                                                                                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbarTitle != null) {
                                                                                                        id = ResourceIds.contentLayout;
                                                                                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (contentLayout != null) {
                                                                                                            // The root is cast to ConstraintLayout only here. A
                                                                                                            // root of another class therefore fails with
                                                                                                            // ClassCastException after all lookups, instead of
                                                                                                            // with the missing-view message.
                                                                                                            return new ReviewDetailBinding((ConstraintLayout) rootView, detailCard, primaryButton, buttonRow, headerImage, iconImage, iconRow, infoImage, infoSecondaryImage, infoLayout, detailsLayout, labelText, labelSecondaryText, ratingLayout, ratingContainer, ratingView, ratingText, ratingCountText, ratingSummaryText, ratingHintText, header, secondaryButton, statusImage, toolbar, toolbarTitle, contentLayout);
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
        // Reached from any of the twenty-five failed checks. getResourceName expands id into its
        // full resource name for the message; for example, it names contentLayout when only that
        // last lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false. The root then has no LayoutParams built from its layout_
     * attributes until a container adds it.
     */
    public static ReviewDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so a parent only supplies layout params.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(ResourceIdsFirst.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
