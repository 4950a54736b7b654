/*
 * Holds direct references to the views of a list screen whose root is itself a SwipeRefreshLayout.
 * inflate builds the layout from ResourceIdsFirst.list_layout, optionally attaches it, and passes
 * the inflated root to bind; the one-argument inflate is the unattached case. bind searches the
 * root's descendants for each required id in turn. It builds the binding only when all are found,
 * and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ListBinding implements ViewBinding {
    /**
     * The same object as the public swipeRefresh field; both come from the root view cast in bind.
     */
    private final SwipeRefreshLayout rootRefresh;
    /**
     * Bound from refresh_button.
     */
    public final MaterialButton buttonEvacuationMakeOrder;
    public final LinearLayout contentLayout;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    /**
     * Bound from list_third_card.
     */
    public final MaterialCardView conststraintUnconfirmed;
    /**
     * Bound from first_image.
     */
    public final ImageView imgFilter;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    /**
     * Bound from fifth_image.
     */
    public final ImageView nodata;
    public final TextView headerText;
    /**
     * Bound from primary_list, and orderConfirmList below from secondary_list.
     */
    public final RecyclerView orderList;
    public final RecyclerView orderConfirmList;
    public final ProgressBar primaryProgress;
    public final ProgressBar secondaryProgress;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Bound from list_action_button.
     */
    public final MaterialButton actionButton;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Bound from main_container, found beneath the root rather than being the root.
     */
    public final ConstraintLayout footerLayout;

    /**
     * Only assigns and does no checks. bind passes the root twice, as rootRefresh and as
     * swipeRefresh, so both fields refer to one view.
     */
    private ListBinding(SwipeRefreshLayout rootRefresh,  MaterialButton buttonEvacuationMakeOrder,  LinearLayout contentLayout,  MaterialCardView firstCard,  MaterialCardView secondCard,  MaterialCardView conststraintUnconfirmed,  ImageView imgFilter,  ImageView secondImage,  ImageView thirdImage,  ImageView fourthImage,  ImageView nodata,  TextView headerText,  RecyclerView orderList,  RecyclerView orderConfirmList,  ProgressBar primaryProgress,  ProgressBar secondaryProgress,  SwipeRefreshLayout swipeRefresh,  MaterialButton actionButton,  Toolbar toolbar,  TextView titleText,  TextView subtitleText,  ConstraintLayout footerLayout) {
        this.rootRefresh = rootRefresh;
        this.buttonEvacuationMakeOrder = buttonEvacuationMakeOrder;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.conststraintUnconfirmed = conststraintUnconfirmed;
        this.imgFilter = imgFilter;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.nodata = nodata;
        this.headerText = headerText;
        this.orderList = orderList;
        this.orderConfirmList = orderConfirmList;
        this.primaryProgress = primaryProgress;
        this.secondaryProgress = secondaryProgress;
        this.swipeRefresh = swipeRefresh;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootRefresh;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resource = ResourceIdsFirst.list_layout;
        View view = inflater.inflate(resource, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // id is set before every lookup so that, after a break, it holds the failing lookup's id.
        int id = ResourceIds.refresh_button;
        // Ogni vista richiesta deve esistere, altrimenti si segnala l'ID mancante.
        missingId: {
        // The generic lookup casts to the variable's type, so a view of another class under this
        // id throws ClassCastException instead of breaking out.
        MaterialButton buttonEvacuationMakeOrder = ViewBindings.findChildViewById(rootView, id);
        if (buttonEvacuationMakeOrder == null) {
            break missingId;
        }

        id = ResourceIds.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = ResourceIds.list_first_card;
        MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
            break missingId;
        }

        id = ResourceIds.list_second_card;
        MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
            break missingId;
        }

        id = ResourceIds.list_third_card;
        MaterialCardView conststraintUnconfirmed = ViewBindings.findChildViewById(rootView, id);
        if (conststraintUnconfirmed == null) {
            break missingId;
        }

        id = ResourceIds.first_image;
        ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
        if (imgFilter == null) {
            break missingId;
        }

        id = ResourceIds.icon_image;
        ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            break missingId;
        }

        id = ResourceIds.third_image;
        ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            break missingId;
        }

        id = ResourceIds.fourth_image;
        ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
        if (fourthImage == null) {
            break missingId;
        }

        id = ResourceIds.fifth_image;
        ImageView nodata = ViewBindings.findChildViewById(rootView, id);
        if (nodata == null) {
            break missingId;
        }

        id = ResourceIds.header_text;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            break missingId;
        }

        id = ResourceIds.primary_list;
        RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
        if (orderList == null) {
            break missingId;
        }

        id = ResourceIds.secondary_list;
        RecyclerView orderConfirmList = ViewBindings.findChildViewById(rootView, id);
        if (orderConfirmList == null) {
            break missingId;
        }

        id = ResourceIds.primary_progress;
        ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
        if (primaryProgress == null) {
            break missingId;
        }

        id = ResourceIds.secondary_progress;
        ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
        if (secondaryProgress == null) {
            break missingId;
        }

        // Not looked up by id, because findChildViewById searches only descendants and could not
        // return the root. A root that is not a SwipeRefreshLayout fails here with
        // ClassCastException, after the earlier lookups have passed.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

        id = ResourceIds.list_action_button;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            break missingId;
        }

        id = ResourceIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        id = ResourceIds.toolbar_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ResourceIds.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ResourceIds.main_container;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            break missingId;
        }

        // swipeRefresh is passed twice, once as the private root and once as the public field.
        return new ListBinding(swipeRefresh, buttonEvacuationMakeOrder, contentLayout, firstCard, secondCard,
                conststraintUnconfirmed, imgFilter, secondImage, thirdImage, fourthImage, nodata, headerText,
                orderList, orderConfirmList, primaryProgress, secondaryProgress, swipeRefresh,
                actionButton, toolbar, titleText, subtitleText, footerLayout);
        }
        // Reached only by a break. getResourceName gives the id's full package:type/entry name;
        // for example, a missing header_text leaves id equal to ResourceIds.header_text, and the
        // message ends with that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
