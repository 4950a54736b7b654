/*
 * Binds the main screen layout. Its root is a SwipeRefreshLayout holding a header, eleven icons,
 * two rows, twelve numbered cards, footer views, a toolbar and several texts and layouts. inflate
 * creates the view tree from its layout resource and passes it to bind, which resolves the
 * children one by one in a fixed order. The root is stored twice, as root and as refreshLayout.
 * bind either returns a binding with every field set or throws for the first absent child, naming
 * its ID, so no caller ever receives a partly bound screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class MainScreenBinding2 implements ViewBinding {
    /**
     * Same object as refreshLayout: bind casts the root once and passes it for both.
     */
    private final SwipeRefreshLayout root;
    /**
     * Every field is assigned once in the constructor from bind's lookups and cannot change
     * afterward. None is null in a returned binding.
     */
    public final TextView headerText;
    public final LinearLayout contentLayout;
    /**
     * iconFirst to iconEleventh each map to their own icon_* ID, and bind searches them in numeric
     * order.
     */
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final ImageView iconSixth;
    public final ImageView iconSeventh;
    public final ImageView iconEighth;
    public final ImageView iconNinth;
    public final ImageView iconTenth;
    public final ImageView iconEleventh;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    /**
     * cardFirst to cardTwelfth map to card_first through card_twelfth. footerCard is separate and
     * is searched later.
     */
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardFourth;
    public final CardView cardFifth;
    public final CardView cardSixth;
    public final CardView cardSeventh;
    public final CardView cardEighth;
    public final CardView cardNinth;
    public final CardView cardTenth;
    public final CardView cardEleventh;
    public final CardView cardTwelfth;
    public final TextView captionText;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final CardView footerCard;
    /**
     * The root itself under a second name. It is never searched for, because bind takes it from
     * rootView by cast.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView statusText;
    public final TextView messageText;
    public final Toolbar toolbar;
    public final TextView titleLabel;
    public final TextView subtitleText;
    public final TextView summaryText;
    /**
     * A ConstraintLayout found by the body_layout ID somewhere below the SwipeRefreshLayout root.
     */
    public final ConstraintLayout bodyLayout;
    public final TextView detailText;

    /**
     * Private, so instances come only from bind, which makes sure every argument is a found,
     * non-null view. Many adjacent parameters share a type, so a swap would still compile. The
     * argument order in bind's call must match this list exactly.
     */
    private MainScreenBinding2(SwipeRefreshLayout root, TextView headerText, LinearLayout contentLayout,
            ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
            ImageView iconFifth, ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth,
            ImageView iconNinth, ImageView iconTenth, ImageView iconEleventh, LinearLayout rowFirst,
            LinearLayout rowSecond, CardView cardFirst, CardView cardSecond, CardView cardThird,
            CardView cardFourth, CardView cardFifth, CardView cardSixth, CardView cardSeventh,
            CardView cardEighth, CardView cardNinth, CardView cardTenth, CardView cardEleventh,
            CardView cardTwelfth, TextView captionText, LinearLayout footerLayout, TextView footerText,
            TextView labelFirst, TextView labelSecond, CardView footerCard, SwipeRefreshLayout refreshLayout,
            TextView statusText, TextView messageText, Toolbar toolbar, TextView titleLabel,
            TextView subtitleText, TextView summaryText, ConstraintLayout bodyLayout, TextView detailText) {
        this.root = root;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.iconTenth = iconTenth;
        this.iconEleventh = iconEleventh;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.cardSeventh = cardSeventh;
        this.cardEighth = cardEighth;
        this.cardNinth = cardNinth;
        this.cardTenth = cardTenth;
        this.cardEleventh = cardEleventh;
        this.cardTwelfth = cardTwelfth;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.footerCard = footerCard;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
        this.messageText = messageText;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.bodyLayout = bodyLayout;
        this.detailText = detailText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // Returns the SwipeRefreshLayout root, which is the same view as refreshLayout.
        return root;
    }

    /**
     * Overload with no parent: the root is created without layout parameters from a parent and is
     * left unattached.
     */
    public static MainScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the inflated root its layout parameters. Attaching happens only through
     * addView, so attachToParent true with a null parent fails there.
     */
    public static MainScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.main_screen, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MainScreenBinding2 bind(View rootView) {
        int id;
        // Each step stores the ID it is about to search in id. Any break then reaches the throw
        // with id naming the first missing view.
        missingId: {
            // Header and content layout are checked first. If header_text is absent, nothing else
            // is searched.
            id = ResourceIds.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) break missingId;

            id = ResourceIds.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            // The eleven icons are resolved in order. If icon_fourth is missing, for example,
            // icon_fifth onward are skipped and icon_fourth is the view reported.
            id = ResourceIds.icon_first;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) break missingId;

            id = ResourceIds.icon_second;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) break missingId;

            id = ResourceIds.icon_third;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) break missingId;

            id = ResourceIds.icon_fourth;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) break missingId;

            id = ResourceIds.icon_fifth;
            ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
            if (iconFifth == null) break missingId;

            id = ResourceIds.icon_sixth;
            ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
            if (iconSixth == null) break missingId;

            id = ResourceIds.icon_seventh;
            ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
            if (iconSeventh == null) break missingId;

            id = ResourceIds.icon_eighth;
            ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
            if (iconEighth == null) break missingId;

            id = ResourceIds.icon_ninth;
            ImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
            if (iconNinth == null) break missingId;

            id = ResourceIds.icon_tenth;
            ImageView iconTenth = ViewBindings.findChildViewById(rootView, id);
            if (iconTenth == null) break missingId;

            id = ResourceIds.icon_eleventh;
            ImageView iconEleventh = ViewBindings.findChildViewById(rootView, id);
            if (iconEleventh == null) break missingId;

            // The two rows come before the cards, and each is a required LinearLayout.
            id = ResourceIds.row_first;
            LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
            if (rowFirst == null) break missingId;

            id = ResourceIds.row_second;
            LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
            if (rowSecond == null) break missingId;

            // Twelve card lookups follow the same pattern. A missing card_seventh ends the bind
            // there, even if the later cards exist.
            id = ResourceIds.card_first;
            CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) break missingId;

            id = ResourceIds.card_second;
            CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) break missingId;

            id = ResourceIds.card_third;
            CardView cardThird = ViewBindings.findChildViewById(rootView, id);
            if (cardThird == null) break missingId;

            id = ResourceIds.card_fourth;
            CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
            if (cardFourth == null) break missingId;

            id = ResourceIds.card_fifth;
            CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
            if (cardFifth == null) break missingId;

            id = ResourceIds.card_sixth;
            CardView cardSixth = ViewBindings.findChildViewById(rootView, id);
            if (cardSixth == null) break missingId;

            id = ResourceIds.card_seventh;
            CardView cardSeventh = ViewBindings.findChildViewById(rootView, id);
            if (cardSeventh == null) break missingId;

            id = ResourceIds.card_eighth;
            CardView cardEighth = ViewBindings.findChildViewById(rootView, id);
            if (cardEighth == null) break missingId;

            id = ResourceIds.card_ninth;
            CardView cardNinth = ViewBindings.findChildViewById(rootView, id);
            if (cardNinth == null) break missingId;

            id = ResourceIds.card_tenth;
            CardView cardTenth = ViewBindings.findChildViewById(rootView, id);
            if (cardTenth == null) break missingId;

            id = ResourceIds.card_eleventh;
            CardView cardEleventh = ViewBindings.findChildViewById(rootView, id);
            if (cardEleventh == null) break missingId;

            id = ResourceIds.card_twelfth;
            CardView cardTwelfth = ViewBindings.findChildViewById(rootView, id);
            if (cardTwelfth == null) break missingId;

            // The view with the title_text ID becomes captionText. If that view is absent, the
            // error message names title_text.
            id = ResourceIds.title_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) break missingId;

            // Footer layout, footer text, both labels and the footer card must all exist before
            // the root is cast.
            id = ResourceIds.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) break missingId;

            id = ResourceIds.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            id = ResourceIds.label_first;
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) break missingId;

            id = ResourceIds.label_second;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) break missingId;

            id = ResourceIds.footer_card;
            CardView footerCard = ViewBindings.findChildViewById(rootView, id);
            if (footerCard == null) break missingId;

            // The root is taken by cast instead of by a search. A root of any other type throws
            // ClassCastException here, after the first 33 children have been found.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = ResourceIds.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingId;

            id = ResourceIds.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missingId;

            id = ResourceIds.toolbar;
            // findChildViewById is generic, so a view of another class under the toolbar ID throws
            // ClassCastException at this assignment instead of returning null.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = ResourceIds.title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) break missingId;

            id = ResourceIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            // Summary text, body layout and detail text are the last three checks. detail_text is
            // searched only once every other child exists.
            id = ResourceIds.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) break missingId;

            id = ResourceIds.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) break missingId;

            id = ResourceIds.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) break missingId;

            // refreshLayout is passed twice, as root and as refreshLayout. All the other arguments
            // follow the constructor's parameter order.
            return new MainScreenBinding2(refreshLayout, headerText, contentLayout, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, iconSixth, iconSeventh, iconEighth, iconNinth, iconTenth, iconEleventh, rowFirst, rowSecond, cardFirst, cardSecond, cardThird, cardFourth, cardFifth, cardSixth, cardSeventh, cardEighth, cardNinth, cardTenth, cardEleventh, cardTwelfth, captionText, footerLayout, footerText, labelFirst, labelSecond, footerCard, refreshLayout, statusText, messageText, toolbar, titleLabel, subtitleText, summaryText, bodyLayout, detailText);
        }
        // A required child view was not found
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing footer_card, for example, gives a message ending in that ID's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
