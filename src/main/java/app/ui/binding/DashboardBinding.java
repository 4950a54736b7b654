/*
 * Binds the dashboard layout, whose root is a ConstraintLayout, to fifteen typed child fields.
 * bind checks the child IDs in a fixed order, with one nested null check per view. It either
 * constructs the binding with all of them or throws naming the first absent ID. inflate creates
 * the tree and delegates to bind. Several fields have names that differ from the IDs they are read
 * from, so the ID named in an error may not match the field a caller uses.
 */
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

public final class DashboardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Read from the confirmButton ID, not from an ID matching this field's name.
     */
    public final MaterialButton buttonAccountMoney;

    public final ImageView closeImage;

    /**
     * Read from the cardsLayout ID.
     */
    public final LinearLayout row;

    /**
     * textBlockMessage, cardClientAccounts and thirdCard are each looked up from the root separately. bind does
     * not check that they sit inside row.
     */
    public final MaterialCardView textBlockMessage;

    public final MaterialCardView cardClientAccounts;

    public final MaterialCardView thirdCard;

    public final TextView cardsTitle;

    /**
     * Read from the headerText ID.
     */
    public final TextView titleOne;

    /**
     * progressBar and progressLayout are separate lookups, and bind does not check that one
     * contains the other.
     */
    public final ProgressBar progressBar;

    public final ConstraintLayout progressLayout;

    /**
     * recyclerViewAccounts and secondaryList are two distinct lookups. Neither is given an adapter or
     * layout manager here.
     */
    public final RecyclerView recyclerViewAccounts;

    /**
     * Read from the secondaryList ID, while recyclerViewAccounts comes from primaryList.
     */
    public final RecyclerView secondaryList;

    /**
     * Read from the summaryText ID.
     */
    public final TextView subtitle;

    /**
     * textSingularAccountBalance is read from footerText and textSingularAccountContract from
     * footerSecondaryText.
     */
    public final TextView textSingularAccountBalance;

    public final TextView textSingularAccountContract;

    /**
     * Called only from bind, after every lookup has succeeded. The argument order follows the
     * lookup order in bind, so adding a view means changing both places in step.
     */
    private DashboardBinding(ConstraintLayout rootView, MaterialButton buttonAccountMoney,
            ImageView closeImage, LinearLayout row,
            MaterialCardView textBlockMessage, MaterialCardView cardClientAccounts,
            MaterialCardView thirdCard, TextView cardsTitle,
            TextView titleOne, ProgressBar progressBar, ConstraintLayout progressLayout,
            RecyclerView recyclerViewAccounts, RecyclerView secondaryList,
            TextView subtitle, TextView textSingularAccountBalance, TextView textSingularAccountContract) {
        this.rootView = rootView;
        this.buttonAccountMoney = buttonAccountMoney;
        this.closeImage = closeImage;
        this.row = row;
        this.textBlockMessage = textBlockMessage;
        this.cardClientAccounts = cardClientAccounts;
        this.thirdCard = thirdCard;
        this.cardsTitle = cardsTitle;
        this.titleOne = titleOne;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recyclerViewAccounts = recyclerViewAccounts;
        this.secondaryList = secondaryList;
        this.subtitle = subtitle;
        this.textSingularAccountBalance = textSingularAccountBalance;
        this.textSingularAccountContract = textSingularAccountContract;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received and cast; every child field lies below
        // it.
        return rootView;
    }

    /**
     * Every lookup goes through ViewBindings.findChildViewById, which searches the children of
     * rootView and not rootView itself. The order of the fifteen checks fixes which ID is reported
     * when several are absent. For example, with both closeImage and secondaryList absent, the
     * checks stop at closeImage and only that ID appears in the exception.
     */
    public static DashboardBinding bind(View rootView) {
        // id is reassigned just before each lookup, so at the throw it still holds the ID whose
        // lookup returned null.
        int id = ResourceIds.confirmButton;
        MaterialButton buttonAccountMoney = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonAccountMoney != null) {
            id = ResourceIds.closeImage;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                id = ResourceIds.cardsLayout;
                LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (row != null) {
                    id = ResourceIds.firstCard;
                    MaterialCardView textBlockMessage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (textBlockMessage != null) {
                        id = ResourceIds.secondCard;
                        MaterialCardView cardClientAccounts = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardClientAccounts != null) {
                            id = ResourceIds.thirdCard;
                            MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (thirdCard != null) {
                                id = ResourceIds.cardsTitle;
                                TextView cardsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (cardsTitle != null) {
                                    id = ResourceIds.headerText;
                                    TextView titleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleOne != null) {
                                        id = ResourceIds.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = ResourceIds.progressLayout;
                                            ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (progressLayout != null) {
                                                id = ResourceIds.primaryList;
                                                RecyclerView recyclerViewAccounts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerViewAccounts != null) {
                                                    id = ResourceIds.secondaryList;
                                                    RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondaryList != null) {
                                                        id = ResourceIds.summaryText;
                                                        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (subtitle != null) {
                                                            id = ResourceIds.footerText;
                                                            TextView textSingularAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textSingularAccountBalance != null) {
                                                                id = ResourceIds.footerSecondaryText;
                                                                TextView textSingularAccountContract = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textSingularAccountContract != null) {
                                                                    // The cast of rootView to ConstraintLayout happens
                                                                    // only here, after all lookups. A root of another
                                                                    // class with all children present therefore fails
                                                                    // with ClassCastException rather than the
                                                                    // missing-view message.
                                                                    return new DashboardBinding((ConstraintLayout) rootView, buttonAccountMoney, closeImage, row, textBlockMessage, cardClientAccounts, thirdCard, cardsTitle, titleOne, progressBar, progressLayout, recyclerViewAccounts, secondaryList, subtitle, textSingularAccountBalance, textSingularAccountContract);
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
        // getResourceName expands the failed id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DashboardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then attaches by hand, so a non-null parent supplies
        // layout params either way. A null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(ResourceIdsFirst.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
