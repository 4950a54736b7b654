package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of the constraint_root layout. Instances come only from bind, which
 * fails unless all 34 child views below are found, so no public field is ever null.
 */
public final class ConstraintRootBinding implements ViewBinding {
    /**
     * Held as a ConstraintLayout because bind casts the root to that type; the layout's top view
     * must stay a ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    public final RelativeLayout layoutFirst;

    public final RelativeLayout layoutSecond;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final TextView captionText;

    public final CardView topCard;

    public final TextView countText;

    public final CardView middleCard;

    public final MaterialButton primaryButton;

    public final CardView bottomCard;

    public final MaterialButton secondaryButton;

    public final TextView statusText;

    public final ImageView statusIcon;

    public final ConstraintLayout contentLayout;

    public final RelativeLayout headerLayout;

    public final ImageButton closeButton;

    public final RecyclerView mainList;

    public final ProgressBar loadingBar;

    public final ConstraintLayout footerLayout;

    public final RecyclerView secondaryList;

    public final ConstraintLayout sectionLayoutOne;

    public final ConstraintLayout sectionLayoutTwo;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final MaterialCardView cardOne;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final MaterialCardView cardTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final MaterialCardView cardThree;

    /**
     * Arguments are positional and many share a type (eleven TextViews, five ImageViews, three
     * CardViews, three MaterialCardViews). Swapping two of them in the call from bind still
     * compiles but wires a field to the wrong view, so keep this list, the fields and that call in
     * the same order.
     */
    private ConstraintRootBinding(ConstraintLayout rootLayout, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
        TextView titleText, TextView subtitleText, ImageView iconImage, TextView captionText,
        CardView topCard, TextView countText, CardView middleCard, MaterialButton primaryButton,
        CardView bottomCard, MaterialButton secondaryButton, TextView statusText,
        ImageView statusIcon, ConstraintLayout contentLayout, RelativeLayout headerLayout,
        ImageButton closeButton, RecyclerView mainList, ProgressBar loadingBar,
        ConstraintLayout footerLayout, RecyclerView secondaryList, ConstraintLayout sectionLayoutOne,
        ConstraintLayout sectionLayoutTwo, TextView labelOne, TextView labelTwo,
        MaterialCardView cardOne, ImageView imageOne, ImageView imageTwo, TextView valueOne,
        TextView valueTwo, MaterialCardView cardTwo, TextView valueThree, TextView valueFour,
        MaterialCardView cardThree) {
        this.rootLayout = rootLayout;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.topCard = topCard;
        this.countText = countText;
        this.middleCard = middleCard;
        this.primaryButton = primaryButton;
        this.bottomCard = bottomCard;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.mainList = mainList;
        this.loadingBar = loadingBar;
        this.footerLayout = footerLayout;
        this.secondaryList = secondaryList;
        this.sectionLayoutOne = sectionLayoutOne;
        this.sectionLayoutTwo = sectionLayoutTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.cardOne = cardOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.cardTwo = cardTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.cardThree = cardThree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The inflater is always called with attachToRoot false so it returns the layout's own root
     * rather than the parent. A non-null parent still supplies layout params for that root.
     * Attaching is done afterwards by addView. Passing attachToParent true with a null parent
     * throws a NullPointerException from addView.
     */
    public static ConstraintRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.constraint_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only when every lookup
     * succeeds. Throws NullPointerException naming the first missing ID, and views after it are
     * not checked. Throws ClassCastException if rootView is not a ConstraintLayout.
     */
    public static ConstraintRootBinding bind(View rootView) {
        // The first required view that is missing leaves the block and is reported below.
        int id;
        // id is assigned before every lookup so that, after a break, it still holds the ID that
        // failed. A new lookup added without its own assignment would report the previous view's
        // ID instead.
        missingId: {
            id = ResourceIds.layout_first;
            // findChildViewById searches the views below rootView and yields null when none has
            // the ID.
            RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = ResourceIds.layout_second;
            RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = ResourceIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.top_card;
            CardView topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            id = ResourceIds.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.middle_card;
            CardView middleCard = ViewBindings.findChildViewById(rootView, id);
            if (middleCard == null) {
                break missingId;
            }

            id = ResourceIds.primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.bottom_card;
            CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = ResourceIds.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = ResourceIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ResourceIds.main_list;
            RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
            if (mainList == null) {
                break missingId;
            }

            id = ResourceIds.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = ResourceIds.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.secondary_list;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            id = ResourceIds.section_layout_one;
            ConstraintLayout sectionLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayoutOne == null) {
                break missingId;
            }

            id = ResourceIds.section_layout_two;
            ConstraintLayout sectionLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayoutTwo == null) {
                break missingId;
            }

            id = ResourceIds.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.card_one;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = ResourceIds.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = ResourceIds.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ResourceIds.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = ResourceIds.value_two;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = ResourceIds.card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = ResourceIds.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = ResourceIds.value_four;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = ResourceIds.card_three;
            MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            // The root is cast only after all 34 lookups succeed.
            return new ConstraintRootBinding((ConstraintLayout) rootView, layoutFirst,
                    layoutSecond, titleText, subtitleText, iconImage, captionText, topCard,
                    countText, middleCard, primaryButton, bottomCard, secondaryButton, statusText,
                    statusIcon, contentLayout, headerLayout, closeButton, mainList, loadingBar,
                    footerLayout, secondaryList, sectionLayoutOne, sectionLayoutTwo, labelOne,
                    labelTwo, cardOne, imageOne, imageTwo, valueOne, valueTwo, cardTwo, valueThree,
                    valueFour, cardThree);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the ID. If the ID is not a known resource, it throws Resources.NotFoundException instead
        // of producing the missing-view message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
