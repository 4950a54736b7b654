/*
 * Holds typed references to the SwipeRefreshLayout at the root of a layout and to thirty-six views
 * found inside it, plus a second field that is the root itself. inflate creates the tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and casts the root
 * once, partway through, for refreshLayout. It then either builds the holder through the private
 * constructor or throws naming the first id it could not resolve. No instance exists with an
 * unresolved field, and the class keeps references only, with getRoot as its one accessor beyond
 * the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.garvenor.dornet.ui.widget.RatingView;
import com.garvenor.dornet.utils.ChipRecyclerView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

/**
 * Every field is final and assigned once by the constructor, so a binding stays bound to the tree
 * it was created from.
 */
public final class SwipeListBinding implements ViewBinding {
    /**
     * Same object as refreshLayout: bind produces both by casting the one view it receives.
     */
    private final @NonNull SwipeRefreshLayout rootView;

    /**
     * Public fields are read directly; after bind returns none is null, because any failed lookup
     * throws before construction.
     */
    public final @NonNull TextView headerText;

    public final @NonNull MaterialButton actionButton;

    public final @NonNull TextView summaryText;

    public final @NonNull ChipRecyclerView chipList;

    public final @NonNull TextView priceText;

    public final @NonNull TextView addressText;

    public final @NonNull TextView phoneText;

    public final @NonNull LinearLayout infoRow;

    public final @NonNull TextView dateText;

    public final @NonNull TextView timeText;

    public final @NonNull RatingView ratingView;

    public final @NonNull RecyclerView itemList;

    public final @NonNull TextView noteText;

    public final @NonNull TextView nameText;

    public final @NonNull TextView codeText;

    public final @NonNull ImageView coverImage;

    public final @NonNull ImageView avatarImage;

    public final @NonNull ImageView badgeImage;

    public final @NonNull TextView statusText;

    public final @NonNull RatingBar ratingBar;

    public final @NonNull MaterialCardView detailCard;

    public final @NonNull TextView locationText;

    public final @NonNull LinearLayout buttonRow;

    public final @NonNull LinearLayout footerRow;

    public final @NonNull CardView firstCard;

    public final @NonNull CardView secondCard;

    public final @NonNull CardView thirdCard;

    public final @NonNull NestedScrollView scrollContainer;

    /**
     * Not a child view: bind fills it with the root cast to SwipeRefreshLayout, so this field and
     * getRoot return the same object.
     */
    public final @NonNull SwipeRefreshLayout refreshLayout;

    public final @NonNull TabLayout tabLayout;

    public final @NonNull Toolbar toolbar;

    public final @NonNull TextView titleLabel;

    public final @NonNull TextView subtitleLabel;

    public final @NonNull TextView detailLabel;

    public final @NonNull TextView amountText;

    public final @NonNull TextView totalText;

    /**
     * Last lookup in bind's order; a missing pager is reported only if all thirty-five earlier
     * lookups succeeded.
     */
    public final @NonNull ViewPager pager;

    /**
     * Private, so bind is the only way in; it takes rootView and refreshLayout separately even
     * though bind passes the same object for both, and stores each argument without checks.
     */
    private SwipeListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView headerText,
        @NonNull MaterialButton actionButton, @NonNull TextView summaryText,
        @NonNull ChipRecyclerView chipList, @NonNull TextView priceText,
        @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull LinearLayout infoRow,
        @NonNull TextView dateText, @NonNull TextView timeText, @NonNull RatingView ratingView,
        @NonNull RecyclerView itemList, @NonNull TextView noteText, @NonNull TextView nameText,
        @NonNull TextView codeText, @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
        @NonNull ImageView badgeImage, @NonNull TextView statusText, @NonNull RatingBar ratingBar,
        @NonNull MaterialCardView detailCard, @NonNull TextView locationText,
        @NonNull LinearLayout buttonRow, @NonNull LinearLayout footerRow, @NonNull CardView firstCard,
        @NonNull CardView secondCard, @NonNull CardView thirdCard,
        @NonNull NestedScrollView scrollContainer, @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView titleLabel,
        @NonNull TextView subtitleLabel, @NonNull TextView detailLabel, @NonNull TextView amountText,
        @NonNull TextView totalText, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.summaryText = summaryText;
        this.chipList = chipList;
        this.priceText = priceText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.infoRow = infoRow;
        this.dateText = dateText;
        this.timeText = timeText;
        this.ratingView = ratingView;
        this.itemList = itemList;
        this.noteText = noteText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.ratingBar = ratingBar;
        this.detailCard = detailCard;
        this.locationText = locationText;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.amountText = amountText;
        this.totalText = totalText;
        this.pager = pager;
    }

    @Override
    public @NonNull SwipeRefreshLayout getRoot() {
        // Returns the view given to bind, so edits through it act on the live hierarchy.
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is not
     * attached; the caller must add getRoot to a container itself.
     */
    public static @NonNull SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is added to it by
     * addView.
     */
    public static @NonNull SwipeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root instead of parent, while a
        // non-null parent still supplies layout params for it.
        View root = inflater.inflate(ResourceIdsFirst.n, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the inflated root as the value passed on to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a SwipeRefreshLayout root holding all thirty-six required ids beneath it; lookups
     * run in the order written, and binding the same tree twice gives two holders over the same
     * views.
     */
    public static @NonNull SwipeListBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        // For example, if the first eleven lookups succeed and the one for itemList fails, id
        // holds that twelfth id. The other twenty-four lookups are skipped and control falls past
        // the return to the exception, so only the first absent view is named.
        missingId: {
            id = ResourceIds.B0;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ResourceIds.Q4;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.R4;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = ResourceIds.S4;
            // The local's declared type drives the unchecked generic cast, so a view with this id
            // that is not a ChipRecyclerView throws ClassCastException here rather than the
            // missing-view error.
            ChipRecyclerView chipList = ViewBindings.findChildViewById(rootView, id);
            if (chipList == null) {
                break missingId;
            }

            id = ResourceIds.T4;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.U4;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = ResourceIds.V4;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = ResourceIds.W4;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            id = ResourceIds.X4;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.Y4;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIds.Z4;
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = ResourceIds.a5;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.b5;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ResourceIds.c5;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.d5;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = ResourceIds.w7;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = ResourceIds.I7;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.U7;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.p8;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.E8;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ResourceIds.F8;
            MaterialCardView detailCard = ViewBindings.findChildViewById(rootView, id);
            if (detailCard == null) {
                break missingId;
            }

            id = ResourceIds.G8;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = ResourceIds.I9;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = ResourceIds.C9;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = ResourceIds.ka;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ResourceIds.oa;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ResourceIds.sa;
            CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = ResourceIds.Fa;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and id is not updated. If rootView is not a
            // SwipeRefreshLayout, this throws ClassCastException after twenty-eight successful
            // lookups and before the remaining eight, never reaching the missing-view path.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = ResourceIds.Be;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The same id constant serves the toolbar in AccountFormBinding and
            // TextInputPairBinding; since the search runs under this rootView, each binding finds
            // its own toolbar.
            id = ResourceIds.Kf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This id constant is also shared with the other two bindings, where it resolves to
            // their primaryText and titleText under their own roots.
            id = ResourceIds.Mf;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = ResourceIds.og;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = ResourceIds.Eg;
            TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) {
                break missingId;
            }

            id = ResourceIds.Fg;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResourceIds.Kg;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = ResourceIds.gh;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only when all thirty-six lookups succeeded; this second cast of rootView
            // cannot fail, since the earlier cast for refreshLayout would already have thrown.
            return new SwipeListBinding((SwipeRefreshLayout) rootView, headerText, actionButton,
                summaryText, chipList, priceText, addressText, phoneText, infoRow, dateText,
                timeText, ratingView, itemList, noteText, nameText, codeText, coverImage, avatarImage,
                badgeImage, statusText, ratingBar, detailCard, locationText, buttonRow, footerRow,
                firstCard, secondCard, thirdCard, scrollContainer, refreshLayout, tabLayout, toolbar,
                titleLabel, subtitleLabel, detailLabel, amountText, totalText, pager);
        }
        // id still holds the value from the failed lookup; getResourceName renders it as
        // package:type/entry and throws Resources.NotFoundException instead if these resources do
        // not know it.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates unchanged to the caller of bind or inflate, and no partly
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
