/*
 * Binds a card layout whose root is a MaterialCardView to typed fields: a divider, a header, a
 * content row, an icon, two body texts, and a footer with a title, a value and a note. inflate
 * creates the tree and defers to bind. bind resolves the nine children in a nested chain where
 * each lookup runs only if the one before it succeeded. The finished binding's fields are set
 * once, in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class CardDetailBinding implements ViewBinding {
    /**
     * Root view passed to bind. It is exposed only through getRoot, which narrows the return type
     * to MaterialCardView.
     */
    private final MaterialCardView rootCard;

    public final MaterialDivider divider;

    public final TextView headerText;

    public final LinearLayout linearContent;

    public final ImageView icon;

    public final TextView firstText;

    public final TextView secondText;

    public final ConstraintLayout footerLayout;

    public final TextView footerTitle;

    public final TextView footerValue;

    public final TextView footerNote;

    /**
     * Private, so instances come only from bind, which has already checked that every child view
     * argument is non-null.
     */
    private CardDetailBinding(MaterialCardView rootCard, MaterialDivider divider, TextView headerText,
            LinearLayout linearContent, ImageView icon, TextView firstText, TextView secondText,
            ConstraintLayout footerLayout, TextView footerTitle, TextView footerValue,
            TextView footerNote) {
        this.rootCard = rootCard;
        this.divider = divider;
        this.headerText = headerText;
        this.linearContent = linearContent;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerValue = footerValue;
        this.footerNote = footerNote;
    }

    /**
     * Each nested if both checks the current lookup and gates the next one. viewId is overwritten
     * just before each lookup, so when the chain stops it names the view that was not found. For
     * example, with the divider, header and content found but no icon, the message uses
     * ResourceIds.cardIcon. The root is cast to MaterialCardView only after all nine lookups
     * succeed, so a layout with another root type fails with ClassCastException rather than with
     * the missing-view message.
     */
    public static CardDetailBinding bind(View view) {
        int viewId = ResourceIds.divider;
        MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(view, viewId);
        if(divider != null) {
            viewId = ResourceIds.cardHeaderText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if(headerText != null) {
                viewId = ResourceIds.linearContent;
                LinearLayout linearContent = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if(linearContent != null) {
                    viewId = ResourceIds.cardIcon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if(icon != null) {
                        viewId = ResourceIds.cardFirstText;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if(firstText != null) {
                            viewId = ResourceIds.cardSecondText;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if(secondText != null) {
                                viewId = ResourceIds.footerLayout;
                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                if(footerLayout != null) {
                                    viewId = ResourceIds.footerTitle;
                                    TextView footerTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if(footerTitle != null) {
                                        viewId = ResourceIds.footerValue;
                                        TextView footerValue = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if(footerValue != null) {
                                            viewId = ResourceIds.footerNote;
                                            TextView footerNote = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if(footerNote != null) {
                                                return new CardDetailBinding((MaterialCardView) view, divider, headerText, linearContent, icon, firstText, secondText, footerLayout, footerTitle, footerValue, footerNote);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * The inflater gets parent so it can build layout params for the root. attachToParent is
     * passed to it as false, so inflate returns the layout's own root rather than parent. The
     * manual addView then attaches the root when asked, which requires parent to be non-null
     * whenever attachToParent is true.
     */
    public static CardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.cardDetail, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }
}
