/*
 * Binds the linear_root layout, whose root is a LinearLayout, to thirteen child views: seven
 * ConstraintLayout panels, a divider, a content FrameLayout, a Toolbar and three TextViews. Both
 * inflate overloads end in bind. bind finds the ids in a fixed order and constructs an instance
 * only when every one resolves. The first missing id is reported through a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearRootBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns that type. It is filled by the cast of rootView at
     * the end of bind.
     */
    private final LinearLayout rootLayout;

    public final ConstraintLayout panelOne;

    public final ConstraintLayout panelTwo;

    public final ConstraintLayout panelThree;

    public final ConstraintLayout panelFour;

    public final ConstraintLayout panelFive;

    public final ConstraintLayout panelSix;

    public final ConstraintLayout panelSeven;

    /**
     * Declared as plain View, so any widget class under the divider id is accepted and its cast
     * cannot fail. Only a missing view stops the lookup.
     */
    public final View divider;

    public final FrameLayout contentFrame;

    public final TextView titleText;

    /**
     * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar. A framework Toolbar
     * under this id would fail the cast in bind.
     */
    public final Toolbar toolbar;

    public final TextView subtitleText;

    public final TextView footerText;

    private LinearRootBinding(LinearLayout rootLayout, ConstraintLayout panelOne,
        ConstraintLayout panelTwo, ConstraintLayout panelThree, ConstraintLayout panelFour,
        ConstraintLayout panelFive, ConstraintLayout panelSix, ConstraintLayout panelSeven, View divider,
        FrameLayout contentFrame, TextView titleText, Toolbar toolbar, TextView subtitleText,
        TextView footerText) {
        this.rootLayout = rootLayout;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Overload with no parent. The inflater then has no parent to take layout params from, and the
     * false flag keeps addView from being called on the null parent.
     */
    public static LinearRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than parent. The
        // root is added by hand below only when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(ResourceIdsFirst.linear_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each id and assigns every match to a typed local. A
     * matching view of another class throws ClassCastException at that assignment, before any
     * later id is checked.
     */
    public static LinearRootBinding bind(View rootView) {
        // The first required view that is missing leaves the block and is reported below.
        int id;
        missingId: {
            // The seven panels are looked up first, so in a layout missing both panel_one and
            // footer_text the message names panel_one.
            id = ResourceIds.panel_one;
            ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = ResourceIds.panel_two;
            ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }

            id = ResourceIds.panel_three;
            ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }

            id = ResourceIds.panel_four;
            ConstraintLayout panelFour = ViewBindings.findChildViewById(rootView, id);
            if (panelFour == null) {
                break missingId;
            }

            id = ResourceIds.panel_five;
            ConstraintLayout panelFive = ViewBindings.findChildViewById(rootView, id);
            if (panelFive == null) {
                break missingId;
            }

            id = ResourceIds.panel_six;
            ConstraintLayout panelSix = ViewBindings.findChildViewById(rootView, id);
            if (panelSix == null) {
                break missingId;
            }

            id = ResourceIds.panel_seven;
            ConstraintLayout panelSeven = ViewBindings.findChildViewById(rootView, id);
            if (panelSeven == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // This id is linear_title_text, distinct from the title_text id used elsewhere.
            // Renaming either id in a layout must be matched here, or this lookup returns null and
            // bind throws.
            id = ResourceIds.linear_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.linear_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all thirteen children are found. A root
            // of another class passes every lookup and then fails here with ClassCastException.
            return new LinearRootBinding((LinearLayout) rootView, panelOne, panelTwo, panelThree,
                    panelFour, panelFive, panelSix, panelSeven, divider, contentFrame, titleText,
                    toolbar, subtitleText, footerText);
        }
        // id holds the value from the lookup that broke out of the block. getResourceName expands
        // it to a package:type/entry name, or throws Resources.NotFoundException if the id is
        // unknown to these Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
